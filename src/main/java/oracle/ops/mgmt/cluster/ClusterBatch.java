package oracle.ops.mgmt.cluster;

import oracle.ops.mgmt.trace.Trace;

/**
 * This is the class for running Cluster Management Commands in a batch.
 */

public class ClusterBatch implements ClusterService
{
    /**
     * This is the running total of node operations that execute passes to waitToCleanUp.
     */
    private int commandCount = 0;

    private ClusterConfig m_clusterConfig = null;
    private int noOfNodes =0;

    /**
     * Construct ClusterBatch object.
     * 
     * @throws ClusterException
     * 
     */
    public ClusterBatch() throws ClusterException
    {
        m_clusterConfig = ClusterConfig.init();
        // The node count is read once here and reused for every cluster-wide call, so later
        // membership changes are not reflected.
        noOfNodes = m_clusterConfig.getNodeNumber();
    }

    /**
     * Initializes lazily if the configuration is missing; the constructor already sets it, so this
     * normally does nothing.
     */
    private void checkClusterConfig() throws ClusterException
    {
        if (m_clusterConfig == null)
        {
            m_clusterConfig = ClusterConfig.init();
            noOfNodes = m_clusterConfig.getNodeNumber();
        }
    }

    /**
     * Copies a file to all other nodes in the cluster.
     * 
     * @param file
     *            The absolute path of the file name whose contents are to be
     *            copied.
     * @return Returns true if the operation is successful; otherwise, returns
     *         false.
     * @throws ClusterException
     *             If the command fails.
     * @see ClusterCmd#copyFileCluster(String)
     * 
     * 
     */
    public boolean copyFileCluster(String file) throws ClusterException
    {
    	ClusterCmd.assertFile(file);

        checkClusterConfig();
        // A cluster-wide call counts one operation per node.
        commandCount += noOfNodes;

        return m_clusterConfig.copyFileCluster(file, false);
    }

    /**
     * Copies a file from the current node to another node in the cluster
     * 
     * @param option
     *            The copy option.
     * @param sourceFile
     *            The absolute path of the source file.
     * @param node
     *            The node name.
     * @param destFile
     *            The absolute path to the destination file.
     * @return Returns true if the operation is successful; otherwise, returns
     *         false.
     * @throws ClusterException
     *             If the command fails.
     * @see ClusterCmd#copyFileBetweenNodes(String, String, String)
     * 
     * 
     */
    public boolean copyFileBetweenNodes(String option, String sourceFile,
            String node, String destFile) throws ClusterException
    {
    	ClusterCmd.assertFile(sourceFile);
		ClusterCmd.assertFile(destFile);
        ClusterCmd.assertNode(node);

        checkClusterConfig();
        // A single-node call counts one operation.
        commandCount++;

        return m_clusterConfig.copyFileBetweenNodes(option, sourceFile, node,
                destFile, false);
    }

    /**
     * Copies the contents of the source file to a destination file for all nodes <br>
     * in the cluster.
     * 
     * @param sourceFile
     *            The absolute path to the source file.
     * @param destFile
     *            The absolute path to the destination file.
     * @return Returns true if the operation is successful; otherwise, returns
     *         false.
     * @throws ClusterException
     *             If the command fails.
     * @see ClusterCmd#copyFileCluster(String, String)
     * 
     * 
     */
    public boolean copyFileCluster(String sourceFile, String destFile)
            throws ClusterException
    {
    	ClusterCmd.assertFile(sourceFile);
		ClusterCmd.assertFile(destFile);

        checkClusterConfig();
        commandCount += noOfNodes;

        return m_clusterConfig.copyFileCluster(sourceFile, destFile, false);

    }

    /**
     * Copies the contents of the source file to the current node from another node.
     * 
     * @param node
     *            The node name.
     * @param sourceFile
     *            The absolute path to the source file.
     * @param destFile
     *            The absolute path to the destination file.
     * @return Returns true if the operation is successful; otherwise, returns
     *         false.
     * @throws ClusterException
     *             If the command fails.
     * @see ClusterCmd#copyFileFromNode(String, String, String)
     * 
     * 
     */
    public boolean copyFileFromNode(String node, String sourceFile,
            String destFile) throws ClusterException
    {
        ClusterCmd.assertNode(node);
        ClusterCmd.assertFile(sourceFile);
        ClusterCmd.assertFile(destFile);

        checkClusterConfig();
        commandCount++;

        return m_clusterConfig
                .copyFileFromNode(node, sourceFile, destFile, false);
    }

