/*
 * ManageableEntityException subtype with no extra state, built from a message key, a cause or
 * both, plus message arguments.
 */
package oracle.cluster.util;

import oracle.cluster.common.ManageableEntityException;
import oracle.ops.mgmt.nls.MessageKey;

/**
 * An upgrade step failed.
 */
public class UpgradeException extends ManageableEntityException
{
    public UpgradeException(MessageKey key, Object... args)
    {
        super(key, args);
    }

    public UpgradeException(MessageKey key, Throwable cause, Object... args)
    {
        super(key, cause, args);
    }

    /**
     * Only the cause goes to the superclass here.
     */
    public UpgradeException(Throwable cause)
    {
        super(cause);
    }
}
