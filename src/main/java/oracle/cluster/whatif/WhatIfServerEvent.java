package oracle.cluster.whatif;

/**
 * An operation on a server.
 */
public interface WhatIfServerEvent extends WhatIfEvent
{
    /**
     * The operations on a server.
     */
    public enum WhatIfServerOperation
    {
        /**
         * These are the operations a server event reports through getOperation.
         */
        Add,
        Relocate,
        Remove
    }
}
