package oracle.cluster.impl.cha;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.cluster.cha.CHA;
import oracle.cluster.cha.CHAException;
import oracle.cluster.cha.CHAStatus;
import oracle.cluster.cha.CompositeCHAStatus;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.database.Database;
import oracle.cluster.database.DatabaseException;
import oracle.cluster.impl.SoftwareModuleImpl;
import oracle.cluster.impl.crs.CRSResourceImpl;
import oracle.cluster.impl.crs.cops.CRSNative;
import oracle.cluster.resources.PrCrMsgID;
import oracle.cluster.server.Node;
import oracle.cluster.server.ServerPool;
import oracle.cluster.util.AlreadyDisabledException;
import oracle.cluster.util.AlreadyEnabledException;
import oracle.cluster.util.AlreadyMonitoredException;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.AlreadyStoppedException;
import oracle.cluster.util.AlreadyUnmonitoredException;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nls.MessageBundle;

/**
 * The CHA resource. What it monitors is kept in its MONITORED attribute as space-separated
 * entries target|scope|instances: the target is "hosts" or the resource name of a database, the
 * scope "cluster", "pool:&lt;server pool&gt;" or "node:&lt;node&gt;", the instances a
 * comma-separated list (empty: all). Monitoring without a database monitors the hosts.
 */
class CHAImpl extends SoftwareModuleImpl implements CHA
{
    /** The name and type of the CHA resource. */
    static final String NAME = "ora.cha";
    /**
     * The type createCHA registers the resource with.
     */
    static final String TYPE = "ora.cha.type";

    private static final String MONITORED = "MONITORED";
    private static final String HOSTS = "hosts";
    private static final String CLUSTER = "cluster";
    private static final String ONLINE = "ONLINE";
    private static final String OFFLINE = "OFFLINE";

    CHAImpl(CRSResourceImpl res)
    {
        super(res);
    }

    public void start(List<Node> nodes) throws AlreadyRunningException, CompositeOperationException, SoftwareModuleException
    {
        // A node where it already runs counts as a failure there; see onEachNode.
        onEachNode(nodes, this::start);
    }

    public void stop(List<Node> nodes, boolean stopFlag)
        throws AlreadyStoppedException, CompositeOperationException, SoftwareModuleException
    {
        // stopFlag is passed on as force.
        onEachNode(nodes, node -> stop(node, stopFlag));
    }

    public void enable(List<Node> nodes) throws AlreadyEnabledException, CompositeOperationException, SoftwareModuleException
    {
        onEachNode(nodes, this::enable);
    }

    public void disable(List<Node> nodes) throws AlreadyDisabledException, CompositeOperationException, SoftwareModuleException
    {
        onEachNode(nodes, this::disable);
    }

    /**
     * Unregisters the CHA resource; while it runs only with stopFlag, which stops it first.
     */
    public void remove(boolean stopFlag) throws AlreadyRunningException, CHAException
    {
        // Checked before stopping. With stopFlag the stop runs even when nothing is online.
        if (!stopFlag && !crs(CHAException::new, m_res::getOnlineServers).isEmpty())
            throw new AlreadyRunningException(PrCrMsgID.CHA_RUNNING, m_res.getName());
        crs(CHAException::new, () ->
        {
            // Stopped on every node before it is unregistered; the stop result is not checked.
            m_res.stop(null);
            m_res.unregister();
            return null;
        });
    }

    /**
     * Monitors the hosts of the server pool, or of the nodes of the comma-separated list.
     */
    public void monitor(String serverPoolorNodeList) throws AlreadyMonitoredException, CHAException
    {
        List<String> scopes = new ArrayList<String>();
        // Commas with any whitespace around them separate names. A cluster node becomes a node
        // scope, any other name a server pool, which must exist. E.g. "n1, p1" gives "node:n1" and
        // "pool:p1".
        for (String name : serverPoolorNodeList.trim().split("\\s*,\\s*"))
            scopes.add(isNode(name) ? node(new Node(name)) : pool(new ServerPool(name)));
        // Nothing is saved when any scope is already monitored; a name given twice also throws.
        add(HOSTS, null, scopes.toArray(new String[0]));
    }

    public void monitor() throws AlreadyMonitoredException, CHAException
    {
        // Hosts of the whole cluster, with no instance list.
        add(HOSTS, null, CLUSTER);
    }

    public void monitor(ServerPool serverPool) throws AlreadyMonitoredException, CHAException
    {
        monitor(serverPool, null);
    }

    public void monitor(ServerPool serverPool, String dbserverlist) throws AlreadyMonitoredException, CHAException
    {
        // dbserverlist is stored as the instance list of the entry.
        add(HOSTS, dbserverlist, pool(serverPool));
    }