    /**
     * Copies a file to other nodes in the cluster.
     * 
     * @param file
     *            The name of the file to be copied.
     * @param nodes
     *            Nodes the file has to be copied.
     * @return Returns true if the operation is successful; otherwise, returns
     *         false.
     * @throws ClusterException
     *             If the command fails.
     * @see ClusterCmd#copyFileToNodes(String, String[])
     * 
     * 
     */
    public boolean copyFileToNodes(String file, String[] nodes)
            throws ClusterException
    {
    	ClusterCmd.assertFile(file);
        ClusterCmd.assertNodes(nodes);

        checkClusterConfig();
        // A call on a node list counts one operation per listed node.
        commandCount += nodes.length;

        return m_clusterConfig.copyFileToNodes(file, nodes, false);
    }

    /**
     * Copies the contents of the source file to a destination file for nodes
     * specified.
     * 
     * @param sourceFile
     *            The absolute path of the source file.
     * @param nodes
     *            The nodes at which the file is to be copied.
     * @param destFile
     *            The absolute path of the destination file.
     * @return Returns true if the operation is successful; otherwise, returns
     *         false.
     * @throws ClusterException
     *             If the command fails.
     * @see ClusterCmd#copyFileToNodes(String, String[], String)
     * 
     * 
     */
    public boolean copyFileToNodes(String sourceFile, String[] nodes,
            String destFile) throws ClusterException
    {
    	ClusterCmd.assertFile(sourceFile);
        ClusterCmd.assertFile(destFile);
        ClusterCmd.assertNodes(nodes);

        checkClusterConfig();
        commandCount += nodes.length;

        return m_clusterConfig.copyFileToNodes(sourceFile, nodes, destFile,
                false);
    }

    /**
     * Creates a directory in all the nodes in the cluster.
     * 
     * @param dir
     *            The name of the directory that is to be created.
     * @return Returns true if the operation is successful; otherwise, returns
     *         false.
     * @throws ClusterException
     *             If the command fails.
     * @see ClusterCmd#createDirCluster(String)
     * 
     * 
     */
    public boolean createDirCluster(String dir) throws ClusterException
    {
    	ClusterCmd.assertDir(dir, false);
        
        checkClusterConfig();
        commandCount += noOfNodes;

        return m_clusterConfig.createDirCluster(dir, false);
    }

    /**
     * Creates a directory in the specified node.
     * 
     * @param dir
     *            The directory that is to be created.
     * @param node
     *            The node at which the directory is to be created.
     * @return Returns true if the operation is successful; otherwise, returns
     *         false.
     * @throws ClusterException
     *             If the command fails.
     * @see ClusterCmd#createDirInNode(String, String)
     * 
     * 
     */
    public boolean createDirInNode(String node, String dir)
            throws ClusterException
    {
        ClusterCmd.assertNode(node);
        ClusterCmd.assertDir(dir, false);
        
        checkClusterConfig();

        commandCount++;

        return m_clusterConfig.createDirInNode(node, dir, false);

    }

    /**
     * Creates a directory in the nodes specified.
     * 
     * @param nodes
     *            The nodes at which the directory is to be created.
     * @param dir
     *            The directory that is to be created.
     * @return Returns true if the operation is successful; otherwise, returns
     *         false.
     * @throws ClusterException
     *             If the command fails.
     * @see ClusterCmd#createDirInNodes(String[], String)
     * 
     * 
     */
    public boolean createDirInNodes(String[] nodes, String dir)
            throws ClusterException
    {
    	ClusterCmd.assertNodes(nodes);
        ClusterCmd.assertDir(dir, false);

        checkClusterConfig();
        commandCount += nodes.length;

        return m_clusterConfig.createDirInNodes(nodes, dir, false);
    }

    /**
     * Removes a directory from all nodes in cluster.
     * 
     * @param dir
     *            The name of the directory that is to be removed.
     * @return Returns true if the operation is successful; otherwise, returns
     *         false.
     * @throws ClusterException
     *             If the command fails.
     * @see ClusterCmd#removeDirectoryFromCluster(String)
     * 
     * 
     */

    public boolean removeDirectoryFromCluster(String dir)
            throws ClusterException
    {
    	ClusterCmd.assertDir(dir, false);

        checkClusterConfig();
        commandCount += noOfNodes;

        // The second boolean flag is false here and true in removeDirCluster; otherwise both calls
        // are identical.
        return m_clusterConfig.removeDirCluster(dir, false, false, false);
    }
    
