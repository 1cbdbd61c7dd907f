package oracle.cluster.resources;

import oracle.ops.mgmt.nls.MessageKey;

/**
 * Ids of the credentials and HA NFS argument messages; their texts are in the PrCcMsg bundles.
 */
public enum PrCcMsgID implements MessageKey
{
    INVALID_PARAM_VALUE("1001"),
    PARAM_CANNOT_BE_NULL("1002");

    /**
     * The facility of these messages.
     */
    public static final String facility = "PrCc";

    /**
     * The key of the message in the bundles.
     */
    public final String ID;

    PrCcMsgID(String id)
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
