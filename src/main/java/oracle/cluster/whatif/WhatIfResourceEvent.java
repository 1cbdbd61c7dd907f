package oracle.cluster.whatif;

/**
 * An operation on a resource.
 */
public interface WhatIfResourceEvent extends WhatIfEvent
{
    /**
     * The operations on a resource.
     */
    public enum WhatIfResourceOperation
    {
        /**
         * These are the operations a resource event reports through getOperation.
         */
        Add,
        Modify,
        Start,
        Stop,
        Relocate
    }
}
