/*
 * Reports a failed virtual IP operation as a SoftwareModuleException; each constructor hands its
 * key, arguments or cause straight to the superclass and adds no state.
 */
package oracle.cluster.nodeapps;

import oracle.cluster.common.SoftwareModuleException;
import oracle.ops.mgmt.nls.MessageKey;

/**
 * An operation on a virtual IP failed.
 */
public class VIPException extends SoftwareModuleException
{
    public VIPException(MessageKey key, Object... args)
    {
        super(key, args);
    }

    public VIPException(MessageKey key, Throwable cause, Object... args)
    {
        super(key, cause, args);
    }

    public VIPException(Throwable cause)
    {
        super(cause);
    }
}
