package oracle.cluster.impl.whatif;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.cluster.common.SoftwareModule;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.crs.CRSException;
import oracle.cluster.impl.SoftwareModuleImpl;
import oracle.cluster.impl.crs.CRSAttributeNotFoundException;
import oracle.cluster.impl.crs.ResourceAttribute;
import oracle.cluster.util.NotExistsException;
import oracle.cluster.whatif.WhatIfResourceEvent;

/**
 * An operation on a resource: first entity the resource name, second the node (null: every
 * node). The attributes are those the cluster daemon holds for localRes when given, else for the
 * resource; an Add without localRes starts with none, for the caller to add.
 */
public class WhatIfResourceEventImpl extends WhatIfOperationEventImpl implements WhatIfResourceEvent
{
    public WhatIfResourceEventImpl(SoftwareModule resource, WhatIfResourceOperation op, String nodeName, boolean force,
            SoftwareModule localRes) throws NotExistsException, CRSAttributeNotFoundException, CRSException, SoftwareModuleException
    {
        // The module must be a SoftwareModuleImpl, else the cast throws ClassCastException.
        super(resourceName(resource), op == WhatIfResourceOperation.Add && localRes == null ? new ArrayList<ResourceAttribute>()
            : attributes(((SoftwareModuleImpl) (localRes != null ? localRes : resource)).crsResource().getAttributes()),
            nodeName, force, op);
    }

    /**
     * @return the CRS resource name of the module
     */
    static String resourceName(SoftwareModule module)
    {
        // The module must be a SoftwareModuleImpl, else the cast throws ClassCastException.
        return ((SoftwareModuleImpl) module).crsResource().getName();
    }

    /**
     * @return the attributes as a list that can be changed
     */
    static List<ResourceAttribute> attributes(Map<String, String> attrs)
    {
        // A new list, so callers can add or change attributes without touching the map; the order
        // is the map's.
        List<ResourceAttribute> list = new ArrayList<ResourceAttribute>();
        for (Map.Entry<String, String> e : attrs.entrySet())
            list.add(new ResourceAttribute(e.getKey(), e.getValue()));
        return list;
    }
}
