package oracle.cluster.impl.crs.cops;

import java.util.List;

import oracle.cluster.impl.crs.ResourceAttribute;
import oracle.cluster.impl.whatif.WhatIfActionPlanImpl;

/**
 * A what-if request to the cluster daemon: the event, and the plan its actions are written into.
 */
public class WhatIf
{
    /**
     * The operations a what-if request can ask about.
     */
    public enum Operation
    {
        RES_ADD,
        RES_MOD,
        RES_START,
        RES_STOP,
        RES_RELOCATE,
        RES_FAIL,
        SRVPOOL_ADD,
        SRVPOOL_MOD,
        SRVPOOL_REMOVE,
        SRVR_ADD,
        SRVR_RELOCATE,
        SRVR_REMOVE,
        ACTPOLICY_SET
    }

    private final String m_firstEntity;
    private final Operation m_operation;
    private final String m_secondEntity;
    private final boolean m_flag;
    private final List<ResourceAttribute> m_attributes;
    private final WhatIfActionPlanImpl m_result;
    private final List<ResourceAttribute> m_overAttributes;

    /**
     * Nothing is checked or copied. The lists and the plan are kept as passed, so actions written
     * into the plan are seen by whoever passed it.
     */
    public WhatIf(String firstEntity, Operation operation, String secondEntity, boolean flag,
            List<ResourceAttribute> attributes, WhatIfActionPlanImpl result, List<ResourceAttribute> overAttributes)
    {
        m_firstEntity = firstEntity;
        m_operation = operation;
        m_secondEntity = secondEntity;
        m_flag = flag;
        m_attributes = attributes;
        m_result = result;
        // May differ from m_attributes; getOverAttributes documents that these take precedence
        // over the event's own.
        m_overAttributes = overAttributes;
    }

    /** @return the name of the resource, server, server pool or policy the event is about */
    public String getFirstEntity()
    {
        return m_firstEntity;
    }

    /** @return the operation asked about */
    public Operation getOperation()
    {
        return m_operation;
    }

    /** @return the node, server pool or server of the event, or null */
    public String getSecondEntity()
    {
        // Null when the operation concerns only the first entity.
        return m_secondEntity;
    }

    /** @return the attributes of the event */
    public List<ResourceAttribute> getAttributes()
    {
        return m_attributes;
    }

    /** @return the plan the actions are written into */
    public WhatIfActionPlanImpl getResult()
    {
        return m_result;
    }

    /** @return the attributes that override those of the event */
    public List<ResourceAttribute> getOverAttributes()
    {
        return m_overAttributes;
    }
}
