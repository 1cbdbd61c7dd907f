package oracle.cluster.impl.whatif;

import oracle.cluster.server.Server;
import oracle.cluster.whatif.WhatIfServerEvent;

/**
 * An operation on a server.
 */
public class WhatIfServerEventImpl extends WhatIfEventImpl implements WhatIfServerEvent
{
    public WhatIfServerEventImpl(Server server, WhatIfServerOperation op)
    {
        throw new UnsupportedOperationException();
    }

    public WhatIfServerEventImpl(Server server, WhatIfServerOperation op, String poolName)
    {
        throw new UnsupportedOperationException();
    }
}
