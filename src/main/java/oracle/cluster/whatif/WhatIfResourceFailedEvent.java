package oracle.cluster.whatif;

/**
 * The failure of a resource.
 */
public interface WhatIfResourceFailedEvent extends WhatIfEvent
{
    /**
     * Why a resource fails.
     */
    public enum WhatIfResourceFailedReason
    {
        /**
         * This is the only failure reason listed for a resource.
         */
        Failure
    }
}
