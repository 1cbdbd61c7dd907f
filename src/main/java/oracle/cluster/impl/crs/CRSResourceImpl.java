package oracle.cluster.impl.crs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.cluster.crs.CRSException;
import oracle.cluster.crs.CRSResource;
import oracle.cluster.impl.crs.cops.CRSNative;
import oracle.cluster.resources.PrCrMsgID;

/**
 * A resource registered with the cluster daemon, by name. Servers are named by their node
 * names; where a server argument is null the call concerns every server (a start: every server
 * where the resource is enabled and that its HOSTING_MEMBERS allow). Resources follow the state
 * changes of the resources their START_DEPENDENCIES name. Every call throws CRSException when the
 * resource is not registered, CRSConnectionException when the cluster stack is not up.
 */
public class CRSResourceImpl implements CRSResource
{
    /**
     * The name is the only state. Every call goes to CRSNative and nothing is cached, so each
     * result reflects the daemon at that moment.
     */
    private final String m_name;

    /**
     * @param name the resource name, e.g. ora.db1.db
     */
    public CRSResourceImpl(String name)
    {
        // The name is not checked here. An unregistered name only fails when a call reaches the
        // daemon.
        m_name = name;
    }

    public String getName()
    {
        return m_name;
    }

    /**
     * @return the resources of the type, e.g. ora.database.type
     */
    public static List<CRSResourceImpl> getResources(String type) throws CRSException
    {
        List<CRSResourceImpl> resources = new ArrayList<CRSResourceImpl>();
        // Each name gets a new instance. Instances with equal names address the same resource.
        for (String name : CRSNative.getResources(type))
            resources.add(new CRSResourceImpl(name));
        return resources;
    }

    /**
     * Registers the resource, offline and enabled on every server; CRSException when a resource of
     * that name is registered already.
     */
    public void register(String type, Map<String, String> attrs) throws CRSException
    {
        CRSNative.register(m_name, type, attrs);
    }

    public void unregister() throws CRSException
    {
        CRSNative.unregister(m_name);
    }

    public boolean isRegistered() throws CRSException
    {
        return CRSNative.isRegistered(m_name);
    }

    /**
     * @return all attributes, NAME and TYPE among them
     */
    public Map<String, String> getAttributes() throws CRSException
    {
        return CRSNative.getAttributes(m_name);
    }

    /**
     * @return the value of the attribute; CRSAttributeNotFoundException when it is not set
     */
    public String getAttribute(String attr) throws CRSAttributeNotFoundException, CRSException
    {
        // Fetches every attribute on each call. A key that maps to null is reported like a missing
        // one.
        String value = getAttributes().get(attr);
        if (value == null)
            throw new CRSAttributeNotFoundException(PrCrMsgID.ATTRIBUTE_NOT_FOUND, m_name, attr);
        return value;
    }

    /**
     * Sets the given attributes, keeping the others; the resource stops on the servers that new
     * HOSTING_MEMBERS leave out.
     */
    public void setAttributes(Map<String, String> attrs) throws CRSException
    {
        // Only the given keys change; attributes left out keep their values.
        CRSNative.setAttributes(m_name, attrs);
    }

    /**
     * @return the servers the resource is online on
     */
    public List<String> getOnlineServers() throws CRSException
    {
        return CRSNative.getOnlineServers(m_name);
    }

    /**
     * @return the servers the resource is disabled on
     */
    public List<String> getDisabledServers() throws CRSException
    {
        return CRSNative.getDisabledServers(m_name);
    }

    /**
     * Starts the resource on the server (null: everywhere it may run); CRSException when it may
     * not run there.
     *
     * @return the servers it went online on; empty when it was online there already
     */
    public List<String> start(String server) throws CRSException
    {
        // A null server lets the daemon pick every allowed server. A non-empty result lists only
        // servers that changed state.
        return CRSNative.start(m_name, server);
    }

    /**
     * Stops the resource, and the resources that depend on it, on the server (null: everywhere).
     *
     * @return the servers it went offline on; empty when it was offline there already
     */
    public List<String> stop(String server) throws CRSException
    {
        return CRSNative.stop(m_name, server);
    }

    /**
     * Moves the resource, and the resources that depend on it, from a server it runs on to the
     * server (null: another server where it may run); CRSException when it is not running.
     *
     * @return the server it moved to
     */
    public String relocate(String server) throws CRSException
    {
        // The returned server may differ from the argument only when the argument is null.
        return CRSNative.relocate(m_name, server);
    }

    /**
     * Enables the resource on the server (null: every server).
     *
     * @return the servers it was disabled on before; empty when none
     */
    public List<String> enable(String server) throws CRSException
    {
        return CRSNative.enable(m_name, server);
    }

    /**
     * Disables the resource on the server (null: every server): it does not start there.
     *
     * @return the servers it was enabled on before; empty when none
     */
    public List<String> disable(String server) throws CRSException
    {
        return CRSNative.disable(m_name, server);
    }

    /**
     * @return for each instance of the resource, the server it last ran on
     */
    public HashMap<String, String> fetchLastServers() throws CRSException
    {
        return CRSNative.getLastServers(m_name);
    }
}
