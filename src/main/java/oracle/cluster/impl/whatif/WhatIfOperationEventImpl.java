package oracle.cluster.impl.whatif;

import java.util.List;

import oracle.cluster.impl.crs.ResourceAttribute;

/**
 * A what-if event with its operation and force flag, the base of the five kinds of event.
 */
abstract class WhatIfOperationEventImpl extends WhatIfEventImpl
{
    /**
     * Object because each kind of event keeps its own type here: a resource, server or pool
     * operation, or a failure reason.
     */
    private final Object m_op;

    WhatIfOperationEventImpl(String fEntityName, List<ResourceAttribute> attr, String sEntityName, boolean force, Object op)
    {
        super(fEntityName, attr, sEntityName, force);
        m_op = op;
    }

    @Override
    public Object getOperation()
    {
        return m_op;
    }
}
