package oracle.cluster.resources;

import oracle.ops.mgmt.nls.MessageKey;

/**
 * Ids of the privileged channel messages; their texts are in the PrCzMsg bundles.
 */
public enum PrCzMsgID implements MessageKey
{
    INVALID_PLATFORM("1001");

    /**
     * The facility of these messages.
     */
    public static final String facility = "PrCz";

    /**
     * The key of the message in the bundles.
     */
    public final String ID;

    PrCzMsgID(String id)
    {
        ID = id;
    }

    @Override
    public String getID()
    {
        return ID;
    }

    @Override
    public String getFacility()
    {
        return facility;
    }
}
