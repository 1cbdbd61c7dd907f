package oracle.ops.mgmt.cluster;

import oracle.ops.mgmt.nativesystem.NativeResult;

/**
 * A node operation that failed on some nodes; it holds the native result of every node.
 */
public class RemoteFileOperationException extends ClusterOperationException
{
    /**
     * @param msgId   the "Prkc" message id
     * @param args    the message arguments
     * @param results the result of every node
     */
    public RemoteFileOperationException(String msgId, Object[] args, NativeResult[] results)
    {
        // Every node's result is kept, including successes, so callers can tell which nodes
        // failed.
        super(msgId, args, results);
    }
}
