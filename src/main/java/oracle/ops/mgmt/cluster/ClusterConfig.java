package oracle.ops.mgmt.cluster;

import oracle.ops.mgmt.command.Command;

/**
 * Runs operations on the nodes of the cluster.
 */
public class ClusterConfig implements ClusterService
{
    /**
     * Returns a new configuration of the cluster.
     */
    public static ClusterConfig init() throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns a new configuration sized for n commands.
     */
    public static ClusterConfig init(int n) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns the number of nodes of the cluster.
     */
    public int getNodeNumber()
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Runs each command on its node.
     */
    public void submit(Command[] commands, boolean synchronous) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Waits until n operations have finished.
     */
    public void waitToCleanUp(int n) throws InterruptedException
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Releases the configuration.
     */
    public void destroy()
    {
        throw new UnsupportedOperationException();
    }

    public boolean copyFileCluster(String file, boolean synchronous) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    public boolean copyFileCluster(String srcFile, String destFile, boolean synchronous) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    public boolean copyFileBetweenNodes(String copyOption, String srcFile, String node, String destFile, boolean synchronous) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    public boolean copyFileFromNode(String node, String srcFile, String destFile, boolean synchronous) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    public boolean copyFileToNodes(String file, String[] nodes, boolean synchronous) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    public boolean copyFileToNodes(String srcFile, String[] nodes, String destFile, boolean synchronous) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    public boolean createDirCluster(String dir, boolean synchronous) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    public boolean createDirInNode(String node, String dir, boolean synchronous) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    public boolean createDirInNodes(String[] nodes, String dir, boolean synchronous) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    public boolean removeDirCluster(String dir, boolean flag, boolean recursive, boolean synchronous) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    public boolean removeDirFromNode(String node, String dir, boolean flag, boolean recursive, boolean synchronous) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    public boolean removeDirFromNodes(String[] nodes, String dir, boolean flag, boolean recursive, boolean synchronous) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    public boolean removeFileCluster(String file, boolean synchronous) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    public boolean removeFileFromNode(String node, String file, boolean synchronous) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    public boolean removeFileFromNodes(String[] nodes, String file, boolean synchronous) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    public boolean moveFilesOnNode(String node, String srcFile, String destFile, boolean synchronous) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    public boolean linkFilesOnNode(String node, String srcFile, String destFile, boolean synchronous) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    public boolean startListener(String[] nodes, String listenerName, String oracleHome, String lsnrctlLocation, boolean synchronous) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    public void startOPSMDaemonCluster(String opsmdLocation, boolean synchronous) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    public void startOPSMDaemonOnNodes(String[] nodes, String opsmdLocation, boolean synchronous) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    public boolean startServiceCluster(String service, boolean synchronous) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    public boolean startServiceOnNodes(String service, String[] nodes, boolean synchronous) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    public boolean checkServiceCluster(String service, boolean synchronous) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    public boolean checkServiceOnNodes(String service, String[] nodes, boolean synchronous) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    public int getServiceStateCluster(String service, boolean synchronous) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    public int getServiceStateOnNodes(String service, String[] nodes, boolean synchronous) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    public boolean checkServiceRunningCluster(String service, boolean synchronous) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    public boolean checkServiceRunningOnNodes(String service, String[] nodes, boolean synchronous) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    public boolean checkServiceStoppedCluster(String service, boolean synchronous) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    public boolean checkServiceStoppedOnNodes(String service, String[] nodes, boolean synchronous) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    public boolean checkServiceExistCluster(String service, boolean synchronous) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    public boolean checkServiceExistOnNodes(String service, String[] nodes, boolean synchronous) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    public boolean checkServiceNotExistCluster(String service, boolean synchronous) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    public boolean checkServiceNotExistOnNodes(String service, String[] nodes, boolean synchronous) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    public boolean stopServiceCluster(String service, boolean synchronous) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    public boolean createServiceCluster(String service, String filepath, int startMode, boolean synchronous) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    public boolean createServiceOnNodes(String service, String filepath, String[] nodes, int startMode, boolean synchronous) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    public boolean createServiceCluster(String service, String filepath, int startMode, String acctName, String pwd, String domain, boolean synchronous) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    public boolean createServiceOnNodes(String service, String filepath, int startMode, String acctName, String pwd, String domain, String[] nodes, boolean synchronous) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    public boolean deleteServiceCluster(String service, boolean synchronous) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean startServiceCluster(String service) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean startServiceOnNodes(String service, String[] nodes) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean checkServiceCluster(String service) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean checkServiceOnNodes(String service, String[] nodes) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getServiceStateCluster(String service) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getServiceStateOnNodes(String service, String[] nodes) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean checkServiceRunningCluster(String service) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean checkServiceRunningOnNodes(String service, String[] nodes) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean checkServiceStoppedCluster(String service) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean checkServiceStoppedOnNodes(String service, String[] nodes) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean checkServiceExistCluster(String service) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean checkServiceExistOnNodes(String service, String[] nodes) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean checkServiceNotExistCluster(String service) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean checkServiceNotExistOnNodes(String service, String[] nodes) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean stopServiceCluster(String service) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean stopServiceOnNodes(String service, String[] nodes) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean stopServiceOnNodes(String service, String[] nodes, boolean allowNotRmvable, boolean allowUnmatchedVer) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean createServiceCluster(String service, String filepath, int startMode) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean createServiceOnNodes(String service, String filepath, int startMode, String[] nodes) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean createServiceCluster(String service, String filepath, int startMode, String acctName, String pwd, String domain) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean createServiceOnNodes(String service, String filepath, int startMode, String acctName, String pwd, String domain, String[] nodes) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean deleteServiceCluster(String service) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean deleteServiceOnNodes(String service, String[] nodes) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean deleteServiceOnNodes(String service, String[] nodes, boolean stopService, boolean testService) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public void Execute()
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public void execute()
    {
        throw new UnsupportedOperationException();
    }
}
