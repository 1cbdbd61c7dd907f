/*
 * Reports a failed operation on the configuration policy set as a ManageableEntityException; its
 * three constructors only forward key, arguments or cause to the superclass.
 */
package oracle.cluster.policy;

import oracle.cluster.common.ManageableEntityException;
import oracle.ops.mgmt.nls.MessageKey;

/**
 * An operation on the configuration policy set failed.
 */
public class ConfigPolicySetException extends ManageableEntityException
{
    public ConfigPolicySetException(MessageKey key, Object... args)
    {
        super(key, args);
    }

    public ConfigPolicySetException(MessageKey key, Throwable cause, Object... args)
    {
        super(key, cause, args);
    }

    public ConfigPolicySetException(Throwable cause)
    {
        super(cause);
    }
}
