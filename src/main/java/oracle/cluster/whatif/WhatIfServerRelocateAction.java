package oracle.cluster.whatif;

/**
 * A server that would move between server pools.
 */
public interface WhatIfServerRelocateAction extends WhatIfAction
{
}
