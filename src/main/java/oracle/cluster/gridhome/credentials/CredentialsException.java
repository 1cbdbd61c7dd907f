/*
 * Signals a failed grid home credentials operation; each constructor forwards its key, arguments
 * and optional cause to ManageableEntityException.
 */
package oracle.cluster.gridhome.credentials;

import oracle.cluster.common.ManageableEntityException;
import oracle.ops.mgmt.nls.MessageKey;

/**
 * A grid home credentials operation failed.
 */
public class CredentialsException extends ManageableEntityException
{
    public CredentialsException(MessageKey key, Object... args)
    {
        super(key, args);
    }

    /**
     * A Throwable placed right after the key selects this overload, so it is kept as the cause,
     * not a message argument.
     */
    public CredentialsException(MessageKey key, Throwable cause, Object... args)
    {
        super(key, cause, args);
    }

    public CredentialsException(Throwable cause)
    {
        super(cause);
    }
}