    /**
     * 
     * @param dir directory to be removed
     * @return Returns true if the operation is successful; otherwise, returns false.
     * @throws ClusterException if the command fails
     */
    public boolean removeDirCluster(String dir)
       throws ClusterException
    {
	ClusterCmd.assertDir(dir, false);
	
	checkClusterConfig();
	commandCount += noOfNodes;
	
	return m_clusterConfig.removeDirCluster(dir, false, true, false);
    }
    
    /**
     * Removes a directory with the specified node and directory name.
     * 
     * @param node
     *            The name of the node.
     * @param dir
     *            The name of the directory that is to be removed.
     * @return Returns true if the operation is successful; otherwise, returns
     *         false.
     * @throws ClusterException
     *             If the command fails.
     */

    public boolean removeDirFromNode(String node, String dir)
            throws ClusterException
    {
        ClusterCmd.assertNode(node);
        ClusterCmd.assertDir(dir, false);

        checkClusterConfig();
        commandCount++;

        return m_clusterConfig.removeDirFromNode(node, dir, false, true, false);
    }

    /**
     * Removes a directory with the specified node and directory name.
     * 
     * @param node
     *            The name of the node.
     * @param dir
     *            The name of the directory that is to be removed.
     * @return Returns true if the operation is successful; otherwise, returns
     *         false.
     * @throws ClusterException
     *             If the command fails.
     * @see ClusterCmd#removeDirectory(String, String)
     * 
     * 
     */

    public boolean removeDirectory(String node, String dir)
            throws ClusterException
    {
        ClusterCmd.assertNode(node);
        ClusterCmd.assertDir(dir, false);

        checkClusterConfig();
        commandCount++;

        return m_clusterConfig
                .removeDirFromNode(node, dir, false, false, false);
    }

    /**
     * Removes the specified directory from the nodes specified.
     * 
     * @param nodes
     *            The nodes from which the directory is to be removed.
     * @param dir
     *            The directory which is to be removed.
     * @return Returns true if the operation is successful; otherwise, returns
     *         false.
     * @throws ClusterException
     *             If the command fails.
     * @see ClusterCmd#removeDirectory(String[], String)
     * 
     * 
     */
    public boolean removeDirectory(String[] nodes, String dir)
            throws ClusterException
    {
        ClusterCmd.assertNodes(nodes);
        ClusterCmd.assertDir(dir, false);

        checkClusterConfig();
        commandCount += nodes.length;

        return m_clusterConfig.removeDirFromNodes(nodes, dir, false, false,
                false);
    }

    /**
     * Removes directory dir from nodes specified.
     * 
     * @param nodes
     *            The name of the nodes.
     * @param dir
     *            The name of the directory that is to be removed.
     * @return Returns true if the operation is successful; otherwise, returns
     *         false.
     * @throws ClusterException
     *             If the command fails.
     */
    public boolean removeDirFromNodes(String[] nodes, String dir)
          throws ClusterException
    {
        ClusterCmd.assertNodes(nodes);
        ClusterCmd.assertDir(dir, false);

        checkClusterConfig();
        commandCount += nodes.length;

        return m_clusterConfig.removeDirFromNodes(nodes, dir, false, true,
                false);
    }


    /**
     * Removes a File from all nodes in cluster.
     * 
     * @param file
     *            The name of the file that is to be removed.
     * @return Returns true if the operation is successful; otherwise, returns
     *         false.
     * @throws ClusterException
     *             If the command fails.
     * @see ClusterCmd#removeFileCluster(String)
     * 
     * 
     */
    public boolean removeFileCluster(String file) throws ClusterException
    {
        ClusterCmd.assertFile(file);
        
        checkClusterConfig();
        commandCount += noOfNodes;

        return m_clusterConfig.removeFileCluster(file, false);
    }

    /**
     * Removes the file specified from the node.
     * 
     * @param node
     *            The name of the node from which the file is to be removed.
     * @param file
     *            The absolute path of the file to be removed.
     * @return Returns true if the operation is successful; otherwise, returns
     *         false.
     * @throws ClusterException
     *             If the command fails.
     * @see ClusterCmd#removeFileFromNode(String, String)
     * 
     * 
     */
    public boolean removeFileFromNode(String node, String file)
            throws ClusterException
    {
        ClusterCmd.assertNode(node);
        ClusterCmd.assertFile(file);

        checkClusterConfig();
        commandCount++;

        return m_clusterConfig.removeFileFromNode(node, file, false);
    }

