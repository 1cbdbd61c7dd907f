package oracle.cluster.impl.whatif;

import java.util.List;
import oracle.cluster.common.SoftwareModule;
import oracle.cluster.impl.crs.ResourceAttribute;
import oracle.cluster.whatif.WhatIfResourceFailedEvent;

/**
 * The failure of a resource: first entity the resource name, second the server it fails on
 * (null: every server it runs on).
 */
public class WhatIfResourceFailedEventImpl extends WhatIfOperationEventImpl implements WhatIfResourceFailedEvent
{
    public WhatIfResourceFailedEventImpl(SoftwareModule resource, WhatIfResourceFailedReason reason, String serverName,
            List<ResourceAttribute> attrs)
    {
        // Force is always false, and the reason is kept as the operation. The attributes are kept
        // as given.
        super(WhatIfResourceEventImpl.resourceName(resource), attrs, serverName, false, reason);
    }
}
