package oracle.ops.mgmt.cluster;

import java.util.Map;

/**
 * Service dependency operations on the nodes of the cluster.
 */
public class ClusterServiceOption
{
    public ClusterServiceOption() throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Adds dependencies to the service on all active nodes.
     */
    public boolean createServiceDepCluster(String service, String[] deps, boolean synchronous) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Adds dependencies to the service on the nodes.
     */
    public boolean createServiceDepOnNodes(String service, String[] deps, String[] nodes, boolean synchronous)
            throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Removes dependencies from the service on all active nodes.
     */
    public boolean removeServiceDepCluster(String service, String[] deps, boolean synchronous) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Removes dependencies from the service on the nodes.
     */
    public boolean removeServiceDepOnNodes(String service, String[] deps, String[] nodes, boolean synchronous)
            throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns the dependencies of the service on each active node.
     */
    public Map<String, String[]> queryServiceDepCluster(String service, boolean synchronous) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns the dependencies of the service on each of the nodes, keyed by the node as given.
     */
    public Map<String, String[]> queryServiceDepOnNodes(String service, String[] nodes, boolean synchronous)
            throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Releases the option object.
     */
    public void destroy()
    {
        throw new UnsupportedOperationException();
    }
}
