package oracle.cluster.impl.whatif;

import java.util.ArrayList;

import oracle.cluster.impl.crs.ResourceAttribute;
import oracle.cluster.whatif.WhatIfActivePolicyEvent;

/**
 * A change of the active configuration policy: first entity the policy name.
 */
public class WhatIfActivePolicyEventImpl extends WhatIfOperationEventImpl implements WhatIfActivePolicyEvent
{
    public WhatIfActivePolicyEventImpl(String policyName, WhatIfServerOperation op, boolean force)
    {
        // A policy change has no attributes and no second entity.
        super(policyName, new ArrayList<ResourceAttribute>(), null, force, op);
    }
}
