package oracle.cluster.impl.whatif;

import oracle.cluster.whatif.WhatIfServerRelocateAction;

/**
 * A server that would move between server pools.
 */
public class WhatIfServerRelocateActionImpl implements WhatIfServerRelocateAction
{
    public WhatIfServerRelocateActionImpl(String serverName, String fromPools, String toPools)
    {
        throw new UnsupportedOperationException();
    }
}
