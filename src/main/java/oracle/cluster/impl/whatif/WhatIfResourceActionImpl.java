package oracle.cluster.impl.whatif;

import java.util.List;
import oracle.cluster.whatif.WhatIfResourceAction;

/**
 * A change of state of a resource, merged from the raw actions of a plan.
 */
public class WhatIfResourceActionImpl implements WhatIfResourceAction
{
    public WhatIfResourceActionImpl(String resName, String instId, String finalServer, String initialServer, boolean isMandatory,
            String finalState, String finalTarget, String initialState, String initialTarget, String stateOnInitialServer)
    {
        throw new UnsupportedOperationException();
    }

    public String resourceName()
    {
        throw new UnsupportedOperationException();
    }

    public String instanceId()
    {
        throw new UnsupportedOperationException();
    }

    public String getUDResName()
    {
        throw new UnsupportedOperationException();
    }

    public ResourceType getResourceType()
    {
        throw new UnsupportedOperationException();
    }

    public void addServer(String server)
    {
        throw new UnsupportedOperationException();
    }

    public boolean isSameResourceAction(WhatIfResourceActionImpl other)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<String> serverName()
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<ResourceFinalState> finalState()
    {
        throw new UnsupportedOperationException();
    }
}
