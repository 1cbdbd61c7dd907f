/*
 * Carries cluster-information errors through NestedException; the constructors taking a plain
 * message or a key with parameters pass the fixed string "Prkc" first, while the message-array and
 * message-with-cause forms do not.
 */
package oracle.ops.mgmt.cluster;

import oracle.ops.util.NestedException;

public class ClusterInfoException extends NestedException
{
    ClusterInfoException(String strMsg)
    {
        super("Prkc", strMsg);
    }

    ClusterInfoException(String[] inMsgs)
    {
        super(inMsgs);
    }

    ClusterInfoException(String strMsg, Exception except)
    {
        super(strMsg, except);
    }

    public ClusterInfoException(String strKey, Object[] params)
    {
        super("Prkc", strKey, params);
    }

    ClusterInfoException(String strKey, Object[] params, Exception except)
    {
        super("Prkc", strKey, params, except);
    }

}
