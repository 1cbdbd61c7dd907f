package oracle.cluster.impl.whatif;

import oracle.cluster.common.SoftwareModule;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.crs.CRSException;
import oracle.cluster.impl.crs.CRSAttributeNotFoundException;
import oracle.cluster.util.NotExistsException;
import oracle.cluster.whatif.WhatIfResourceEvent;

/**
 * An operation on a resource.
 */
public class WhatIfResourceEventImpl extends WhatIfEventImpl implements WhatIfResourceEvent
{
    public WhatIfResourceEventImpl(SoftwareModule resource, WhatIfResourceOperation op, String nodeName, boolean force,
            SoftwareModule localRes) throws NotExistsException, CRSAttributeNotFoundException, CRSException, SoftwareModuleException
    {
        throw new UnsupportedOperationException();
    }
}
