/*
 * Carries the already-running condition as a ManageableEntityException; its constructors hand over
 * a message key with message arguments, optionally with a cause, or only a cause.
 */
package oracle.cluster.util;

import oracle.cluster.common.ManageableEntityException;
import oracle.ops.mgmt.nls.MessageKey;

/**
 * The entity is already running.
 */
public class AlreadyRunningException extends ManageableEntityException
{
    public AlreadyRunningException(MessageKey key, Object... args)
    {
        super(key, args);
    }

    public AlreadyRunningException(MessageKey key, Throwable cause, Object... args)
    {
        super(key, cause, args);
    }

    public AlreadyRunningException(Throwable cause)
    {
        super(cause);
    }
}
