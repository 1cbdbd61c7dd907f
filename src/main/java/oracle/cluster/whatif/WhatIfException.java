/*
 * Exception declared by WhatIfActionPlan.addActionPlan; its constructors forward everything to
 * ManageableEntityException.
 */
package oracle.cluster.whatif;

import oracle.cluster.common.ManageableEntityException;
import oracle.ops.mgmt.nls.MessageKey;

/**
 * A what-if evaluation failed.
 */
public class WhatIfException extends ManageableEntityException
{
    /**
     * Arguments after the key reach the superclass as one Object array.
     */
    public WhatIfException(MessageKey key, Object... args)
    {
        super(key, args);
    }

    public WhatIfException(MessageKey key, Throwable cause, Object... args)
    {
        super(key, cause, args);
    }

    public WhatIfException(Throwable cause)
    {
        super(cause);
    }
}
