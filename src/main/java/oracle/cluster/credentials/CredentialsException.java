package oracle.cluster.credentials;

import oracle.cluster.common.ManageableEntityException;
import oracle.ops.mgmt.nls.MessageKey;

/**
 * CredentialsException <- ManageableEntityException
 */
public class CredentialsException extends ManageableEntityException {

    /**
     * The kind of credential that failed. It stays CRED_ERROR_NONE unless setErrorCode is called.
     */
    public static enum CredError {
        CRED_ERROR_WALLET,
        CRED_ERROR_USERPASS,
        CRED_ERROR_SHAREDKEY,
        CRED_ERROR_ATTRIBUTES,
        CRED_ERROR_NONE
    }
    private CredError m_credError = CredError.CRED_ERROR_NONE;

    /**
     * Constructor for CredentialsException
     *
     * @param key    A message key into the translatable messages
     * @param args   An array of args to construct the message
     */
    public CredentialsException(MessageKey key, Object... args) {
        super(key, args);
    }
    /**
     * Constructor for CredentialsException with a caught exception
     *
     * @param key  A message key into the translatable messages
     * @param cause The underlying exception that causes the current exception
     * @param args  An array of args to construct the message
     */
    public CredentialsException(MessageKey key, Throwable cause, Object... args) {
        super(key, cause, args);
    }

    /**
     *
     * @param cause the cause (which is saved for later retrieval by the
                    {@link #getCause()} method).  (A null value is permitted,
                    and indicates that the cause is nonexistent or unknown.)
     */
    public CredentialsException(Throwable cause)
    {
      super(cause);
    }

    public void setErrorCode(CredError credError)
    {
      this.m_credError=credError;
    }

    public CredError getCredError()
    {
      return this.m_credError;
    } 
}
