package oracle.ops.mgmt.cluster;

import java.util.HashMap;
import java.util.Map;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.command.service.CreateServiceDepCommand;
import oracle.ops.mgmt.command.service.QueryServiceDepCommand;
import oracle.ops.mgmt.command.service.RemoveServiceDepCommand;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.util.Utils;

/**
 * Service dependency operations on the nodes of the cluster, run through a ClusterConfig of its
 * own. When synchronous, a node that failed gives a ClusterException naming it.
 */
public class ClusterServiceOption
{
    private final ClusterConfig m_clusterConfig;

    public ClusterServiceOption() throws ClusterException
    {
        // Each instance has its own ClusterConfig, which holds until destroy() is called.
        m_clusterConfig = ClusterConfig.init();
    }

    /**
     * Adds dependencies to the service on all active nodes.
     */
    public boolean createServiceDepCluster(String service, String[] deps, boolean synchronous) throws ClusterException
    {
        // The active node list is read again on every call, so nodes that join later are included.
        return createServiceDepOnNodes(service, deps, GetActiveNodes.create().getInternalNodeList(), synchronous);
    }

    /**
     * Adds dependencies to the service on the nodes.
     */
    public boolean createServiceDepOnNodes(String service, String[] deps, String[] nodes, boolean synchronous)
            throws ClusterException
    {
        // One command is built per node; "1124" is the message id used if any node fails.
        return run(ClusterConfig.build(Command[]::new, nodes,
                node -> new CreateServiceDepCommand(service, deps, node)), synchronous, "1124", service, deps);
    }

    /**
     * Removes dependencies from the service on all active nodes.
     */
    public boolean removeServiceDepCluster(String service, String[] deps, boolean synchronous) throws ClusterException
    {
        return removeServiceDepOnNodes(service, deps, GetActiveNodes.create().getInternalNodeList(), synchronous);
    }

    /**
     * Removes dependencies from the service on the nodes.
     */
    public boolean removeServiceDepOnNodes(String service, String[] deps, String[] nodes, boolean synchronous)
            throws ClusterException
    {
        return run(ClusterConfig.build(Command[]::new, nodes,
                node -> new RemoveServiceDepCommand(service, deps, node)), synchronous, "1134", service, deps);
    }

    /**
     * Returns the dependencies of the service on each active node.
     */
    public Map<String, String[]> queryServiceDepCluster(String service, boolean synchronous) throws ClusterException
    {
        return queryServiceDepOnNodes(service, GetActiveNodes.create().getInternalNodeList(), synchronous);
    }

    /**
     * Returns the dependencies of the service on each of the nodes, keyed by the node as given. The
     * answer needs the commands to have run, so this waits whatever the flag says.
     */
    public Map<String, String[]> queryServiceDepOnNodes(String service, String[] nodes, boolean synchronous)
            throws ClusterException
    {
        QueryServiceDepCommand[] commands = ClusterConfig.build(QueryServiceDepCommand[]::new, nodes,
                node -> new QueryServiceDepCommand(service, node));
        // This always waits, because the results are read straight after.
        m_clusterConfig.submit(commands, true);
        Map<String, String[]> deps = new HashMap<String, String[]>();
        // A non-null string means at least one node failed, and no map is returned then.
        String errors = ClusterConfig.errors(MessageBundle.getMessageBundle("Prkn"), commands, "1022", service);
        if (errors != null)
            throw new ClusterException(errors);
        for (QueryServiceDepCommand command : commands)
            deps.put(command.getNodeName(), Utils.getStringArray(command.getCommandResult().getResultString()[0], ","));
        return deps;
    }

    private boolean run(Command[] commands, boolean synchronous, String msgId, String service, String[] deps)
            throws ClusterException
    {
        m_clusterConfig.submit(commands, synchronous);
        // An asynchronous submit has no results yet, so no errors are checked. True comes back
        // even if a node fails later.
        String errors = synchronous ? ClusterConfig.errors(MessageBundle.getMessageBundle("Prkc"), commands, msgId,
                service, Utils.getString(deps, ",")) : null;
        if (errors != null)
            throw new ClusterException(errors);
        // Failure is reported only by the exception; the return value is always true.
        return true;
    }

    /**
     * Releases the configuration.
     */
    public void destroy()
    {
        m_clusterConfig.destroy();
    }
}
