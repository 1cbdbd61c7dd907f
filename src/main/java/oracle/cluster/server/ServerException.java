/*
 * Reports a failed server operation; each constructor passes its message key, message arguments
 * and cause, or the cause alone, unchanged to ManageableEntityException.
 */
package oracle.cluster.server;

import oracle.cluster.common.ManageableEntityException;
import oracle.ops.mgmt.nls.MessageKey;

/**
 * An operation on a server failed.
 */
public class ServerException extends ManageableEntityException
{
    public ServerException(MessageKey key, Object... args)
    {
        super(key, args);
    }

    public ServerException(MessageKey key, Throwable cause, Object... args)
    {
        super(key, cause, args);
    }

    public ServerException(Throwable cause)
    {
        super(cause);
    }
}
