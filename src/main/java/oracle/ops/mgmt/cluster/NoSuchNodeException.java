package oracle.ops.mgmt.cluster;

/**
 * Thrown when a result is asked for a node that the operation did not run on.
 */
public class NoSuchNodeException extends ClusterInfoException
{
    /**
     * @param msgId the "Prkc" message id
     * @param args  the message arguments
     */
    public NoSuchNodeException(String msgId, Object[] args)
    {
        // The id and arguments go to ClusterInfoException unchanged.
        super(msgId, args);
    }
}
