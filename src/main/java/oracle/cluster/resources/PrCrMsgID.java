package oracle.cluster.resources;

import oracle.ops.mgmt.nls.MessageKey;

/**
 * Ids of the what-if messages; their texts are in the PrCrMsg bundles.
 */
public enum PrCrMsgID implements MessageKey
{
    WHATIF_RETURNED_ERROR("1001"),
    WHATIF_FAILED("1002");

    /**
     * The facility of these messages.
     */
    public static final String facility = "PrCr";

    /**
     * The key of the message in the bundles.
     */
    public final String ID;

    PrCrMsgID(String id)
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
