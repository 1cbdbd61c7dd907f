package oracle.cluster.whatif;

/**
 * The outcome of a what-if evaluation.
 */
public interface WhatIfResult extends WhatIfActionPlan
{
}
