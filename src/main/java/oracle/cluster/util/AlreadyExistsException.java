/*
 * Carries the already-exists condition as a ManageableEntityException; its constructors hand over
 * a message key with message arguments, optionally with a cause, or only a cause.
 */
package oracle.cluster.util;

import oracle.cluster.common.ManageableEntityException;
import oracle.ops.mgmt.nls.MessageKey;

/**
 * The entity exists already.
 */
public class AlreadyExistsException extends ManageableEntityException
{
    public AlreadyExistsException(MessageKey key, Object... args)
    {
        super(key, args);
    }

    public AlreadyExistsException(MessageKey key, Throwable cause, Object... args)
    {
        super(key, cause, args);
    }

    public AlreadyExistsException(Throwable cause)
    {
        super(cause);
    }
}
