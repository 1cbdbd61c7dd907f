package oracle.cluster.impl.whatif;

import oracle.cluster.whatif.WhatIfResult;

/**
 * The outcome of a what-if evaluation.
 */
public class WhatIfResultImpl extends WhatIfActionPlanImpl implements WhatIfResult
{
}
