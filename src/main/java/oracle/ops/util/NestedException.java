package oracle.ops.util;

import oracle.ops.mgmt.nls.MessageBundle;

/**
 * Checked exception whose message is built when it is constructed, from a facility's message
 * bundle or from the given text, and which may wrap the exception that caused it.
 */
public class NestedException extends Exception
{
    private static final String LSEP = System.getProperty("line.separator");

    /**
     * @param facility the facility, put before the message
     * @param msg      the message
     */
    public NestedException(String facility, String msg)
    {
        // toUpperCase uses the default locale, so the facility text can change under some locales.
        // A null facility throws NullPointerException.
        super(facility.toUpperCase() + ": " + msg);
    }

    /**
     * @param msgs the messages, one per line
     */
    public NestedException(String[] msgs)
    {
        // Lines are joined with the platform separator and nothing follows the last one. A null
        // element appears as the text null.
        super(String.join(LSEP, msgs));
    }

    /**
     * @param msg    the message
     * @param nested the cause
     */
    public NestedException(String msg, Exception nested)
    {
        super(msg, nested);
    }

    /**
     * @param facility the facility of the message bundle
     * @param msgId    the message id
     * @param args     the message arguments, may be null
     */
    public NestedException(String facility, String msgId, Object[] args)
    {
        // The message is looked up once, here. Later calls to getMessage return this stored text
        // and never look it up again.
        super(MessageBundle.getMessageBundle(facility).getMessage(msgId, true, args));
    }

    /**
     * @param facility the facility of the message bundle
     * @param msgId    the message id
     * @param args     the message arguments, may be null
     * @param nested   the cause
     */
    public NestedException(String facility, String msgId, Object[] args, Exception nested)
    {
        super(MessageBundle.getMessageBundle(facility).getMessage(msgId, true, args), nested);
    }
}
