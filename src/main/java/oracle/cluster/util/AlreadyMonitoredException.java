/*
 * Carries the already-monitored condition as a ManageableEntityException; its constructors hand
 * over a message key with message arguments, optionally with a cause, or only a cause.
 */
package oracle.cluster.util;

import oracle.cluster.common.ManageableEntityException;
import oracle.ops.mgmt.nls.MessageKey;

/**
 * The target is already monitored.
 */
public class AlreadyMonitoredException extends ManageableEntityException
{
    public AlreadyMonitoredException(MessageKey key, Object... args)
    {
        super(key, args);
    }

    public AlreadyMonitoredException(MessageKey key, Throwable cause, Object... args)
    {
        super(key, cause, args);
    }

    public AlreadyMonitoredException(Throwable cause)
    {
        super(cause);
    }
}
