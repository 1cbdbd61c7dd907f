/*
 * Reports a failed configuration policy operation as a ManageableEntityException, passing key,
 * arguments or cause unchanged to the superclass.
 */
package oracle.cluster.policy;

import oracle.cluster.common.ManageableEntityException;
import oracle.ops.mgmt.nls.MessageKey;

/**
 * An operation on a configuration policy failed.
 */
public class ConfigPolicyException extends ManageableEntityException
{
    public ConfigPolicyException(MessageKey key, Object... args)
    {
        super(key, args);
    }

    /**
     * A key plus a Throwable picks this overload, keeping the Throwable as the cause.
     */
    public ConfigPolicyException(MessageKey key, Throwable cause, Object... args)
    {
        super(key, cause, args);
    }

    public ConfigPolicyException(Throwable cause)
    {
        super(cause);
    }
}
