/*
 * Signals that no version is recorded; SoftwareModuleImpl.version throws it with the NO_VERSION
 * key and the resource name when the resource has no VERSION attribute.
 */
package oracle.cluster.crs;

import oracle.cluster.common.ManageableEntityException;
import oracle.ops.mgmt.nls.MessageKey;

/**
 * No version is recorded for the entity.
 */
public class NoVersionAvailableException extends ManageableEntityException
{
    public NoVersionAvailableException(MessageKey key, Object... args)
    {
        super(key, args);
    }

    public NoVersionAvailableException(MessageKey key, Throwable cause, Object... args)
    {
        super(key, cause, args);
    }

    public NoVersionAvailableException(Throwable cause)
    {
        super(cause);
    }
}
