package oracle.cluster.impl.whatif;

import java.util.ArrayList;

import oracle.cluster.impl.crs.ResourceAttribute;
import oracle.cluster.server.Server;
import oracle.cluster.whatif.WhatIfServerEvent;

/**
 * An operation on a server: first entity the server name, second the server pool it goes to.
 */
public class WhatIfServerEventImpl extends WhatIfOperationEventImpl implements WhatIfServerEvent
{
    public WhatIfServerEventImpl(Server server, WhatIfServerOperation op)
    {
        // No target pool: the second entity is null.
        this(server, op, null);
    }

    public WhatIfServerEventImpl(Server server, WhatIfServerOperation op, String poolName)
    {
        // A server event has no attributes and is never forced.
        super(server.getName(), new ArrayList<ResourceAttribute>(), poolName, false, op);
    }
}