    /**
     * Removes a file from a group of nodes.
     * 
     * @param nodes
     *            The name of the nodes.
     * @param file
     *            The name of the file that is to be removed.
     * @return Returns true if the operation is successful; otherwise, returns
     *         false.
     * @throws ClusterException
     *             If the command fails.
     * @see ClusterCmd#removeFileFromNodes(String[], String)
     * 
     * 
     */
    public boolean removeFileFromNodes(String[] nodes, String file)
            throws ClusterException
    {
        ClusterCmd.assertNodes(nodes);
        ClusterCmd.assertFile(file);

        checkClusterConfig();
        commandCount += nodes.length;

        return m_clusterConfig.removeFileFromNodes(nodes, file, false);
    }
    
    public boolean moveFilesOnNode(String srcFile, String destFile)
	throws ClusterException
    {
	// Delegates with the literal node name "localnode".
	return moveFilesOnNode("localnode", srcFile, destFile);
    }
    
    public boolean moveFilesOnNode(String node, String srcFile, String destFile)
	throws ClusterException
    {
	ClusterCmd.assertFile(srcFile);
	ClusterCmd.assertFile(destFile);
	ClusterCmd.assertNode(node);
	
	checkClusterConfig();
	commandCount++;
	
	return m_clusterConfig.moveFilesOnNode(node, srcFile, destFile, false);
    }
    
    public boolean linkFilesOnNode(String node, String srcFile, String destFile)
	throws ClusterException
    {
	ClusterCmd.assertNode(node);
	ClusterCmd.assertFile(srcFile);
	ClusterCmd.assertFile(destFile);
	
	checkClusterConfig();
	commandCount++;
	
	return m_clusterConfig.linkFilesOnNode(node, srcFile, destFile, false);
    }
    
    public boolean linkFilesOnNode(String srcFile, String destFile)
	throws ClusterException
    {
	return linkFilesOnNode("localnode", srcFile, destFile);
    }

    /**
     * Starts listener in the specified set of nodes.
     * 
     * @param nodes
     *            The name of nodes at which listener is to be started.
     * @param listenerName
     *            The listener name.
     * @param oracleHome
     *            The ORACLE_HOME location, where the scripts are located.
     * @param lsnrctlLocation
     *            Directory where the lsnrctl executable resides.
     * @return Returns true if the operation is successful; otherwise, returns
     *         false.
     * @throws ClusterException
     *             If the command fails.
     * @see ClusterCmd#startListener(String[], String, String, String)
     * 
     * 
     */
    public boolean startListener(String[] nodes, String listenerName,
            String oracleHome, String lsnrctlLocation) throws ClusterException
    {
        ClusterCmd.assertNodes(nodes);
        ClusterCmd.assertDir(oracleHome, false);

        checkClusterConfig();
        commandCount += nodes.length;

        return m_clusterConfig.startListener(nodes, listenerName, oracleHome,
                lsnrctlLocation, false);
    }

    /**
     * Starts opsmd daemon across all the nodes in the cluster.
     * 
     * @param opsmdLocation
     *            The directory where opsmd executable resides.
     * @throws ClusterException
     *             If the command fails.
     * @see ClusterCmd#startOPSMDaemonCluster(String)
     * 
     * 
     */
    public void startOPSMDaemonCluster(String opsmdLocation)
            throws ClusterException
    {
        ClusterCmd.assertDir(opsmdLocation, false);

        checkClusterConfig();
        commandCount += noOfNodes;

        m_clusterConfig.startOPSMDaemonCluster(opsmdLocation, false);
    }

    /**
     * Starts the opsmd daemon on given set of nodes.
     * 
     * @param nodes
     *            The node names at which opsmd has to be started.
     * @param opsmdLocation
     *            The location where opsmd executable resides.
     * @throws ClusterException
     *             If the command fails.
     * @see ClusterCmd#startOPSMDaemonOnNodes(String[], String)
     * 
     * 
     */

    public void startOPSMDaemonOnNodes(String[] nodes, String opsmdLocation)
            throws ClusterException
    {
        ClusterCmd.assertNodes(nodes);
        ClusterCmd.assertDir(opsmdLocation, false);

        checkClusterConfig();
        commandCount += nodes.length;

        m_clusterConfig.startOPSMDaemonOnNodes(nodes, opsmdLocation, false);
    }

    @Override
    public boolean startServiceCluster(String serviceName)
            throws ClusterException
    {
        ClusterWindows.assertService(serviceName);

        checkClusterConfig();
        commandCount += noOfNodes;

        return m_clusterConfig.startServiceCluster(serviceName, false);
    }

