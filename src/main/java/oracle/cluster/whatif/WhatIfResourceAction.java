package oracle.cluster.whatif;

import java.util.List;

/**
 * A change of state of a resource that a what-if event would cause.
 */
public interface WhatIfResourceAction extends WhatIfAction
{
    /**
     * @return the CRS name of the resource
     */
    String resourceName();

    /**
     * @return the servers the resource would run on, or for OFFLINE those it would leave; the
     * live list
     */
    List<String> serverName();

    /**
     * @return the states the resource would end in
     */
    List<ResourceFinalState> finalState();

    /**
     * The kinds of resource an action names.
     */
    public enum ResourceType
    {
        DATABASE,
        SERVICE,
        /** any other resource */
        OTHER
    }

    /**
     * The states a resource can end in.
     */
    public enum ResourceFinalState
    {
        /**
         * The resource would run on the servers that serverName lists.
         */
        ONLINE,
        /**
         * The resource would leave the servers that serverName lists.
         */
        OFFLINE
    }
}
