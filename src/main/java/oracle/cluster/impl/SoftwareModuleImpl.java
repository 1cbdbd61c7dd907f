package oracle.cluster.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import oracle.cluster.common.SoftwareModule;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.crs.CRSException;
import oracle.cluster.crs.NoVersionAvailableException;
import oracle.cluster.impl.crs.CRSResourceImpl;
import oracle.cluster.impl.crs.ResourceType.ClusterResource;
import oracle.cluster.install.InstallGroup;
import oracle.cluster.resources.PrCrMsgID;
import oracle.cluster.server.Node;
import oracle.cluster.util.AlreadyDisabledException;
import oracle.cluster.util.AlreadyEnabledException;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.AlreadyStoppedException;
import oracle.cluster.util.CompositeOperationException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.trace.Trace;

/**
 * The SoftwareModule methods written once for a module that is one CRS resource: running and
 * enabled per node from the resource's state, start, stop, enable and disable through the
 * cluster daemon, the environment in the USR_ORA_ENV attribute, the version in the VERSION
 * attribute, configured and installed when registered. A node is the server of that name; a null
 * node means every node. An error of the cluster daemon comes out as a SoftwareModuleException
 * whose cause is the CRSException.
 */
public abstract class SoftwareModuleImpl implements SoftwareModule
{
    /** The resource of the module. */
    protected final CRSResourceImpl m_res;

    /**
     * Every operation of the module goes through this one resource.
     */
    protected SoftwareModuleImpl(CRSResourceImpl res)
    {
        m_res = res;
    }

    /**
     * A call to the cluster daemon.
     */
    protected interface CRSCall<T>
    {
        T call() throws CRSException;
    }

    /**
     * An operation on one node, for {@link #onEachNode}.
     */
    protected interface NodeOperation<E extends Exception>
    {
        void run(Node node) throws E, SoftwareModuleException;
    }

    /**
     * @return the result of the call; SoftwareModuleException with the CRSException as cause
     */
    protected static <T> T crs(CRSCall<T> call) throws SoftwareModuleException
    {
        // The constructor taking a Throwable is chosen, so the CRSException becomes the cause.
        return crs(SoftwareModuleException::new, call);
    }

    /**
     * @return the result of the call; a CRSException comes out as the exception wrap makes of it
     */
    protected static <T, E extends Exception> T crs(Function<? super CRSException, E> wrap, CRSCall<T> call) throws E
    {
        try
        {
            return call.call();
        }
        catch (CRSException e)
        {
            // Only CRSException is turned into E; runtime exceptions pass through unchanged.
            throw wrap.apply(e);
        }
    }

    /**
     * Runs the operation on every node of the list, e.g. {@code onEachNode(nodes, this::start)}.
     * When it failed on some of them but not all, throws CompositeOperationException naming
     * them, with the first failure as cause; when it failed on all, throws the first failure.
     */
    @SuppressWarnings("unchecked")
    protected <E extends Exception> void onEachNode(List<Node> nodes, NodeOperation<E> op)
        throws E, SoftwareModuleException, CompositeOperationException
    {
        // An empty list runs nothing and returns without an exception.
        List<String> failed = new ArrayList<String>();
        Exception first = null;
        for (Node node : nodes)
        {
            try
            {
                op.run(node);
            }
            catch (RuntimeException e)
            {
                // A runtime exception ends the loop at once; the remaining nodes are not tried.
                throw e;
            }
            catch (Exception e)
            {
                Trace.out("operation on " + m_res.getName() + " failed on node " + node + ": " + e.getMessage());
                failed.add(node.getName());
                // Only the first failure is kept; later ones are only traced.
                first = first == null ? e : first;
            }
        }
        if (first == null)
            return;
        // E.g. 1 of 3 nodes fails: CompositeOperationException naming that node.
        if (failed.size() < nodes.size())
            throw new CompositeOperationException(PrCrMsgID.FAILED_ON_NODES, first, m_res.getName(), String.join(", ", failed));
        // Every node failed. first is either E or SoftwareModuleException, the only checked
        // exceptions run declares, so the cast below holds.
        if (first instanceof SoftwareModuleException)
            throw (SoftwareModuleException) first;
        throw (E) first;
    }

    /**
     * @return the CRS resource of the module
     */
    public CRSResourceImpl crsResource()
    {
        return m_res;
    }

    private static String server(Node node)
    {
        // A null server means every node to the resource calls.
        return node == null ? null : node.getName();
    }

    public boolean isRunning(Node node) throws SoftwareModuleException
    {
        // node must not be null here: getName() would throw NullPointerException.
        return crs(m_res::getOnlineServers).contains(node.getName());
    }

    public boolean isRunning() throws SoftwareModuleException
    {
        // Running when online on at least one server.
        return !crs(m_res::getOnlineServers).isEmpty();
    }

    public void start() throws AlreadyRunningException, SoftwareModuleException
    {
        start(null);
    }

    /**
     * Starts the module on the node, or everywhere it may run when node is null, and the
     * resources that depend on it there.
     */
    public void start(Node node) throws AlreadyRunningException, SoftwareModuleException
    {
        // An empty result means nothing was started, which is taken as already running.
        if (crs(() -> m_res.start(server(node))).isEmpty())
            throw new AlreadyRunningException(PrCrMsgID.RESOURCE_ALREADY_RUNNING, m_res.getName());
    }

    /**
     * Stops the module everywhere, and the resources that depend on it; the flag is not used.
     */
    public void stop(boolean EUS) throws AlreadyStoppedException, SoftwareModuleException
    {
        stop(null, EUS);
    }

