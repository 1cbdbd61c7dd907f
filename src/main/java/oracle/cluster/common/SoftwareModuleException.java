/*
 * Signals a failed software module operation; each constructor passes its arguments straight to
 * ManageableEntityException.
 */
package oracle.cluster.common;

import oracle.ops.mgmt.nls.MessageKey;

/**
 * An operation on a software module failed.
 */
public class SoftwareModuleException extends ManageableEntityException
{
    public SoftwareModuleException(MessageKey key, Object... args)
    {
        super(key, args);
    }

    public SoftwareModuleException(MessageKey key, Throwable cause, Object... args)
    {
        super(key, cause, args);
    }

    /**
     * SoftwareModuleImpl.crs reaches this constructor through SoftwareModuleException::new, so a
     * CRSException from the cluster daemon arrives here as the cause.
     */
    public SoftwareModuleException(Throwable cause)
    {
        super(cause);
    }
}