    @Override
    public boolean startServiceOnNodes(String serviceName, String[] nodes)
            throws ClusterException
    {
        ClusterWindows.assertService(serviceName);
        ClusterCmd.assertNodes(nodes);

        checkClusterConfig();
        commandCount += nodes.length;

        return m_clusterConfig.startServiceOnNodes(serviceName, nodes, false);
    }

    @Override
    public boolean checkServiceCluster(String serviceName)
            throws ClusterException
    {
        ClusterWindows.assertService(serviceName);

        checkClusterConfig();
        commandCount += noOfNodes;

        return m_clusterConfig.checkServiceCluster(serviceName, false);
    }

    @Override
    public boolean checkServiceOnNodes(String serviceName, String[] nodes)
            throws ClusterException
    {
        ClusterWindows.assertService(serviceName);
        ClusterCmd.assertNodes(nodes);

        checkClusterConfig();
        commandCount += nodes.length;

        return m_clusterConfig.checkServiceOnNodes(serviceName, nodes, false);
    }

    @Override
    public int getServiceStateCluster(String serviceName)
            throws ClusterException
    {
        ClusterWindows.assertService(serviceName);

        checkClusterConfig();
        commandCount += noOfNodes;

        return m_clusterConfig.getServiceStateCluster(serviceName, false);
    }

    @Override
    public int getServiceStateOnNodes(String serviceName, String[] nodes)
            throws ClusterException
    {
        ClusterWindows.assertService(serviceName);
        ClusterCmd.assertNodes(nodes);

        checkClusterConfig();
        commandCount += nodes.length;

        return m_clusterConfig.getServiceStateOnNodes(serviceName, nodes, false);
    }

    @Override
    public boolean checkServiceRunningCluster(String serviceName)
            throws ClusterException
    {
        ClusterWindows.assertService(serviceName);

        checkClusterConfig();
        commandCount += noOfNodes;

        return m_clusterConfig.checkServiceRunningCluster(serviceName, false);
    }

    @Override
    public boolean checkServiceRunningOnNodes(String serviceName,
            String[] nodes) throws ClusterException
    {
        ClusterWindows.assertService(serviceName);
        ClusterCmd.assertNodes(nodes);

        checkClusterConfig();
        commandCount += nodes.length;

        return m_clusterConfig.checkServiceRunningOnNodes(serviceName, nodes,
                false);
    }

    @Override
    public boolean checkServiceStoppedCluster(String serviceName)
            throws ClusterException
    {
        ClusterWindows.assertService(serviceName);

        checkClusterConfig();
        commandCount += noOfNodes;

        return m_clusterConfig.checkServiceStoppedCluster(serviceName, false);
    }

    @Override
    public boolean checkServiceStoppedOnNodes(String serviceName, String[] nodes)
            throws ClusterException
    {
        ClusterWindows.assertService(serviceName);
        ClusterCmd.assertNodes(nodes);

        checkClusterConfig();
        commandCount += nodes.length;

        return m_clusterConfig.checkServiceStoppedOnNodes(serviceName, nodes,
                false);
    }

    @Override
    public boolean checkServiceExistCluster(String serviceName)
            throws ClusterException
    {
        ClusterWindows.assertService(serviceName);

        checkClusterConfig();
        commandCount += noOfNodes;

        return m_clusterConfig.checkServiceExistCluster(serviceName, false);
    }

    @Override
    public boolean checkServiceExistOnNodes(String serviceName, String[] nodes)
            throws ClusterException
    {
        ClusterWindows.assertService(serviceName);
        ClusterCmd.assertNodes(nodes);

        checkClusterConfig();
        commandCount += nodes.length;

        return m_clusterConfig.checkServiceExistOnNodes(serviceName, nodes,
                false);
    }

    @Override
    public boolean checkServiceNotExistCluster(String serviceName)
            throws ClusterException
    {
        ClusterWindows.assertService(serviceName);

        checkClusterConfig();
        commandCount += noOfNodes;

        return m_clusterConfig.checkServiceNotExistCluster(serviceName, false);
    }

    @Override
    public boolean checkServiceNotExistOnNodes(String serviceName,
            String[] nodes) throws ClusterException
    {
        ClusterWindows.assertService(serviceName);
        ClusterCmd.assertNodes(nodes);

        checkClusterConfig();
        commandCount += nodes.length;

        return m_clusterConfig.checkServiceNotExistOnNodes(serviceName, nodes,
                false);
    }

