package oracle.cluster.resources;

import oracle.ops.mgmt.nls.MessageKey;

/**
 * Ids of the internal messages; their texts are in the PrCtMsg bundles.
 */
public enum PrCtMsgID implements MessageKey
{
    /**
     * The id 1001 keys a row in every family here, so the facility PrCt is needed to name this
     * message.
     */
    UNEXPECTED_INTERNAL_ERROR("1001");

    /**
     * The facility of these messages.
     */
    public static final String facility = "PrCt";

    /**
     * The key of the message in the bundles.
     */
    public final String ID;

    PrCtMsgID(String id)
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
