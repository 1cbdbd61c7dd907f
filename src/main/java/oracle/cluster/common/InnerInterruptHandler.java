/*
 * Runs registered methods when the JVM shuts down, as the hook thread that InterruptHandler
 * installs. Each method is kept in a static table with its argument list. run invokes each method
 * reflectively on a fresh instance of its declaring class, logging and printing a message for any
 * failure before moving on to the next.
 */
package oracle.cluster.common;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import oracle.cluster.resources.PrCtMsgID;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

class InnerInterruptHandler extends Thread
{
   private static MessageBundle m_msgBndl_PrCt; 

   /**
    * Keyed by Method, so registering the same method again replaces its arguments; run visits
    * entries in HashMap order, not registration order.
    */
   private static java.util.HashMap<java.lang.reflect.Method, List<Object>> m_intHndlrTable;

   public InnerInterruptHandler()
   {
      // The table is static, so building a new handler discards entries added through any earlier
      // one.
      m_intHndlrTable = new java.util.HashMap<java.lang.reflect.Method, List<Object>>();

      m_msgBndl_PrCt = MessageBundle.getMessageBundle(PrCtMsgID.facility);
      m_msgBndl_PrCt.setPackage("oracle.cluster.resources");
   }

   public void addInterruptHandler(java.lang.reflect.Method  method, List<Object> args)
   {
      m_intHndlrTable.put(method, args);
   }
  
   public void run()
   {
      Trace.out("Running the shutdown hook");
      java.util.Set<Method> mthdSet = m_intHndlrTable.keySet();
      for(Method mthd : mthdSet)
      {
        try
        {
           Trace.out("Calling Interrupt handler...." + mthd.getName());
           Class<?> cls = mthd.getDeclaringClass();
           List<Object> argList = m_intHndlrTable.get(mthd);
           // The declaring class needs an accessible no-arg constructor; a null argument list
           // invokes the method with no arguments.
           mthd.invoke(cls.newInstance(), (argList == null) ? new Object[0] : argList.toArray(new Object[0]));
        }
        catch(IllegalAccessException e)
        {
           Trace.out("IllegalAccessException..." + e.getMessage());
           // Each failure is reported and the loop goes on, so one failing handler does not stop
           // the rest.
           System.out.println(MessageBundle.getMessage(PrCtMsgID.UNEXPECTED_INTERNAL_ERROR, true, "interrupt-access"));
        } 
        catch(InvocationTargetException e)
        {
           Trace.out("InvocationTargetException..." + e.getMessage());
           System.out.println(MessageBundle.getMessage(PrCtMsgID.UNEXPECTED_INTERNAL_ERROR, true, "interrupt-invocation"));
        }
        catch(InstantiationException e)
        {
           Trace.out("InstantiationException..." + e.getMessage());
           System.out.println(MessageBundle.getMessage(PrCtMsgID.UNEXPECTED_INTERNAL_ERROR, true, "interrupt-instatiation"));
        }
        catch(IllegalArgumentException e)
        {
           Trace.out("IllegalArgumentException..." + e.getMessage());
           System.out.println(MessageBundle.getMessage(PrCtMsgID.UNEXPECTED_INTERNAL_ERROR, true, "interrupt-arg"));
        }
      }
   }
}
