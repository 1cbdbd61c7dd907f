/*
 * Exception type whose three constructors pass their arguments straight to the matching
 * ManageableEntityException constructor.
 */
package oracle.cluster.util;

import oracle.cluster.common.ManageableEntityException;
import oracle.ops.mgmt.nls.MessageKey;

/**
 * An operation failed on some of its nodes only.
 */
public class CompositeOperationException extends ManageableEntityException
{
    /**
     * Extra arguments arrive as one Object array; when none are given, the array is empty.
     */
    public CompositeOperationException(MessageKey key, Object... args)
    {
        super(key, args);
    }

    public CompositeOperationException(MessageKey key, Throwable cause, Object... args)
    {
        super(key, cause, args);
    }

    public CompositeOperationException(Throwable cause)
    {
        super(cause);
    }
}
