/*
 * Checked exception whose only state is the given message text.
 */
package oracle.cluster.common;

public class InterruptHandlerException extends Exception
{
   public InterruptHandlerException(String msg)
   {
      super(msg);
   }
}
