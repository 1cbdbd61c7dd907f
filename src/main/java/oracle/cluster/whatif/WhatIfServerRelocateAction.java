package oracle.cluster.whatif;

/**
 * A server that would move between server pools.
 */
public interface WhatIfServerRelocateAction extends WhatIfAction
{
    /**
     * @return the server
     */
    String serverName();

    /**
     * @return the pools it would leave; empty when it joins the cluster
     */
    String fromPools();

    /**
     * @return the pools it would join; empty when it leaves the cluster
     */
    String toPools();
}
