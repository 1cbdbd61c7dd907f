package oracle.cluster.whatif;

import java.util.List;

/**
 * The actions that a what-if event would cause.
 */
public interface WhatIfActionPlan
{
    /**
     * @return the actions of the plan
     */
    List<WhatIfAction> actions();
}
