package oracle.ops.mgmt.cluster;

/**
 * Thrown when the folder of the remote execution service of a node cannot be found.
 */
public class RemoteDirException extends ClusterException
{
    public RemoteDirException(String message)
    {
        // The message is used as given, not looked up by id.
        super(message);
    }
}
