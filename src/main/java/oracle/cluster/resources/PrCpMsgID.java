package oracle.cluster.resources;

import oracle.ops.mgmt.nls.MessageKey;

/**
 * Ids of the configuration policy messages; their texts are in the PrCpMsg bundles.
 */
public enum PrCpMsgID implements MessageKey
{
    /**
     * Each ID keys one PrCpMsg row, and the two must agree exactly.
     */
    DUPLICATE_SERVER_POOLS_FOUND_FOR_POLICYSET("1001"),
    DUPLICATE_SERVER_POOLS_FOUND_FOR_POLICY("1002"),
    INVALID_SERVER_POOL_LIST("1003"),
    DUPLICATE_POLICIES_FOUND("1004"),
    POLICYSET_INPUT_VALIDATION_FAILED("1005"),
    INVALID_PARAMETER("1006"),
    POLICYSET_RETRIEVAL_FAILED("1007"),
    INCONSISTENT_POLICIES_EXIST("1008"),
    INVALID_RESOURCE_LIST("1009"),
    DUMMY("1999"),
    /**
     * This constant is declared after 1999, so ordinal order is not id order. Do not derive ids
     * from the order of values().
     */
    POLICY_NOT_IN_SET("1100");

    /**
     * The facility of these messages.
     */
    public static final String facility = "PrCp";

    /**
     * The key of the message in the bundles.
     */
    public final String ID;

    PrCpMsgID(String id)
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
