/*
 * Exception type that hands a message key, an optional cause and message arguments unchanged to
 * ManageableEntityException, so callers can catch this case on its own.
 */
package oracle.cluster.util;

import oracle.cluster.common.ManageableEntityException;
import oracle.ops.mgmt.nls.MessageKey;

/**
 * The target is not monitored.
 */
public class AlreadyUnmonitoredException extends ManageableEntityException
{
    public AlreadyUnmonitoredException(MessageKey key, Object... args)
    {
        super(key, args);
    }

    /**
     * A call such as (key, someThrowable) picks this form over the varargs one, because Throwable
     * is more specific than Object.
     */
    public AlreadyUnmonitoredException(MessageKey key, Throwable cause, Object... args)
    {
        super(key, cause, args);
    }

    public AlreadyUnmonitoredException(Throwable cause)
    {
        super(cause);
    }
}
