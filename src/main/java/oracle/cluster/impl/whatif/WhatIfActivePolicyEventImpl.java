package oracle.cluster.impl.whatif;

import oracle.cluster.whatif.WhatIfActivePolicyEvent;

/**
 * A change of the active configuration policy.
 */
public class WhatIfActivePolicyEventImpl extends WhatIfEventImpl implements WhatIfActivePolicyEvent
{
    public WhatIfActivePolicyEventImpl(String policyName, WhatIfServerOperation op, boolean force)
    {
        throw new UnsupportedOperationException();
    }
}
