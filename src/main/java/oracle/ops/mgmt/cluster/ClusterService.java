package oracle.ops.mgmt.cluster;

/**
 * Service operations on the nodes of the cluster. ClusterConfig runs them at once; ClusterBatch
 * queues them until execute().
 */
public interface ClusterService
{
    /** Starts the service on all nodes. */
    boolean startServiceCluster(String service) throws ClusterException;

    /** Starts the service on the nodes. */
    boolean startServiceOnNodes(String service, String[] nodes) throws ClusterException;

    /** Tests that the service runs on all nodes. */
    boolean checkServiceCluster(String service) throws ClusterException;

    /** Tests that the service runs on the nodes. */
    boolean checkServiceOnNodes(String service, String[] nodes) throws ClusterException;

    /** Returns the state of the service on all nodes, a ClusterWindows.SERVICE_* value. */
    int getServiceStateCluster(String service) throws ClusterException;

    /** Returns the state of the service on the nodes, a ClusterWindows.SERVICE_* value. */
    int getServiceStateOnNodes(String service, String[] nodes) throws ClusterException;

    /** Tests that the service runs on all nodes. */
    boolean checkServiceRunningCluster(String service) throws ClusterException;

    /** Tests that the service runs on the nodes. */
    boolean checkServiceRunningOnNodes(String service, String[] nodes) throws ClusterException;

    /** Tests that the service is stopped on all nodes. */
    boolean checkServiceStoppedCluster(String service) throws ClusterException;

    /** Tests that the service is stopped on the nodes. */
    boolean checkServiceStoppedOnNodes(String service, String[] nodes) throws ClusterException;

    /** Tests that the service exists on all nodes. */
    boolean checkServiceExistCluster(String service) throws ClusterException;

    /** Tests that the service exists on the nodes. */
    boolean checkServiceExistOnNodes(String service, String[] nodes) throws ClusterException;

    /** Tests that the service exists on no node. */
    boolean checkServiceNotExistCluster(String service) throws ClusterException;

    /** Tests that the service exists on none of the nodes. */
    boolean checkServiceNotExistOnNodes(String service, String[] nodes) throws ClusterException;

    /** Stops the service on all nodes. */
    boolean stopServiceCluster(String service) throws ClusterException;

    /** Stops the service on the nodes. */
    boolean stopServiceOnNodes(String service, String[] nodes) throws ClusterException;

    /** Stops the service on the nodes; the flags allow a stop that leaves the service running or hits another version. */
    boolean stopServiceOnNodes(String service, String[] nodes, boolean allowNotRmvable, boolean allowUnmatchedVer)
            throws ClusterException;

    /** Creates the service on all nodes with a start mode (ClusterWindows.AUTO or MANUAL). */
    boolean createServiceCluster(String service, String filepath, int startMode) throws ClusterException;

    /** Creates the service on the nodes. */
    boolean createServiceOnNodes(String service, String filepath, int startMode, String[] nodes)
            throws ClusterException;

    /** Creates the service on all nodes, running under an account. */
    boolean createServiceCluster(String service, String filepath, int startMode, String acctName, String pwd,
            String domain) throws ClusterException;

    /** Creates the service on the nodes, running under an account. */
    boolean createServiceOnNodes(String service, String filepath, int startMode, String acctName, String pwd,
            String domain, String[] nodes) throws ClusterException;

    /** Deletes the service on all nodes. */
    boolean deleteServiceCluster(String service) throws ClusterException;

    /** Deletes the service on the nodes. */
    boolean deleteServiceOnNodes(String service, String[] nodes) throws ClusterException;

    /** Deletes the service on the nodes, first stopping it and testing it when the flags say so. */
    boolean deleteServiceOnNodes(String service, String[] nodes, boolean stopService, boolean testService)
            throws ClusterException;

    /** Same as execute(). */
    void Execute();

    /** Runs, or waits for, everything queued. */
    void execute();
}
