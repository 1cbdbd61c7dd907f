package oracle.ops.mgmt.cluster;

import oracle.ops.mgmt.nativesystem.NativeSystem;

/**
 * The active nodes of the cluster, read once when it is created.
 */
public class GetActiveNodes
{
    private final String[] m_nodes;
    private final String m_localNode;

    private GetActiveNodes(String[] nodes, String localNode)
    {
        m_nodes = nodes;
        m_localNode = localNode;
    }

    /**
     * Reads the active nodes of the cluster.
     */
    public static GetActiveNodes create() throws ClusterException
    {
        // The nodes are read only here; create again to see later changes.
        return new GetActiveNodes(NativeSystem.getNodes(), NativeSystem.getLocalNode());
    }

    /**
     * @return the names of the active nodes
     */
    public String[] getInternalNodeList()
    {
        // The array is a copy, so a caller may change it without affecting this object.
        return m_nodes.clone();
    }

    /**
     * @return the number of active nodes
     */
    public int getNodeNumber()
    {
        return m_nodes.length;
    }

    /**
     * @return the name of the local node
     */
    public String getNodeName()
    {
        return m_localNode;
    }
}
