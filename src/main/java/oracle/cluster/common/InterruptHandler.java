package oracle.cluster.common;

import java.lang.reflect.Method;
import java.util.List;

import oracle.cluster.resources.PrCgMsgID;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

/**
 * Registers methods to run at JVM shutdown. Only one InnerInterruptHandler is installed as a
 * hook at a time, and it is shared by all instances through the static field.
 */
public class InterruptHandler
{
   private static InnerInterruptHandler m_inner = null;

   private static MessageBundle m_msgBndl;

   public void registerInterruptHandler(Method method, List<Object> args) throws InterruptHandlerException
   {
      // The bundle is only loaded here, so unRegisterInterruptHandler relies on an earlier
      // registration having set m_msgBndl.
      m_msgBndl = MessageBundle.getMessageBundle(PrCgMsgID.facility);
      m_msgBndl.setPackage("oracle.cluster.resources");

      // Creating the inner handler only once matters because the Runtime rejects adding the same
      // hook thread twice, and a new inner handler would also reset the static handler table.
      if(m_inner == null)
      {
        m_inner = new InnerInterruptHandler();
        Trace.out("Registering shutdown hook.....");
        Runtime.getRuntime().addShutdownHook(m_inner);
        Trace.out("Registered shutdown hook.....");
      }

      // A null method still installs the hook but adds nothing to it.
      if(method != null)
   	  {
        m_inner.addInterruptHandler(method, args);
   	  }
   }


   /**
    * Removes the hook and forgets it, so a later registration installs a new one.
    */
   public void unRegisterInterruptHandler() throws InterruptHandlerException
   {
      try
      {
        Trace.out("UNRegistering shutdown hook.....");
        if(m_inner != null)
        {
           Runtime.getRuntime().removeShutdownHook(m_inner);
           m_inner = null;
        }
        Trace.out("UnRegistered shutdown hook.....");
      }
      catch(IllegalStateException e)
      {
        Trace.out("Illegal state exceptoin...");
        throw new InterruptHandlerException(m_msgBndl.getMessage(PrCgMsgID.INTERNAL_ERROR, true));
      }
   }
}