    public void monitor(Node node) throws AlreadyMonitoredException, CHAException
    {
        monitor(node, null);
    }

    public void monitor(Node node, String instanceList) throws AlreadyMonitoredException, CHAException
    {
        add(HOSTS, instanceList, node(node));
    }

    public void monitor(Database database) throws AlreadyMonitoredException, CHAException
    {
        // The cast picks this String overload over the ServerPool and Node ones, which a bare null
        // would leave ambiguous.
        monitor(database, (String) null);
    }

    public void monitor(Database database, String dbserverlist) throws AlreadyMonitoredException, CHAException
    {
        // The target is the database's resource name, e.g. "ora.orcl.db".
        add(name(database), dbserverlist, CLUSTER);
    }

    public void monitor(Database database, ServerPool serverPool) throws AlreadyMonitoredException, CHAException
    {
        monitor(database, serverPool, null);
    }

    public void monitor(Database database, ServerPool serverPool, String dbserverlist)
        throws AlreadyMonitoredException, CHAException
    {
        add(name(database), dbserverlist, pool(serverPool));
    }

    public void monitor(Database database, Node node) throws AlreadyMonitoredException, CHAException
    {
        monitor(database, node, null);
    }

    public void monitor(Database database, Node node, String instanceList) throws AlreadyMonitoredException, CHAException
    {
        add(name(database), instanceList, node(node));
    }

    public void unmonitor() throws AlreadyUnmonitoredException, CHAException
    {
        drop(HOSTS, CLUSTER);
    }

    public void unmonitor(ServerPool serverPool) throws AlreadyUnmonitoredException, CHAException
    {
        // The scope must match exactly what was added; the pool is not looked up.
        drop(HOSTS, "pool:" + serverPool.getName());
    }

    public void unmonitor(Node node) throws AlreadyUnmonitoredException, CHAException
    {
        drop(HOSTS, "node:" + node.getName());
    }

    public void unmonitor(Database database) throws AlreadyUnmonitoredException, CHAException
    {
        drop(name(database), CLUSTER);
    }

    public void unmonitor(Database database, ServerPool serverPool) throws AlreadyUnmonitoredException, CHAException
    {
        drop(name(database), "pool:" + serverPool.getName());
    }

    public void unmonitor(Database database, Node node) throws AlreadyUnmonitoredException, CHAException
    {
        drop(name(database), "node:" + node.getName());
    }

    /**
     * @return the status on every node of the cluster
     */
    public CompositeCHAStatus getStatus() throws CHAException
    {
        // Every node NativeSystem reports, whether monitored or not.
        return getStatus(nodes(Arrays.asList(NativeSystem.getNodes())));
    }

    /**
     * @return the status on the nodes the cluster daemon has in the server pool
     */
    public CompositeCHAStatus getStatus(ServerPool serverPool) throws CHAException
    {
        // Pool members as the cluster daemon has them at this call.
        return getStatus(nodes(crs(CHAException::new,
            () -> CRSNative.getServerPoolServers(serverPool.getName()))));
    }

    /**
     * @return for each node: the host-model map (the node, when its host is monitored, to ONLINE
     * or OFFLINE as CHA runs there), the instance-model map (each monitored database there, or
     * each instance of its list, to ONLINE or OFFLINE as the database runs there; an OFFLINE
     * one is a warning) and an error where CHA is not running
     */
    public CompositeCHAStatus getStatus(List<Node> nodes) throws CHAException
    {
        // Read once per call and used for every node.
        List<String> online = crs(CHAException::new, m_res::getOnlineServers);
        List<String[]> entries = entries();
        Map<Node, CHAStatus> statuses = new LinkedHashMap<Node, CHAStatus>();
        for (Node node : nodes)
        {
            Map<String, String> hosts = new LinkedHashMap<String, String>();
            Map<String, String> instances = new LinkedHashMap<String, String>();
            boolean running = online.contains(node.getName());
            for (String[] e : entries)
            {
                // A pool scope asks the cluster daemon again for each entry and node.
                if (!covers(e[1], node))
                    continue;
                if (HOSTS.equals(e[0]))
                {
                    // Keyed by node name, so several matching host entries give one value.
                    hosts.put(node.getName(), running ? ONLINE : OFFLINE);
                    continue;
                }
                CRSResourceImpl db = new CRSResourceImpl(e[0]);
                String state = crs(CHAException::new,
                    () -> db.isRegistered() && db.getOnlineServers().contains(node.getName())) ? ONLINE : OFFLINE;
                // No instance list: keyed by the resource name. Otherwise each instance gets the
                // database's state on this node; a later entry with the same key wins.
                for (String key : e[2].isEmpty() ? new String[]{e[0]} : e[2].split(","))
                    instances.put(key, state);
            }
            // An error only where CHA is not online on the node; it may still be monitored.
            String error = running ? null : MessageBundle.getMessage(PrCrMsgID.CHA_NOT_RUNNING_ON_NODE, true, node.getName());
            statuses.put(node, new CHAStatusImpl(hosts, instances, error));
        }
        return new CompositeCHAStatusImpl(statuses);
    }

