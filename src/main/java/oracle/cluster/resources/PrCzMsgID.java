package oracle.cluster.resources;

import oracle.ops.mgmt.nls.MessageKey;

/**
 * Ids of the privileged channel messages; their texts are in the PrCzMsg bundles.
 */
public enum PrCzMsgID implements MessageKey
{
    /**
     * Each ID keys one PrCzMsg row. 1001 stands alone, and the host messages start at 1100.
     */
    INVALID_PLATFORM("1001"),
    OPERATION_FAILED_ON_HOSTS("1100"),
    HOST_ERROR("1101"),
    COMMAND_TIMED_OUT("1102"),
    COMMAND_EXIT_STATUS("1103"),
    UTILITY_NOT_FOUND("1104");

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
