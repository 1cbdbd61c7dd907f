/*
 * Lists the ids of the what-if and cluster daemon messages; each constant carries the string under
 * which the PrCrMsg bundles hold its text, and every constant reports the facility PrCr.
 */
package oracle.cluster.resources;

import oracle.ops.mgmt.nls.MessageKey;

/**
 * Ids of the what-if and cluster daemon messages; their texts are in the PrCrMsg bundles.
 */
public enum PrCrMsgID implements MessageKey
{
    /**
     * The IDs are unique strings grouped by hundreds: 10xx for what-if, 11xx for cluster daemon
     * entities, 12xx for CHA and 13xx for HAVIP and HA NFS. A duplicate ID would make two
     * constants share one bundle row.
     */
    WHATIF_RETURNED_ERROR("1001"),
    WHATIF_FAILED("1002"),
    CRS_NOT_RUNNING("1100"),
    RESOURCE_NOT_REGISTERED("1101"),
    RESOURCE_ALREADY_REGISTERED("1102"),
    SERVER_NOT_FOUND("1103"),
    SERVER_ALREADY_EXISTS("1104"),
    SERVER_POOL_NOT_FOUND("1105"),
    SERVER_POOL_ALREADY_EXISTS("1106"),
    ATTRIBUTE_NOT_FOUND("1107"),
    RESOURCE_CANNOT_START("1108"),
    RESOURCE_NOT_RUNNING("1109"),
    RESOURCE_ALREADY_RUNNING("1110"),
    RESOURCE_ALREADY_ENABLED("1111"),
    RESOURCE_ALREADY_DISABLED("1112"),
    POLICY_NOT_FOUND("1113"),
    NO_VERSION("1114"),
    FAILED_ON_NODES("1115"),
    CHA_NOT_RUNNING_ON_NODE("1200"),
    CHA_RUNNING("1201"),
    ALREADY_MONITORED("1202"),
    NOT_MONITORED("1203"),
    DBURL_NOT_SET("1204"),
    DB_CONNECT_FAILED("1205"),
    ADDRESS_IN_USE("1300"),
    INVALID_ADDRESS("1301"),
    NO_RESOURCE_WITH_ATTRIBUTE("1302"),
    ATTRIBUTE_VALUE_TAKEN("1303"),
    RESOURCE_RUNNING_NO_FORCE("1304"),
    EXPORTS_FAILED("1305"),
    AMBIGUOUS_NFS_NAME("1306");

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
