package oracle.cluster.common;

import oracle.cluster.crs.CRSConnectionException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nls.MessageKey;

/**
 * Exception class for {@link ManageableEntity} manageable entities.
 */
public class ManageableEntityException extends Exception
{

    /**
     * True when the exception has no message of its own, so getMessage returns only the cause's
     * text.
     */
    protected boolean m_isNoMsg = false;

    /**
     * Protected constructor without message.
     */
    protected ManageableEntityException()
    {
        m_isNoMsg=true;
    }


    /**
     *
     * @param cause the cause (which is saved for later retrieval by the
                    {@link #getCause()} method).  (A null value is permitted,
                    and indicates that the cause is nonexistent or unknown.)
     */
    public ManageableEntityException(Throwable cause)
    {
        // Throwable(cause) would set the message to cause.toString(). The flag makes getMessage
        // show the cause's plain message instead.
        super(cause);
        m_isNoMsg=true;
    }

    /**
     * Construct a ManageableEntityException with the specified MessageKey and Object[]
     * passed to {@link MessageBundle#getMessage(MessageKey, boolean, Object...)}. The original
     * {@link Throwable} (cause) will be null.
     *
     * @param key  A MessageKey
     * @param args A vararg Object array containing all message arguments
     */
    public ManageableEntityException(MessageKey key, Object... args)
    {
        this(key, null, args);
    }

    /**
     * Constructor.
     *
     * @param key  MessageKey
     * @param cause the cause (which is saved for later retrieval by the
                    {@link #getCause()} method).  (A null value is permitted,
                    and indicates that the cause is nonexistent or unknown.)
     * @param args Arguments for key substitution.
     */
    public ManageableEntityException(MessageKey key, Throwable cause, Object... args)
    {
        super(MessageBundle.getMessage(key, true, args), cause);
    }

    /**
     * {@inheritDoc}
     *
     * Returns the same text as {@link #getMessage()}.
     */
    @Override
    public String toString()
    {
        return this.getMessage();
    }

    /**
     * Return an exception message. If present, adds message of reason caused exception.
     *
     * @return Return an exception message. If present, adds message of reason caused exception.
     */
    @Override
    public String getMessage()
    {
      // With no cause, the message is the plain one. With a cause, the messages are joined by a
      // newline, e.g. "A\nB", unless m_isNoMsg is set.
      Throwable  causedBy = super.getCause();
      if(causedBy==null)
        return super.getMessage();
      String supermsg=super.getMessage();
      String causedmsg =causedBy.getMessage();
      if(m_isNoMsg)
        return causedmsg;
      return supermsg+"\n"+causedmsg;
    }//getMessage


    /**
     * Return true if any nested caused exception has type CRSConnectionException;
     * otherwise false.
     *
     * @return true if any nested caused exception has type CRSConnectionException;
     * otherwise false.
     */
    public boolean hasCRSConnectionIssue()
    {
      // Walks the whole cause chain, not just the direct cause.
      for (Throwable cause = getCause(); cause != null; cause = cause.getCause())
      {
        if (cause instanceof CRSConnectionException)
        {
          return true;
        }// if
      }//for  
    return false;
    }//hasCRSConnectionIssue

}//ManageableEntityException
