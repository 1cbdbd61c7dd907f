/*
 * Reports a failed server group operation; each constructor passes its message key, message
 * arguments and cause, or the cause alone, unchanged to ManageableEntityException.
 */
package oracle.cluster.server;

import oracle.cluster.common.ManageableEntityException;
import oracle.ops.mgmt.nls.MessageKey;

/**
 * An operation on a server group failed.
 */
public class ServerGroupException extends ManageableEntityException
{
    public ServerGroupException(MessageKey key, Object... args)
    {
        super(key, args);
    }

    public ServerGroupException(MessageKey key, Throwable cause, Object... args)
    {
        super(key, cause, args);
    }

    public ServerGroupException(Throwable cause)
    {
        super(cause);
    }
}
