/*
 * Holds the English texts of the Prkc facility's messages as a ListResourceBundle. MessageBundle
 * finds this class by the name package + "." + facility + "Msg". Because "Prkc" does not start
 * with "PrC", the lookup goes to oracle.ops.mgmt.resources. Each id maps to a three-string array
 * of message, cause and action. MessageBundle.format reads only the first string, formats it, and
 * with prefix true puts the upper-cased facility and id before it, as in "PRKC-1000: ...".
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

/**
 * English base bundle of the PrkcMsg family (cluster operation messages).
 * Locale bundles fall back to it for the keys they do not hold.
 */
public class PrkcMsg extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this to build its id-to-object lookup, so every row must be a pair
     * of a String id and its value. When getObject is asked for an id that is in no row, it throws
     * MissingResourceException. MessageBundle.format catches that, writes a trace line and uses an
     * empty text instead.
     */
    @Override
    public Object[][] getContents()
    {
        // The array itself is returned, not a copy. In a message, the {n} numbers index the
        // argument array, not the order in the text. Row 1124 puts {1} before {0}, so the
        // arguments "svc", "deps", "node1", "err" give "Could not add the dependencies deps to
        // service svc on node node1: err". Texts are passed through MessageFormat only when
        // arguments are given, so a call with none returns the {n} marks unchanged. MessageFormat
        // treats a single quote as the start of a quoted part, so a literal quote in a text that
        // gets arguments must be written twice.
        return contents;
    }

    /**
     * Each row pairs a message id with its message, cause and action. The {n} placeholders are
     * MessageFormat argument indexes.
     */
    private static final Object[][] contents =
        {
            {"1000", new String[]{"Could not get the list of active cluster nodes", "*Cause: The active nodes of the cluster could not be determined.", "*Action: Make sure the cluster is up and try again."}},
            {"1049", new String[]{"The cluster service is not available for version {0}; the current version is {1}", "*Cause: The cluster service does not exist in releases before 10i.", "*Action: Use a version of 10i or later."}},
            {"1050", new String[]{"The event manager service is not available for version {0}; the current version is {1}", "*Cause: The event manager service does not exist in releases before 10i.", "*Action: Use a version of 10i or later."}},
            {"1051", new String[]{"The data given for registry key {0} is null, empty or holds a null entry", "*Cause: A registry value was to be set without data.", "*Action: Give the data of the value."}},
            {"1052", new String[]{"The registry data type given for key {0} is not valid", "*Cause: The data type was none of the registry data types.", "*Action: Use one of the data types of RegistryKeyData."}},
            {"1053", new String[]{"The registry operation failed on node {0}: {1}", "*Cause: The registry of the node could not be changed or read.", "*Action: Look at the operating system error in the message, correct the cause and try again."}},
            {"1069", new String[]{"Could not list the subkeys of registry key {0}: {1}", "*Cause: The subkeys of the registry key could not be read.", "*Action: Look at the operating system error in the message, correct the cause and try again."}},
            {"1070", new String[]{"Could not list the subkeys of registry key {0} on node {1}: {2}", "*Cause: The subkeys of the registry key could not be read on the node.", "*Action: Look at the operating system error in the message, correct the cause and try again."}},
            {"1072", new String[]{"There is no result for node {0}", "*Cause: The node did not take part in the operation.", "*Action: Ask only for nodes that the operation ran on."}},
            {"1090", new String[]{"Updating the environment failed on nodes {0}: {1}", "*Cause: The environment of the nodes could not be updated.", "*Action: Look at the operating system error in the message, correct the cause and try again."}},
            {"1095", new String[]{"Registering the OCX or DLL file failed on nodes {0}: {1}", "*Cause: The file could not be registered on the nodes.", "*Action: Look at the operating system error in the message, correct the cause and try again."}},
            {"1096", new String[]{"Rebooting failed on nodes {0}: {1}", "*Cause: The nodes could not be rebooted.", "*Action: Look at the operating system error in the message, correct the cause and try again."}},
            {"1097", new String[]{"{0} is not an OCX or DLL file", "*Cause: Only files ending in .ocx or .dll can be registered.", "*Action: Give an .ocx or .dll file."}},
            {"1114", new String[]{"The registry key name is null or empty", "*Cause: No registry key was given.", "*Action: Give the name of the registry key."}},
            {"1115", new String[]{"The registry subkey name is null or empty", "*Cause: No registry subkey was given.", "*Action: Give the name of the registry subkey."}},
            {"1116", new String[]{"Could not create registry key {0} under {1} on node {2}: {3}", "*Cause: The registry key could not be created.", "*Action: Look at the operating system error in the message, correct the cause and try again."}},
            {"1117", new String[]{"Could not delete registry key {0} under {1} on node {2}: {3}", "*Cause: The registry key could not be deleted.", "*Action: Look at the operating system error in the message, correct the cause and try again."}},
            {"1118", new String[]{"Could not check whether registry key {0} exists on node {1}: {2}", "*Cause: The registry of the node could not be read.", "*Action: Look at the operating system error in the message, correct the cause and try again."}},
            {"1119", new String[]{"Could not set registry value {0} of key {1} on node {2}: {3}", "*Cause: The registry value could not be written.", "*Action: Look at the operating system error in the message, correct the cause and try again."}},
            {"1120", new String[]{"Could not read registry value {0} of key {1} on node {2}: {3}", "*Cause: The registry value could not be read.", "*Action: Look at the operating system error in the message, correct the cause and try again."}},
            {"1121", new String[]{"Could not delete registry value {0} of key {1} on node {2}: {3}", "*Cause: The registry value could not be deleted.", "*Action: Look at the operating system error in the message, correct the cause and try again."}},
            {"1122", new String[]{"The service name is null or empty", "*Cause: No service name was given.", "*Action: Give the name of the service."}},
            {"1123", new String[]{"Could not create service {0} on node {1}: {2}", "*Cause: The service could not be created.", "*Action: Look at the operating system error in the message, correct the cause and try again."}},
            {"1124", new String[]{"Could not add the dependencies {1} to service {0} on node {2}: {3}", "*Cause: The dependencies of the service could not be changed.", "*Action: Look at the operating system error in the message, correct the cause and try again."}},
            {"1125", new String[]{"Could not start service {0} on node {1}: {2}", "*Cause: The service could not be started.", "*Action: Look at the operating system error in the message, correct the cause and try again."}},
            {"1126", new String[]{"Could not stop service {0} on node {1}: {2}", "*Cause: The service could not be stopped.", "*Action: Look at the operating system error in the message, correct the cause and try again."}},
            {"1127", new String[]{"Could not delete service {0} on node {1}: {2}", "*Cause: The service could not be deleted.", "*Action: Look at the operating system error in the message, correct the cause and try again."}},
            {"1131", new String[]{"Could not set the permissions of {0} on nodes {1}: {2}", "*Cause: The access control lists of the file could not be set.", "*Action: Look at the operating system error in the message, correct the cause and try again."}},
            {"1132", new String[]{"Could not set the permissions of cluster file {0} on nodes {1}: {2}", "*Cause: The access control lists of the cluster file could not be set.", "*Action: Look at the operating system error in the message, correct the cause and try again."}},
            {"1133", new String[]{"No dependency was given for service {0}", "*Cause: The list of dependencies was null or empty.", "*Action: Give at least one dependency."}},
            {"1134", new String[]{"Could not remove the dependencies {1} from service {0} on node {2}: {3}", "*Cause: The dependencies of the service could not be changed.", "*Action: Look at the operating system error in the message, correct the cause and try again."}},
            {"1135", new String[]{"The registry key path {0} is not valid", "*Cause: A registry key path must name a root key and a subkey.", "*Action: Give the key path as root key, backslash and subkey."}},
            {"1138", new String[]{"Could not get the state of service {0} on node {1}: {2}", "*Cause: The state of the service could not be read.", "*Action: Look at the operating system error in the message, correct the cause and try again."}},
            {"1142", new String[]{"The user name is null or empty", "*Cause: No user or account name was given.", "*Action: Give the user name."}},
            {"1143", new String[]{"The domain name is null or empty", "*Cause: No domain name was given.", "*Action: Give the domain name."}},
            {"1150", new String[]{"Could not get the drive letters in use on nodes {0}: {1}", "*Cause: The drive letters of the nodes could not be read.", "*Action: Look at the operating system error in the message, correct the cause and try again."}},
            {"1151", new String[]{"The path {0} does not exist", "*Cause: The path was not found.", "*Action: Give an existing path."}},
            {"1152", new String[]{"{0} is not a directory", "*Cause: The path does not name a directory.", "*Action: Give the path of a directory."}},
            {"1153", new String[]{"Could not find the remote execution service folder on node {0}", "*Cause: The location of the remote execution service of the node is not known.", "*Action: Make sure the remote execution service is installed on the node."}},
            {"1160", new String[]{"Could not get environment variable {0} on nodes {1}: {2}", "*Cause: The environment variable could not be read on the nodes.", "*Action: Look at the operating system error in the message, correct the cause and try again."}},
            {"1161", new String[]{"Could not get the Windows domain of nodes {0}", "*Cause: The domain of the nodes could not be read.", "*Action: Make sure the nodes belong to a domain and try again."}},
            {"1167", new String[]{"Could not resolve the path of registry key {0} on nodes {1}{2}", "*Cause: The path held by the registry key could not be resolved on the nodes.", "*Action: Look at the operating system error in the message, correct the cause and try again."}},
            {"1170", new String[]{"The file name is null or empty", "*Cause: No file was given.", "*Action: Give the path of the file."}},
            {"1171", new String[]{"The node name is null or empty", "*Cause: No node was given.", "*Action: Give the name of the node."}},
            {"1172", new String[]{"The node list is null or empty", "*Cause: No nodes were given.", "*Action: Give at least one node."}},
            {"1173", new String[]{"The directory name is null or empty", "*Cause: No directory was given.", "*Action: Give the path of the directory."}},
            {"1174", new String[]{"Node {0} is not a node of the cluster", "*Cause: The command named a node that is not part of the cluster.", "*Action: Give a node of the cluster."}}
        };
}
