/*
 * Signals a failed cluster daemon request; DatabaseFactory.registered and SoftwareModuleImpl.crs
 * catch it and rethrow it as the cause of a module-level exception.
 */
package oracle.cluster.crs;

import oracle.cluster.common.ManageableEntityException;
import oracle.ops.mgmt.nls.MessageKey;

/**
 * A request to the cluster daemon failed.
 */
public class CRSException extends ManageableEntityException
{
    public CRSException(MessageKey key, Object... args)
    {
        super(key, args);
    }

    public CRSException(MessageKey key, Throwable cause, Object... args)
    {
        super(key, cause, args);
    }

    public CRSException(Throwable cause)
    {
        super(cause);
    }
}