    @Override
    public boolean stopServiceCluster(String serviceName)
            throws ClusterException
    {
        ClusterWindows.assertService(serviceName);

        checkClusterConfig();
        commandCount += noOfNodes;

        return m_clusterConfig.stopServiceCluster(serviceName, false);
    }

    @Override
    public boolean stopServiceOnNodes(String serviceName, String[] nodes)
            throws ClusterException
    {
        // Defaults both stopDepends and logError to false.
        return stopServiceOnNodes(serviceName, nodes, false, false);
    }

    @Override
    public boolean stopServiceOnNodes(String serviceName, String[] nodes,
            boolean stopDepends, boolean logError) throws ClusterException
    {
        ClusterWindows.assertService(serviceName);
        ClusterCmd.assertNodes(nodes);

        checkClusterConfig();
        commandCount += nodes.length;

        // The caller's two flags are forwarded in place of the usual trailing false.
        return m_clusterConfig.stopServiceOnNodes(serviceName, nodes,
                stopDepends, logError);
    }

    @Override
    public boolean createServiceCluster(String serviceName, String filename,
            int startType) throws ClusterException
    {
        ClusterWindows.assertService(serviceName);
        ClusterCmd.assertFile(filename);

        checkClusterConfig();
        commandCount += noOfNodes;

        return m_clusterConfig.createServiceCluster(serviceName, filename,
                startType, false);
    }

    @Override
    public boolean createServiceOnNodes(String serviceName, String filename,
            int startType, String[] nodes) throws ClusterException
    {
        ClusterWindows.assertService(serviceName);
        ClusterCmd.assertFile(filename);
        ClusterCmd.assertNodes(nodes);

        checkClusterConfig();
        commandCount += nodes.length;

        return m_clusterConfig.createServiceOnNodes(serviceName, filename,
                nodes, startType, false);
    }

    @Override
    public boolean createServiceCluster(String serviceName, String filename,
            int startType, String depText, String loginName, String password)
            throws ClusterException
    {
        ClusterWindows.assertService(serviceName);
        ClusterWindows.assertUserName(loginName);
        ClusterCmd.assertFile(filename);

        checkClusterConfig();
        commandCount += noOfNodes;

        return m_clusterConfig.createServiceCluster(serviceName, filename,
                startType, depText, loginName, password, false);
    }

    @Override
    public boolean createServiceOnNodes(String serviceName, String filename,
            int startType, String depText, String loginName, String password,
            String[] nodes) throws ClusterException
    {
        ClusterWindows.assertService(serviceName);
        ClusterWindows.assertUserName(loginName);
        ClusterCmd.assertFile(filename);
        ClusterCmd.assertNodes(nodes);

        checkClusterConfig();
        commandCount += nodes.length;

        return m_clusterConfig.createServiceOnNodes(serviceName, filename,
                startType, depText, loginName, password, nodes, false);
    }

    @Override
    public boolean deleteServiceCluster(String serviceName)
            throws ClusterException
    {
        ClusterWindows.assertService(serviceName);

        checkClusterConfig();
        commandCount += noOfNodes;

        return m_clusterConfig.deleteServiceCluster(serviceName, false);
    }

    @Override
    public boolean deleteServiceOnNodes(String serviceName, String[] nodes)
            throws ClusterException
    {
        // Defaults both stopService and testService to false.
        return deleteServiceOnNodes(serviceName, nodes, false, false);
    }

    @Override
    public boolean deleteServiceOnNodes(String serviceName, String[] nodes,
            boolean stopService, boolean testService) throws ClusterException
    {
        ClusterWindows.assertService(serviceName);
        ClusterCmd.assertNodes(nodes);

        checkClusterConfig();
        commandCount += nodes.length;

        return m_clusterConfig.deleteServiceOnNodes(serviceName, nodes,
                stopService, testService);
    }

    /**
     * This method executes the cluster command.
     */
    @Override
    public void Execute()
    {
        execute();
    }

    /**
     * This method executes the command or group of commands.
     */
    @Override
    public void execute()
    {
        try
        {
            Trace.out("In ClusterBatch execute..commandNum= " + commandCount);
            // Blocks until commandCount operations have finished; the counter is never reset, so
            // reusing this object adds to the earlier total.
            m_clusterConfig.waitToCleanUp(commandCount);

        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();

            // get rid of the listener

            m_clusterConfig.destroy();
        }
    }

}
