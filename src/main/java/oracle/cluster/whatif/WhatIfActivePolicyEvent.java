package oracle.cluster.whatif;

/**
 * A change of the active configuration policy.
 */
public interface WhatIfActivePolicyEvent extends WhatIfEvent
{
    /**
     * The operations on the active policy.
     */
    public enum WhatIfServerOperation
    {
        /**
         * This is the only operation listed for the active policy.
         */
        Activate
    }
}
