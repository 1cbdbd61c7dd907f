/*
 * Signals a failed export file system operation; it extends SoftwareModuleException, so handlers
 * of that type catch it as well.
 */
package oracle.cluster.hanfs;

import oracle.cluster.common.SoftwareModuleException;
import oracle.ops.mgmt.nls.MessageKey;

/**
 * An operation on an export file system failed.
 */
public class ExportFSException extends SoftwareModuleException
{
    public ExportFSException(MessageKey key, Object... args)
    {
        super(key, args);
    }

    /**
     * A Throwable right after the key selects this overload, making it the cause rather than a
     * message argument.
     */
    public ExportFSException(MessageKey key, Throwable cause, Object... args)
    {
        super(key, cause, args);
    }

    public ExportFSException(Throwable cause)
    {
        super(cause);
    }
}
