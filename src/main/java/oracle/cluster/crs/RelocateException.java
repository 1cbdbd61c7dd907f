/*
 * Signals a failed relocation; each constructor passes its key, arguments and optional cause
 * unchanged to ManageableEntityException.
 */
package oracle.cluster.crs;

import oracle.cluster.common.ManageableEntityException;
import oracle.ops.mgmt.nls.MessageKey;

/**
 * The entity could not be relocated.
 */
public class RelocateException extends ManageableEntityException
{
    public RelocateException(MessageKey key, Object... args)
    {
        super(key, args);
    }

    /**
     * A Throwable right after the key picks this overload over the varargs-only one, so it becomes
     * the cause.
     */
    public RelocateException(MessageKey key, Throwable cause, Object... args)
    {
        super(key, cause, args);
    }

    public RelocateException(Throwable cause)
    {
        super(cause);
    }
}
