package oracle.cluster.resources;

import oracle.ops.mgmt.nls.MessageKey;

/**
 * Ids of the credentials and HA NFS argument messages; their texts are in the PrCcMsg bundles.
 */
public enum PrCcMsgID implements MessageKey
{
    /**
     * Each ID is the key of one PrCcMsg row and must be unique there. The same digits also key
     * rows of the other families.
     */
    INVALID_PARAM_VALUE("1001"),
    PARAM_CANNOT_BE_NULL("1002"),
    FILE_NOT_READABLE("1100"),
    SECTION_NOT_FOUND("1101"),
    PROPERTY_NOT_SET("1102"),
    INVALID_ASM_PROPERTY("1103"),
    CREDENTIALS_NOT_FOUND("1104"),
    WALLET_NOT_FOUND("1105"),
    FILE_NOT_WRITTEN("1106"),
    CLIENT_DATA_NOT_FOUND("1107"),
    SECRETS_MISMATCH("1108");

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