    /**
     * Stops the module on the node, or everywhere when node is null, and the resources that
     * depend on it there; the stand-in cluster daemon stops those with or without force.
     */
    public void stop(Node node, boolean force) throws AlreadyStoppedException, SoftwareModuleException
    {
        // An empty result means nothing was stopped; force is not passed on.
        if (crs(() -> m_res.stop(server(node))).isEmpty())
            throw new AlreadyStoppedException(PrCrMsgID.RESOURCE_NOT_RUNNING, m_res.getName());
    }

    /**
     * Fails when the resource of the module is not registered.
     */
    public void check() throws SoftwareModuleException
    {
        if (!isConfigured())
            throw new SoftwareModuleException(PrCrMsgID.RESOURCE_NOT_REGISTERED, m_res.getName());
    }

    public void enable() throws AlreadyEnabledException, SoftwareModuleException
    {
        enable(null);
    }

    /**
     * Enables the module on the node, or on every node when node is null.
     */
    public void enable(Node node) throws AlreadyEnabledException, SoftwareModuleException
    {
        // An empty result means nothing changed, taken as already enabled.
        if (crs(() -> m_res.enable(server(node))).isEmpty())
            throw new AlreadyEnabledException(PrCrMsgID.RESOURCE_ALREADY_ENABLED, m_res.getName());
    }

    public void disable() throws AlreadyDisabledException, SoftwareModuleException
    {
        disable(null);
    }

    /**
     * Disables the module on the node, or on every node when node is null.
     */
    public void disable(Node node) throws AlreadyDisabledException, SoftwareModuleException
    {
        // An empty result means nothing changed, taken as already disabled.
        if (crs(() -> m_res.disable(server(node))).isEmpty())
            throw new AlreadyDisabledException(PrCrMsgID.RESOURCE_ALREADY_DISABLED, m_res.getName());
    }

    public boolean isEnabled(Node node) throws SoftwareModuleException
    {
        // Enabled unless the node is listed as disabled; a null node throws NullPointerException.
        return !crs(m_res::getDisabledServers).contains(node.getName());
    }

    /**
     * @return true when the module is disabled on no node
     */
    public boolean isEnabled() throws SoftwareModuleException
    {
        return crs(m_res::getDisabledServers).isEmpty();
    }

    public List<Node> getDisabledNodes() throws SoftwareModuleException
    {
        List<Node> nodes = new ArrayList<Node>();
        // One Node per disabled server name, in the order the cluster daemon gives.
        for (String server : crs(m_res::getDisabledServers))
            nodes.add(new Node(server));
        return nodes;
    }

    public String getEnv(String key) throws SoftwareModuleException
    {
        // Null when the key is not in USR_ORA_ENV.
        return getEnv().get(key);
    }

    /**
     * @return the NAME=VALUE pairs of the USR_ORA_ENV attribute
     */
    public Map<String, String> getEnv() throws SoftwareModuleException
    {
        Map<String, String> env = new LinkedHashMap<String, String>();
        String value = crs(m_res::getAttributes).get(ClusterResource.USR_ORA_ENV.name());
        // Pairs split on whitespace; a pair with no '=' or a leading '=' is skipped, and a later
        // duplicate key wins. E.g. "A=1 B=x=y" gives A=1, B=x=y.
        for (String pair : value == null ? new String[0] : value.trim().split("\\s+"))
            if (pair.indexOf('=') > 0)
                env.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        return env;
    }

    /**
     * Sets the USR_ORA_ENV attribute to the pairs of the map, which replace the old ones.
     */
    public void setEnv(Map<String, String> envVector) throws SoftwareModuleException
    {
        List<String> pairs = new ArrayList<String>();
        for (Map.Entry<String, String> e : envVector.entrySet())
            pairs.add(e.getKey() + "=" + e.getValue());
        // A value holding whitespace would read back as several pairs; an empty map writes an
        // empty string.
        setAttribute(ClusterResource.USR_ORA_ENV, String.join(" ", pairs));
    }

    public InstallGroup installGroup() throws SoftwareModuleException
    {
        return new InstallGroup(crs(() -> m_res.getAttribute(ClusterResource.INSTALL_GROUP.name())));
    }

    public void setInstallGroup(InstallGroup srcInstallGroup) throws SoftwareModuleException
    {
        setAttribute(ClusterResource.INSTALL_GROUP, srcInstallGroup.getName());
    }

    private void setAttribute(ClusterResource attr, String value) throws SoftwareModuleException
    {
        crs(() ->
        {
            // Only this one attribute is written; the others stay as they are.
            m_res.setAttributes(Collections.singletonMap(attr.name(), value));
            return null;
        });
    }

    /**
     * @return true when the resource of the module is registered
     */
    public boolean isConfigured() throws SoftwareModuleException
    {
        return crs(m_res::isRegistered);
    }

    /**
     * @return true when the resource of the module is registered
     */
    public boolean isInstalled() throws SoftwareModuleException
    {
        // Installed means the same as configured here.
        return isConfigured();
    }

    /**
     * @return the VERSION attribute; NoVersionAvailableException when it is not set
     */
    public Version version() throws NoVersionAvailableException, SoftwareModuleException
    {
        String version = crs(m_res::getAttributes).get(ClusterResource.VERSION.name());
        // A missing attribute throws rather than returning null.
        if (version == null)
            throw new NoVersionAvailableException(PrCrMsgID.NO_VERSION, m_res.getName());
        return new Version(version);
    }
}
