/*
 * Signals that the cluster daemon could not be reached; as a CRSException it is caught wherever
 * CRSException is, such as SoftwareModuleImpl.crs, and wrapped there.
 */
package oracle.cluster.crs;

import oracle.ops.mgmt.nls.MessageKey;

/**
 * The cluster daemon could not be reached.
 */
public class CRSConnectionException extends CRSException
{
    public CRSConnectionException(MessageKey key, Object... args)
    {
        super(key, args);
    }

    public CRSConnectionException(MessageKey key, Throwable cause, Object... args)
    {
        super(key, cause, args);
    }

    public CRSConnectionException(Throwable cause)
    {
        super(cause);
    }
}
