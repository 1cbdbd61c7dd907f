package oracle.ops.mgmt.cluster;

/**
 * The active nodes of the cluster, read once when it is created.
 */
public class GetActiveNodes
{
    /**
     * Reads the active nodes of the cluster.
     */
    public static GetActiveNodes create() throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    /**
     * @return the names of the active nodes
     */
    public String[] getInternalNodeList()
    {
        throw new UnsupportedOperationException();
    }

    /**
     * @return the number of active nodes
     */
    public int getNodeNumber()
    {
        throw new UnsupportedOperationException();
    }

    /**
     * @return the name of the local node
     */
    public String getNodeName()
    {
        throw new UnsupportedOperationException();
    }
}
