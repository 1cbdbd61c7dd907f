/*
 * Holds one server's move between pools from a what-if plan as three strings set once by the
 * constructor and returned unchanged by the accessors.
 */
package oracle.cluster.impl.whatif;

import oracle.cluster.whatif.WhatIfServerRelocateAction;

/**
 * A server that would move between server pools.
 */
public class WhatIfServerRelocateActionImpl implements WhatIfServerRelocateAction
{
    private final String m_serverName;
    /**
     * Each side is one string as given; nothing here splits or checks the pool list.
     */
    private final String m_fromPools;
    private final String m_toPools;

    public WhatIfServerRelocateActionImpl(String serverName, String fromPools, String toPools)
    {
        m_serverName = serverName;
        m_fromPools = fromPools;
        m_toPools = toPools;
    }

    @Override
    public String serverName()
    {
        return m_serverName;
    }

    @Override
    public String fromPools()
    {
        return m_fromPools;
    }

    @Override
    public String toPools()
    {
        return m_toPools;
    }
}
