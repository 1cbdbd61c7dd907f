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

    /**
     * Merges the actions of another plan into this one: an action for a resource already here
     * only adds its servers.
     */
    void addActionPlan(WhatIfActionPlan plan) throws WhatIfException;
}
