/*
 * Reports a failed OC4J container operation; a key plus a Throwable binds to the cause
 * constructor, the more specific overload, rather than becoming a message argument.
 */
package oracle.cluster.oc4j;

import oracle.cluster.common.SoftwareModuleException;
import oracle.ops.mgmt.nls.MessageKey;

/**
 * An operation on the OC4J container failed.
 */
public class OC4JException extends SoftwareModuleException
{
    public OC4JException(MessageKey key, Object... args)
    {
        super(key, args);
    }

    public OC4JException(MessageKey key, Throwable cause, Object... args)
    {
        super(key, cause, args);
    }

    public OC4JException(Throwable cause)
    {
        super(cause);
    }
}
