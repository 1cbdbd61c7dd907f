/*
 * Serves the English texts of the what-if and cluster daemon messages: each row maps a PrCrMsgID
 * id string to a message, a cause and an action, in that order. The rows follow the id ranges of
 * the enum: 1001 and 1002 for what-if evaluation; 1100 to 1115 for the resources, servers, server
 * pools, policies and nodes known to the cluster daemon; 1200 to 1205 for CHA and its management
 * database; and 1300 to 1306 for HAVIP addresses and HA NFS exports. Each of the 31 enum constants
 * has exactly one row, keyed by its ID.
 */
package oracle.cluster.resources;

import java.util.ListResourceBundle;

/**
 * English base bundle of the PrCrMsg family (what-if and cluster daemon messages).
 * Locale bundles fall back to it for the keys they do not hold.
 */
public class PrCrMsg extends ListResourceBundle
{
    /**
     * The messages take zero to three arguments. WHATIF_FAILED, CRS_NOT_RUNNING and DBURL_NOT_SET
     * take none, and NO_RESOURCE_WITH_ATTRIBUTE and ATTRIBUTE_VALUE_TAKEN take three:
     * ATTRIBUTE_VALUE_TAKEN with ("res1", "PORT", "8080") reads "Resource res1 has PORT set to
     * 8080 already". Under MessageFormat a missing argument leaves its placeholder as literal
     * text, so FAILED_ON_NODES given only "res1" reads "The operation on res1 failed on nodes
     * {1}". No text here holds an apostrophe; a new one would need doubling, because MessageFormat
     * treats a single quote as the start of quoted text.
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the shared static array, not a copy. Each value is a String[3]: index 0 is the
        // message, index 1 is the cause, starting "*Cause: ", and index 2 is the action, starting
        // "*Action: ". Callers must read the values with getStringArray or getObject, because
        // getString throws ClassCastException on a value that is not a String.
        return contents;
    }

    /**
     * Each row pairs a message id with its message, cause and action. The {n} placeholders are
     * MessageFormat argument indexes.
     */
    private static final Object[][] contents =
        {
            {PrCrMsgID.WHATIF_RETURNED_ERROR.ID, new String[]{"The what-if evaluation returned an error: {0}", "*Cause: The cluster could not evaluate the event.", "*Action: Correct the event described in the message and try again."}},
            {PrCrMsgID.WHATIF_FAILED.ID, new String[]{"The what-if evaluation failed", "*Cause: The cluster daemon could not be asked to evaluate the event.", "*Action: Look at the accompanying message, make sure the cluster stack is running and try again."}},
            {PrCrMsgID.CRS_NOT_RUNNING.ID, new String[]{"The cluster stack is not running", "*Cause: The cluster daemon could not be reached.", "*Action: Start the cluster stack and try again."}},
            {PrCrMsgID.RESOURCE_NOT_REGISTERED.ID, new String[]{"Resource {0} is not registered with the cluster", "*Cause: No resource of that name is known to the cluster daemon.", "*Action: Check the name, or register the resource first."}},
            {PrCrMsgID.RESOURCE_ALREADY_REGISTERED.ID, new String[]{"Resource {0} is already registered with the cluster", "*Cause: A resource of that name is known to the cluster daemon.", "*Action: Choose another name, or remove the resource first."}},
            {PrCrMsgID.SERVER_NOT_FOUND.ID, new String[]{"{0} is not a server of the cluster", "*Cause: The name is not one of the servers of the cluster.", "*Action: Use the name of a server of the cluster."}},
            {PrCrMsgID.SERVER_ALREADY_EXISTS.ID, new String[]{"{0} is already a server of the cluster", "*Cause: The server to be added is in the cluster already.", "*Action: Use the name of a server that is not in the cluster."}},
            {PrCrMsgID.SERVER_POOL_NOT_FOUND.ID, new String[]{"Server pool {0} does not exist", "*Cause: No server pool of that name is known to the cluster daemon.", "*Action: Check the name of the server pool."}},
            {PrCrMsgID.SERVER_POOL_ALREADY_EXISTS.ID, new String[]{"Server pool {0} already exists", "*Cause: A server pool of that name is known to the cluster daemon.", "*Action: Choose another name, or remove the server pool first."}},
            {PrCrMsgID.ATTRIBUTE_NOT_FOUND.ID, new String[]{"Resource {0} has no attribute {1}", "*Cause: The attribute is not set for the resource.", "*Action: Set the attribute, or ask for another one."}},
            {PrCrMsgID.RESOURCE_CANNOT_START.ID, new String[]{"Resource {0} cannot run on {1}", "*Cause: The resource is disabled on the server or servers named, or they are not among its hosting members.", "*Action: Enable the resource there, or start it on another server."}},
            {PrCrMsgID.RESOURCE_NOT_RUNNING.ID, new String[]{"Resource {0} is not running", "*Cause: The resource is offline on the servers concerned.", "*Action: Start the resource first, if needed."}},
            {PrCrMsgID.RESOURCE_ALREADY_RUNNING.ID, new String[]{"Resource {0} is already running", "*Cause: The resource is online on the servers concerned.", "*Action: None."}},
            {PrCrMsgID.RESOURCE_ALREADY_ENABLED.ID, new String[]{"Resource {0} is already enabled", "*Cause: The resource is enabled on the servers concerned.", "*Action: None."}},
            {PrCrMsgID.RESOURCE_ALREADY_DISABLED.ID, new String[]{"Resource {0} is already disabled", "*Cause: The resource is disabled on the servers concerned.", "*Action: None."}},
            {PrCrMsgID.POLICY_NOT_FOUND.ID, new String[]{"Policy {0} is not in the stored policy set", "*Cause: The cluster daemon holds no policy of that name.", "*Action: Use the name of a stored policy."}},
            {PrCrMsgID.NO_VERSION.ID, new String[]{"No version is recorded for resource {0}", "*Cause: The resource has no version attribute.", "*Action: Set the version attribute of the resource."}},
            {PrCrMsgID.FAILED_ON_NODES.ID, new String[]{"The operation on {0} failed on nodes {1}", "*Cause: The operation succeeded on some nodes and failed on the others.", "*Action: Look at the accompanying message, correct the problem on those nodes and try again there."}},
            {PrCrMsgID.CHA_NOT_RUNNING_ON_NODE.ID, new String[]{"CHA is not running on node {0}", "*Cause: The CHA resource is offline on the node.", "*Action: Start CHA on the node."}},
            {PrCrMsgID.CHA_RUNNING.ID, new String[]{"CHA resource {0} cannot be removed while it is running", "*Cause: The CHA resource is online on some node.", "*Action: Stop CHA first, or remove it with force."}},
            {PrCrMsgID.ALREADY_MONITORED.ID, new String[]{"CHA already monitors {0} at scope {1}", "*Cause: The target is monitored at that scope already.", "*Action: None."}},
            {PrCrMsgID.NOT_MONITORED.ID, new String[]{"CHA does not monitor {0} at scope {1}", "*Cause: The target is not monitored at that scope.", "*Action: Check the target and the scope, cluster, server pool or node, it was monitored at."}},
            {PrCrMsgID.DBURL_NOT_SET.ID, new String[]{"The location of the management database is not set", "*Cause: The system property srvm.cha.dburl has no value.", "*Action: Set srvm.cha.dburl to the JDBC URL of the management database."}},
            {PrCrMsgID.DB_CONNECT_FAILED.ID, new String[]{"Cannot connect to the management database at {0}", "*Cause: The database could not be reached or refused the connection.", "*Action: Look at the accompanying message, make sure the database is running and the URL is right, and try again."}},
            {PrCrMsgID.ADDRESS_IN_USE.ID, new String[]{"Address {0} is in use: a host answers at it", "*Cause: A host on the network answered at the address meant for the HAVIP.", "*Action: Use an address that no host uses, or skip the reachability check if the address is known to be free."}},
            {PrCrMsgID.INVALID_ADDRESS.ID, new String[]{"{0} is not a valid IP address", "*Cause: The address could not be read as an IP address or resolved to one.", "*Action: Give a numeric IP address, or a host name that resolves to one."}},
            {PrCrMsgID.NO_RESOURCE_WITH_ATTRIBUTE.ID, new String[]{"No resource of type {0} has {1} set to {2}", "*Cause: None of the registered resources of the type has that attribute value.", "*Action: Check the value, or list the resources of the type."}},
            {PrCrMsgID.ATTRIBUTE_VALUE_TAKEN.ID, new String[]{"Resource {0} has {1} set to {2} already", "*Cause: The value must be unique among the resources of the type, and another resource has it.", "*Action: Choose another value, or remove the other resource first."}},
            {PrCrMsgID.RESOURCE_RUNNING_NO_FORCE.ID, new String[]{"Resource {0} is running and cannot be removed without force", "*Cause: A running resource was to be removed without the force flag.", "*Action: Stop the resource first, or remove it with force."}},
            {PrCrMsgID.EXPORTS_FAILED.ID, new String[]{"The operation on {0} failed for exports {1}", "*Cause: The operation failed for the exports named, though not for the HAVIP.", "*Action: Look at the accompanying message, correct the problem of those exports and try again."}},
            {PrCrMsgID.AMBIGUOUS_NFS_NAME.ID, new String[]{"Name {0} matches several resources: {1}", "*Cause: More than one registered HA NFS resource has that name.", "*Action: Give the full resource name."}}
        };
}
