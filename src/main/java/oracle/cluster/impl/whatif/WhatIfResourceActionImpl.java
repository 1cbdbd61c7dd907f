package oracle.cluster.impl.whatif;

import java.util.ArrayList;
import java.util.List;
import oracle.cluster.whatif.WhatIfResourceAction;

/**
 * A change of state of a resource, merged from the raw actions of a plan. The resource name
 * tells its kind: ora.&lt;db&gt;.db a database, ora.&lt;db&gt;.&lt;service&gt;.svc a service.
 */
public class WhatIfResourceActionImpl implements WhatIfResourceAction
{
    private final String m_resName;
    private final String m_instId;
    private final List<String> m_servers = new ArrayList<String>();
    private final List<ResourceFinalState> m_finalStates = new ArrayList<ResourceFinalState>();

    /**
     * Keeps the resource, the instance, the final server (when not empty) and the final state
     * (when not empty).
     */
    public WhatIfResourceActionImpl(String resName, String instId, String finalServer, String initialServer, boolean isMandatory,
            String finalState, String finalTarget, String initialState, String initialTarget, String stateOnInitialServer)
    {
        m_resName = resName;
        m_instId = instId;
        // A blank server or state leaves its list empty rather than holding an empty entry.
        if (finalServer != null && !finalServer.trim().isEmpty())
            m_servers.add(finalServer);
        if (finalState != null && !finalState.trim().isEmpty())
            m_finalStates.add(ResourceFinalState.valueOf(finalState.trim()));
    }

    public String resourceName()
    {
        return m_resName;
    }

    public String instanceId()
    {
        return m_instId;
    }

    /**
     * @return the database unique name of a database, the service name of a service, else the
     * resource name
     */
    public String getUDResName()
    {
        // ora.orcl.db gives orcl; ora.orcl.sales.svc gives sales.
        String[] parts = m_resName.split("\\.");
        switch (getResourceType())
        {
            case DATABASE:
                return parts[1];
            case SERVICE:
                return parts[2];
            default:
                return m_resName;
        }
    }

    public ResourceType getResourceType()
    {
        String[] parts = m_resName.split("\\.");
        // Counts parts, so ora.orcl.db is a database and ora.orcl.sales.svc a service; any other
        // shape is OTHER.
        if (parts.length == 3 && parts[2].equals("db"))
            return ResourceType.DATABASE;
        if (parts.length == 4 && parts[3].equals("svc"))
            return ResourceType.SERVICE;
        return ResourceType.OTHER;
    }

    /**
     * Merging actions adds the server of each merged action to this one.
     */
    public void addServer(String server)
    {
        m_servers.add(server);
    }

    /**
     * @return true when both actions are about the same resource ending in the same states
     */
    public boolean isSameResourceAction(WhatIfResourceActionImpl other)
    {
        // Instance and servers are left out, so actions differing only in them count as one.
        return m_resName.equals(other.m_resName) && m_finalStates.equals(other.m_finalStates);
    }

    @Override
    public List<String> serverName()
    {
        // The list itself is returned, so changes by the caller show here.
        return m_servers;
    }

    @Override
    public List<ResourceFinalState> finalState()
    {
        return m_finalStates;
    }
}
