/*
 * Carries the already-disabled condition as a ManageableEntityException; its constructors hand
 * over a message key with message arguments, optionally with a cause, or only a cause.
 */
package oracle.cluster.util;

import oracle.cluster.common.ManageableEntityException;
import oracle.ops.mgmt.nls.MessageKey;

/**
 * The entity is already disabled.
 */
public class AlreadyDisabledException extends ManageableEntityException
{
    public AlreadyDisabledException(MessageKey key, Object... args)
    {
        super(key, args);
    }

    public AlreadyDisabledException(MessageKey key, Throwable cause, Object... args)
    {
        super(key, cause, args);
    }

    public AlreadyDisabledException(Throwable cause)
    {
        super(cause);
    }
}
