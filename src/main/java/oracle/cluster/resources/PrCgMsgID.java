package oracle.cluster.resources;

import oracle.ops.mgmt.nls.MessageKey;

/**
 * Ids of the interrupt handler messages; their texts are in the PrCgMsg bundles.
 */
public enum PrCgMsgID implements MessageKey
{
    /**
     * The id 1001 also keys a row in each other family, so the id alone does not name one message.
     */
    INTERNAL_ERROR("1001");

    /**
     * The facility of these messages.
     */
    public static final String facility = "PrCg";

    /**
     * The key of the message in the bundles.
     */
    public final String ID;

    PrCgMsgID(String id)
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
