package oracle.cluster.whatif;

/**
 * An operation on a server pool.
 */
public interface WhatIfServerPoolEvent extends WhatIfEvent
{
    /**
     * The operations on a server pool.
     */
    public enum WhatIfServerPoolOperation
    {
        /**
         * These are the operations a pool event reports through getOperation.
         */
        Add,
        Modify,
        Remove
    }
}
