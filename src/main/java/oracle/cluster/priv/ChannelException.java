/*
 * Reports a failed privileged channel operation; its three constructors pass a message key with
 * message arguments, a key with a cause and arguments, or a cause alone to
 * ManageableEntityException.
 */
package oracle.cluster.priv;

import oracle.cluster.common.ManageableEntityException;
import oracle.ops.mgmt.nls.MessageKey;

/**
 * An operation of the privileged channel failed.
 */
public class ChannelException extends ManageableEntityException
{
    public ChannelException(MessageKey key, Object... args)
    {
        super(key, args);
    }

    public ChannelException(MessageKey key, Throwable cause, Object... args)
    {
        super(key, cause, args);
    }

    public ChannelException(Throwable cause)
    {
        super(cause);
    }
}