    private static List<Node> nodes(List<String> names)
    {
        List<Node> nodes = new ArrayList<Node>();
        for (String name : names)
            nodes.add(new Node(name));
        return nodes;
    }

    private static boolean isNode(String name)
    {
        // Node membership comes from NativeSystem, not the cluster daemon.
        return Arrays.asList(NativeSystem.getNodes()).contains(name);
    }

    /** @return the scope of the node; CHAException when it is not a node of the cluster */
    private static String node(Node node) throws CHAException
    {
        if (!isNode(node.getName()))
            throw new CHAException(PrCrMsgID.SERVER_NOT_FOUND, (Object) node.getName());
        return "node:" + node.getName();
    }

    /** @return the scope of the server pool; CHAException when the cluster daemon has no such pool */
    private static String pool(ServerPool serverPool) throws CHAException
    {
        // The result is not used; the call is made only so an unknown pool fails.
        crs(CHAException::new, () -> CRSNative.getServerPoolAttributes(serverPool.getName()));
        return "pool:" + serverPool.getName();
    }

    private static String name(Database database) throws CHAException
    {
        try
        {
            return database.crsResource().getName();
        }
        catch (NotExistsException | DatabaseException e)
        {
            throw new CHAException(e);
        }
    }

    /** @return true when the scope holds the node; a server pool's nodes come from the cluster daemon */
    private static boolean covers(String scope, Node node) throws CHAException
    {
        if (scope.startsWith("pool:"))
            return crs(CHAException::new, () -> CRSNative.getServerPoolServers(scope.substring(5)))
                .contains(node.getName());
        // "cluster" holds every node of the cluster; a node scope holds only that node.
        return scope.equals(CLUSTER) ? isNode(node.getName()) : scope.equals("node:" + node.getName());
    }

    private List<String[]> entries() throws CHAException
    {
        List<String[]> entries = new ArrayList<String[]>();
        String value = crs(CHAException::new, m_res::getAttributes).get(MONITORED);
        // Entries are separated by single spaces; null or empty means none. E.g. "hosts|cluster|
        // ora.orcl.db|node:n1|i1,i2".
        for (String e : value == null || value.isEmpty() ? new String[0] : value.split(" "))
            entries.add(e.split("\\|", -1));
        return entries;
    }

    /**
     * At most one entry matches, since add refuses a duplicate target and scope.
     */
    private static String[] find(List<String[]> entries, String target, String scope)
    {
        for (String[] e : entries)
            if (e[0].equals(target) && e[1].equals(scope))
                return e;
        return null;
    }

    private void save(List<String[]> entries) throws CHAException
    {
        List<String> values = new ArrayList<String>();
        for (String[] e : entries)
            values.add(String.join("|", e));
        crs(CHAException::new, () ->
        {
            // The whole list is written back each time.
            m_res.setAttributes(Collections.singletonMap(MONITORED, String.join(" ", values)));
            return null;
        });
    }

    /** Monitors the target at each scope; AlreadyMonitoredException when it is at one of them. */
    private void add(String target, String instances, String... scopes) throws AlreadyMonitoredException, CHAException
    {
        List<String[]> entries = entries();
        for (String scope : scopes)
        {
            if (find(entries, target, scope) != null)
                throw new AlreadyMonitoredException(PrCrMsgID.ALREADY_MONITORED, target, scope);
            // Whitespace is stripped because a space separates entries; e.g. "i1, i2" is stored as
            // "i1,i2".
            entries.add(new String[]{target, scope, instances == null ? "" : instances.replaceAll("\\s", "")});
        }
        save(entries);
    }

    /** Stops monitoring the target at the scope; AlreadyUnmonitoredException when it is not. */
    private void drop(String target, String scope) throws AlreadyUnmonitoredException, CHAException
    {
        List<String[]> entries = entries();
        String[] e = find(entries, target, scope);
        if (e == null)
            throw new AlreadyUnmonitoredException(PrCrMsgID.NOT_MONITORED, target, scope);
        // Removes the very array find returned.
        entries.remove(e);
        save(entries);
    }
}
