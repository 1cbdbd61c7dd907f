package oracle.cluster.impl.whatif;

import java.util.List;
import oracle.cluster.common.SoftwareModule;
import oracle.cluster.impl.crs.ResourceAttribute;
import oracle.cluster.whatif.WhatIfResourceFailedEvent;

/**
 * The failure of a resource.
 */
public class WhatIfResourceFailedEventImpl extends WhatIfEventImpl implements WhatIfResourceFailedEvent
{
    public WhatIfResourceFailedEventImpl(SoftwareModule resource, WhatIfResourceFailedReason reason, String serverName,
            List<ResourceAttribute> attrs)
    {
        throw new UnsupportedOperationException();
    }
}
