/*
 * Signals a failed cluster operation; each constructor hands its message key, arguments and
 * optional cause unchanged to ManageableEntityException.
 */
package oracle.cluster.common;

import oracle.ops.mgmt.nls.MessageKey;

/**
 * An operation on the cluster failed.
 */
public class ClusterException extends ManageableEntityException
{
    public ClusterException(MessageKey key, Object... args)
    {
        super(key, args);
    }

    /**
     * A Throwable placed right after the key selects this overload, so it becomes the cause rather
     * than a message argument.
     */
    public ClusterException(MessageKey key, Throwable cause, Object... args)
    {
        super(key, cause, args);
    }

    public ClusterException(Throwable cause)
    {
        super(cause);
    }
}
