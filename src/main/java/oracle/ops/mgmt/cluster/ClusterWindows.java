package oracle.ops.mgmt.cluster;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import oracle.ops.mgmt.command.CommandFactory;
import oracle.ops.mgmt.command.CommandResult;
import oracle.ops.mgmt.command.file.SetAclsCommand;
import oracle.ops.mgmt.command.registry.CreateRegKeyCommand;
import oracle.ops.mgmt.command.registry.DeleteRegKeyCommand;
import oracle.ops.mgmt.command.registry.DeleteRegValueCommand;
import oracle.ops.mgmt.command.registry.ExistsRegKeyCommand;
import oracle.ops.mgmt.command.registry.GetRegDataCommand;
import oracle.ops.mgmt.command.registry.GetRegSubKeyCommand;
import oracle.ops.mgmt.command.registry.RegistryKeyData;
import oracle.ops.mgmt.command.registry.SetRegValueCommand;
import oracle.ops.mgmt.command.service.CheckServiceCommand;
import oracle.ops.mgmt.command.service.CreateServiceCommand;
import oracle.ops.mgmt.command.service.CreateServiceDepCommand;
import oracle.ops.mgmt.command.service.DeleteServiceCommand;
import oracle.ops.mgmt.command.service.QueryServiceDepCommand;
import oracle.ops.mgmt.command.service.RemoveServiceDepCommand;
import oracle.ops.mgmt.command.service.StartServiceCommand;
import oracle.ops.mgmt.command.service.StopServiceCommand;
import oracle.ops.mgmt.command.util.GetEnvVarCommand;
import oracle.ops.mgmt.command.util.GetWinDomainCommand;
import oracle.ops.mgmt.command.util.RebootNodeCommand;
import oracle.ops.mgmt.command.util.RegisterOCXCommand;
import oracle.ops.mgmt.command.util.RemoteExecCommand;
import oracle.ops.mgmt.command.util.ResolvePathCommand;
import oracle.ops.mgmt.command.util.UpdateEnvCommand;
import oracle.ops.mgmt.nativesystem.NativeResult;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nativesystem.WindowsSystem;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.util.Utils;

/**
 * used to perform cluster operations on Windows platform
 *
 */
public class ClusterWindows implements Constants
{

    public static final int AUTO = 2;

    public static final int MANUAL = 1;

    public static final int BATCH = 3;

    public static final int BLOCKING = 4;

    public static final int SERVICE_STOPPED = 3;

    public static final int SERVICE_START_PENDING = 4;

    public static final int SERVICE_STOP_PENDING = 5;

    public static final int SERVICE_RUNNING = 6;

    public static final int SERVICE_CONTINUE_PENDING = 7;

    public static final int SERVICE_PAUSE_PENDING = 8;

    public static final int SERVICE_PAUSED = 9;

    public static final int SERVICE_STATE_DIFFERENT = 10;

    public static final int SERVICE_INVALID = 0;

    // prefix of a Windows global root path
    private final String m_windowsGlobalRootpattern = "\\\\.\\";

    private int m_mode = BLOCKING;

    private boolean m_isBlocking = true;

    private int m_commandCount = 0;

    private int m_noOfNodes;

    private String m_localNode = null;

    private GetActiveNodes m_activeNodes = null;

    private ClusterService clusterService;

    private ClusterServiceOption m_clusterServiceOption = null;

    // in BLOCKING mode the ClusterRegistry object is created for each call and destroyed afterwards
    private ClusterRegistry m_clusterRegistry = null;

    // message handler
    private static MessageBundle s_msgBundle = MessageBundle
            .getMessageBundle("Prkc");

    /**
     * create a Object with specified mode.
     */
    public ClusterWindows(int mode) throws ClusterException
    {
        m_mode = mode;
        // BATCH mode keeps one registry for the whole batch and leaves m_isBlocking at its default
        // true. Registry calls are therefore still passed true for blocking.
        if (m_mode == BATCH)
        {
            // Service operations in BATCH mode are queued on ClusterBatch and run by execute().
            clusterService = new ClusterBatch();
            m_clusterRegistry = new ClusterRegistry();
            m_clusterServiceOption = new ClusterServiceOption();
        }
        else if (m_mode == BLOCKING)
        {
            // BLOCKING mode gets a ready ClusterConfig. Registry objects are then created per
            // call.
            m_isBlocking = true;
            clusterService = ClusterConfig.init(); // automatic init as
            // BLOCKING
        }
        else
        {
            // Only BATCH and BLOCKING are accepted. AUTO and MANUAL are start-mode values, not
            // object modes.
            throw new IllegalArgumentException();
        }
    }

    /**
     * create a default Object with specified mode BLOCKING.
     */
    public ClusterWindows() throws ClusterException
    {
        this(BLOCKING);
    }

    /**
     * create a key with specified key name on a cluster.
     *
     * @param keyName
     *            sub-key name
     * @param key
     *            name of the registry key
     *
     * @throws ClusterException
     */
    public void createRegKeyCluster(String key, String keyName)
            throws ClusterException
    {
        // perform initiation here
        createGetActiveNodes();
        // In BLOCKING mode a fresh registry is built for this call and destroyed at the end. BATCH
        // mode reuses the one built in the constructor until execute().
        if (m_mode == BLOCKING)
        {
            // The fresh registry replaces any earlier reference. It is destroyed only on the
            // normal path, because an exception from the call skips the destroy below.
            m_clusterRegistry = new ClusterRegistry();
        }
        // blocked until the action is successfully carried on all the active
        // nodes
        if (m_mode == BATCH)
        {
            // count the responses execute() waits for
            m_commandCount += m_noOfNodes;
        }
        m_clusterRegistry.createRegKeyCluster(key, keyName, m_isBlocking);
        if (m_mode == BLOCKING)
        {
            // Only BLOCKING mode destroys here. BATCH registries live until execute().
            m_clusterRegistry.destroy();
        }
    }

    /**
     * create a key with specified key name and nodes.
     *
     * @param key
     *            name of the registry key
     * @param keyName
     *            sub-key name
     * @param nodes
     *            name of the nodes for the cluster
     *
     * @throws ClusterException
     */
    public void createRegKeyOnNodes(String key, String keyName, String[] nodes)
            throws ClusterException
    {
        if (m_mode == BLOCKING)
        {
            m_clusterRegistry = new ClusterRegistry();
        }
        // blocked until the action is successfully carried on all the
        // nodes
        if (m_mode == BATCH)
        {
            // count the responses execute() waits for
            m_commandCount += nodes.length;
        }
        m_clusterRegistry.createRegKeyOnNodes(key, keyName, nodes,
                m_isBlocking);
        if (m_mode == BLOCKING)
        {
            m_clusterRegistry.destroy();
        }
    }

    /**
     * create a key with specified key name on local node.
     *
     * @param key
     *            aRegKey
     * @param keyName
     *            aKeyName
     *
     * @throws ClusterException
     */
    public void createRegKeyOnNode(String key, String keyName)
            throws ClusterException
    {
        createRegKeyOnNode(key, keyName, "localnode");
    }

    /**
     * create a key with specified key name on a node.
     *
     * @param key
     *            aRegKey
     * @param keyName
     *            aKeyName
     * @param node
     *            node name
     *
     * @throws ClusterException
     */
    public void createRegKeyOnNode(String key, String keyName, String node)
            throws ClusterException
    {
        ClusterCmd.assertNode(node);

        // Original input for "node" from the user is never overwritten
        String actualNode = "localnode".equalsIgnoreCase(node) ? null : node;

        if (m_mode == BATCH)
        {
            // create a key creation command with specified instance(s) and
            // added to batch list, but need to wait for batch's execute method.
            createRegKeyOnNodes(key, keyName, new String[]
            { actualNode });
        }
        else
        {
            // execute directly
            CreateRegKeyCommand command = new CreateRegKeyCommand(actualNode,
                    key, keyName);
            Trace.out("CreateRegKeyCommand status=" + command.execute());

            // get the result
            NativeResult resultObject = command.getResultObject();
            boolean status = resultObject.getStatus();
            if (!status)
            {
                // The original node string, not actualNode, goes into the message, so "localnode"
                // is shown rather than null.
                String strarray[] =
                { keyName, key, node, resultObject.getOSString() };
                throw new ClusterException(s_msgBundle.getMessage("1116", true,
                        strarray));
            }
        }
    }

    /**
     * list subkeys under the given key's path.
     *
     * @param key
     *            hkey
     * @return the node's sub registry keys.
     * @throws ClusterException
     */
    public String[] getRegSubKey(String key) throws ClusterException
    {
        return getRegSubKey(key, "localnode");
    }

    public Map<String, List<String>> getServices4ImagePath(String[] nodes,
            String image) throws ClusterException, ClusterOperationException
    {
        if (m_mode == BLOCKING)
        {
            // create a registry with cluster commands
            m_clusterRegistry = new ClusterRegistry();
        }

        // blocked until the action is successfully carried on all the
        // nodes
        Map<String, List<String>> retmap = m_clusterRegistry.getServices4ImagePath(
                nodes, image, true);
        if (m_mode == BLOCKING)
        {
            m_clusterRegistry.destroy();
        }
        return retmap;
    }

    /**
     * list subkeys under the given key's path.
     *
     * @param key
     *            hkey
     * @param node
     *            the name of the node which this operation will perform on
     * @return the node's sub registry keys.
     * @throws ClusterException
     */
    public String[] getRegSubKey(String key, String node)
            throws ClusterException
    {
        ClusterCmd.assertNode(node);
        assertKey(key, false);

        // Original input for "node" from the user is never overwritten
        String actualNode = "localnode".equalsIgnoreCase(node) ? null : node;

        GetRegSubKeyCommand command = new GetRegSubKeyCommand(actualNode, key);
        Trace.out("getRegSubKey status = " + command.execute());
        NativeResult result = command.getResultObject();
        if (!result.getStatus())
        {
            String strarray[];
            // Remote and local failures use different messages. The remote form carries the node
            // name as an extra argument, giving three arguments against two.
            if (actualNode != null)
            {
                strarray = new String[3];
                strarray[0] = key;
                strarray[1] = node;
                strarray[2] = result.getOSString();
            }
            else
            {
                strarray = new String[2];
                strarray[0] = key;
                strarray[1] = result.getOSString();
            }
            throw new ClusterException(s_msgBundle.getMessage(
                    actualNode != null ? "1070" : "1069", true, strarray));
        }// end if
        // Success with no subkeys yields null from the data object. This is normalised to an empty
        // array so callers can loop without a null check.
        String[] keys = command.getDataObject().getStringArrayData();
        // return empty array is there are no subkeys but not a failure
        if (keys == null)
        {
            keys = new String[0];
        }
        return keys;
    }

    /**
     * recursive cleanup a registry on a node. Keys under key will be all recursively deleted.
     *
     * @param key
     *            hkey
     * @param node
     *            the name of the node which this operation will perform on
     * @throws ClusterException
     */
    public void deleteRegKeyRecursiveOnNode(String key, String node)
            throws ClusterException
    {
        // The delete goes depth-first: every subkey is removed before its parent, because the
        // parent is deleted only after the loop finishes.
        String subkeys[];
        subkeys = getRegSubKey(key, node);
        for (int i = 0; i < subkeys.length; i++)
        {
            // Child paths are built with a single backslash. For example, key "HKLM\A" with subkey
            // "B" recurses on "HKLM\A\B".
            deleteRegKeyRecursiveOnNode(key + "\\" + subkeys[i], node);
        }
        // The path is split at the first backslash only. "HKLM\A\B" becomes root "HKLM" and the
        // relative key "A\B".
        int index = key.indexOf("\\");

        // A key without a backslash is a top-level root. Its children are still removed, but the
        // root itself is never deleted.
        if (index != -1)
        {
            // delete key is not top-level
            String pkey = key.substring(0, index);
            // The child part is trimmed, while the root part is not.
            String ckey = key.substring(index + 1).trim();
            deleteRegKeyOnNode(pkey, ckey, node);
        }
    }

    /**
     * recursive cleanup a registry on several nodes. Keys under key will be all recursively deleted.
     *
     * @param key
     *            hkey
     * @param nodes
     *            the name of node list which this operation will perform on
     * @throws ClusterException
     */
    public void deleteRegRecursiveOnNodes(String key, String[] nodes)
            throws ClusterException
    {
        // A null node list is a no-op rather than an error. An empty list also does nothing.
        if (nodes == null)
            return;
        // Nodes are handled one after another. A failure on one node throws and leaves later nodes
        // untouched.
        for (int i = 0; i < nodes.length; i++)
        {
            deleteRegKeyRecursiveOnNode(key, nodes[i]);
        }// end for loop
    }

    /**
     * delete a key in the registry on a cluster machine.
     *
     * @param key
     *            hkey
     * @param keyName
     *            sub keys name
     *
     * @throws ClusterException
     */
    public void deleteRegKeyCluster(String key, String keyName)
            throws ClusterException
    {
        // assertKey with false checks the root key, and with true checks the subkey name. Each
        // uses its own empty-value message.
        assertKey(key, false);
        assertKey(keyName, true);
        // perform initiation here
        createGetActiveNodes();

        if (m_mode == BLOCKING)
        {
            m_clusterRegistry = new ClusterRegistry();
        }
        // blocked until the action is successfully carried on all the
        // active nodes
        if (m_mode == BATCH)
        {
            // count the responses execute() waits for
            m_commandCount += m_noOfNodes;
        }
        m_clusterRegistry.deleteRegKeyCluster(key, keyName, m_isBlocking);
        if (m_mode == BLOCKING)
        {
            m_clusterRegistry.destroy();
        }
    }

    /**
     * delete a key in the registry on a list of nodes.
     *
     * @param key
     *            hkey
     * @param keyName
     *            sub keys name
     * @param nodes
     *            the name of node list which this operation will perform on
     *
     * @throws ClusterException
     */
    public void deleteRegKeyOnNodes(String key, String keyName, String[] nodes)
            throws ClusterException
    {
        assertKey(key, false);
        assertKey(keyName, true);
        // This rejects a bad node list before any registry object is created.
        ClusterCmd.assertNodes(nodes);

        if (m_mode == BLOCKING)
        {
            // create a registry with cluster commands
            m_clusterRegistry = new ClusterRegistry();
        }
        // blocked until the action is successfully carried on all the
        // active nodes
        if (m_mode == BATCH)
        {
            // count the responses execute() waits for
            m_commandCount += nodes.length;
        }
        m_clusterRegistry.deleteRegKeyOnNodes(key, keyName, nodes, m_isBlocking);
        if (m_mode == BLOCKING)
        {
            m_clusterRegistry.destroy();
        }
    }

    /**
     * delete a key in the registry on local node.
     *
     * @param key
     *            hkey
     * @param keyName
     *            sub keys name
     *
     * @throws ClusterException
     */
    public void deleteRegKeyOnNode(String key, String keyName)
            throws ClusterException
    {
        deleteRegKeyOnNode(key, keyName, "localnode");
    }

    /**
     * delete a key in the registry on a node.
     *
     * @param key
     *            hkey
     * @param keyName
     *            sub keys name
     * @param node
     *            the name of the node which this operation will perform on
     *
     * @throws ClusterException
     */
    public void deleteRegKeyOnNode(String key, String keyName, String node)
            throws ClusterException
    {
        assertKey(key, false);
        assertKey(keyName, true);

        ClusterCmd.assertNode(node);

        // Original input for "node" from the user is never overwritten
        String actualNode = "localnode".equalsIgnoreCase(node) ? null : node;

        if (m_mode == BATCH)
        {
            // add a registry key deletion command to the batch list
            deleteRegKeyOnNodes(key, keyName, new String[]
            { actualNode });
        }
        else
        {
            // traditional way
            DeleteRegKeyCommand command = new DeleteRegKeyCommand(actualNode,
                    key, keyName);
            Trace.out("DeleteRegKeyCommand status = " + command.execute());
            // get the result
            NativeResult result = command.getResultObject();
            boolean status = result.getStatus();
            if (!status)
            {
                String strarray[] =
                { keyName, key, node, result.getOSString() };
                throw new ClusterException(s_msgBundle.getMessage("1117", true,
                        strarray));
            }
        }
    }

    // MARK: registry value handling

    /**
     * set the data of registry key value on a cluster. It provides the data as a {@link String}.
     *
     * @param key
     *            full path, global or local
     * @param valueName
     *            value of the name
     * @param data
     *            a single string which represents the data value
     *
     * @throws ClusterException
     */
    public void setRegValueCluster(String key, String valueName, String data)
            throws ClusterException
    {
        setRegValueCluster(key, valueName, data, false);
    }

    /**
     * set the data of registry key value on a cluster. It provides the data as a {@link String}.
     *
     * @param key
     *            full path, global or local
     * @param valueName
     *            value of the name
     * @param data
     *            a single string which represents the data value
     * @param isExpand
     *            data contains environment variable references to expand
     *
     * @throws ClusterException
     */
    public void setRegValueCluster(String key, String valueName, String data,
            boolean isExpand) throws ClusterException
    {
        // The expand flag only chooses the data type code. EXPAND_STRING stores data that holds
        // environment references, and STRING stores a plain string.
        if (isExpand)
        {
            setRegValueCluster(key, valueName, new Object[]
            { data }, RegistryKeyData.EXPAND_STRING);
        }
        else
        {
            setRegValueCluster(key, valueName, new Object[]
            { data }, RegistryKeyData.STRING);
        }
    }

    /**
     * set the data of registry key value on a cluster. It provides the data as an {@link Integer}.
     *
     * @param key
     *            full path, global or local
     * @param valueName
     *            value of the name
     * @param data
     *            a number which represents the data value
     *
     * @throws ClusterException
     */
    public void setRegValueCluster(String key, String valueName, Integer data)
            throws ClusterException
    {
        setRegValueCluster(key, valueName, new Object[]
        { data }, RegistryKeyData.INTEGER);
    }

    /**
     * set the data of registry key value on a cluster. It provides the data as a {@link Byte}.
     *
     * @param key
     *            full path, global or local
     * @param valueName
     *            value of the name
     * @param data
     *            a byte which represents the data value
     *
     * @throws ClusterException
     */
    public void setRegValueCluster(String key, String valueName, Byte data)
            throws ClusterException
    {
        setRegValueCluster(key, valueName, new Object[]
        { data }, RegistryKeyData.BINARY);
    }

    /**
     * set the data of registry key value on a cluster. It provides the data as an array of {@link String}s.
     *
     * @param key
     *            full path, global or local
     * @param valueName
     *            value of the name
     * @param data
     *            a array of multiple string which represents the data value
     *
     * @throws ClusterException
     */
    public void setRegValueCluster(String key, String valueName, String[] data)
            throws ClusterException
    {
        // STRING_ARRAY passes the whole String array as the value, not one wrapped element.
        setRegValueCluster(key, valueName, data, RegistryKeyData.STRING_ARRAY);
    }

    /**
     * set the data of registry key value on a cluster. It provides the data as a {@link Object}.
     *
     * @param key
     *            full path, global or local
     * @param valueName
     *            value of the name
     * @param value
     *            a object which represents the data value
     * @param dType
     *            data type as defined in {@link RegistryKeyData}
     *
     * @throws ClusterException
     */
    protected void setRegValueCluster(String key, String valueName,
            Object[] value, int dType) throws ClusterException
    {
        Trace.out("Setting value/data for registry key (" + key + ")");
        // The key must be non-blank and contain a backslash, so a bare root such as "HKLM" is
        // rejected.
        assertKey(key, false);
        assertValidKey(key);
        // perform initiation here
        createGetActiveNodes();
        if (m_mode == BLOCKING)
        {
            // create a registry with cluster commands
            m_clusterRegistry = new ClusterRegistry();
        }
        // blocked until the action is successfully carried on all the
        // nodes
        if (m_mode == BATCH)
        {
            // count the responses execute() waits for
            m_commandCount += m_noOfNodes;
        }
        m_clusterRegistry.setRegValueCluster(key, valueName, value, dType,
                m_isBlocking);
        Trace.out("Registry key value/data is set");
        if (m_mode == BLOCKING)
        {
            m_clusterRegistry.destroy();
        }
    }

    /**
     * set data of registry key value on nodes. It provides the data as a {@link String}.
     *
     * @param key
     *            full path, global or local
     * @param valueName
     *            value of the name
     * @param data
     *            a single string which represents the data value
     * @param nodes
     *            nodes list which will set the registry key value on
     * @throws ClusterException
     */
    public void setRegValueOnNodes(String key, String valueName, String data,
            String[] nodes) throws ClusterException
    {
        setRegValueOnNodes(key, valueName, data, false, nodes);
    }

    /**
     * set data of registry key value on nodes. It provides the data as a {@link String}.
     *
     * @param key
     *            full path, global or local
     * @param valueName
     *            value of the name
     * @param data
     *            a single string which represents the data value
     * @param isExpand
     *            data contains environment variable references to expand
     * @param nodes
     *            nodes list which will set the registry key value on
     * @throws ClusterException
     */
    public void setRegValueOnNodes(String key, String valueName, String data,
            boolean isExpand, String[] nodes) throws ClusterException
    {
        if (isExpand)
        {
            setRegValueOnNodes(key, valueName, new Object[]
            { data }, RegistryKeyData.EXPAND_STRING, nodes);
        }
        else
        {
            setRegValueOnNodes(key, valueName, new Object[]
            { data }, RegistryKeyData.STRING, nodes);
        }
    }

    /**
     * set data of registry key value on nodes. It provides the data as an {@link Integer}.
     *
     * @param key
     *            full path, global or local
     * @param valueName
     *            value of the name
     * @param data
     *            a number which represents the data value
     * @param nodes
     *            nodes list which will set the registry key value on
     * @throws ClusterException
     */
    public void setRegValueOnNodes(String key, String valueName, Integer data,
            String[] nodes) throws ClusterException
    {
        setRegValueOnNodes(key, valueName, new Object[]
        { data }, RegistryKeyData.INTEGER, nodes);
    }

    /**
     * set data of registry key value on nodes. It provides the data as a {@link Byte}.
     *
     * @param key
     *            full path, global or local
     * @param valueName
     *            value of the name
     * @param data
     *            a byte which represents the data value
     * @param nodes
     *            nodes list which will set the registry key value on
     * @throws ClusterException
     */
    public void setRegValueOnNodes(String key, String valueName, Byte data,
            String[] nodes) throws ClusterException
    {
        setRegValueOnNodes(key, valueName, new Object[]
        { data }, RegistryKeyData.BINARY, nodes);
    }

    /**
     * set data of registry key value on nodes. It provides the data as an array of {@link String}s.
     *
     * @param key
     *            full path, global or local
     * @param valueName
     *            value of the name
     * @param data
     *            a array of multiple string which represents the data value
     * @param nodes
     *            nodes list which will set the registry key value on
     * @throws ClusterException
     */
    public void setRegValueOnNodes(String key, String valueName,
            String[] data, String[] nodes) throws ClusterException
    {
        setRegValueOnNodes(key, valueName, data, RegistryKeyData.STRING_ARRAY, nodes);
    }

    /**
     * set data of registry key value on nodes. It provides the data as a {@link Object}.
     *
     * @param key
     *            full path, global or local
     * @param valueName
     *            value of the name
     * @param value
     *            a object which represents the data value
     * @param dType
     *            data type as defined in {@link RegistryKeyData}
     * @param nodes
     *            nodes list which will set the registry key value on
     * @throws ClusterException
     *
     * @see RegistryKeyData
     */
    protected void setRegValueOnNodes(String key, String valueName,
            Object[] value, int dType, String[] nodes) throws ClusterException
    {
        Trace.out("Setting value/data for registry key (" + key + ")");

        // assert input
        ClusterCmd.assertNodes(nodes);
        assertKey(key, false);
        assertValidKey(key);

        if (m_mode == BLOCKING)
        {
            // create a registry with cluster commands
            m_clusterRegistry = new ClusterRegistry();
        }
        // blocked until the action is successfully carried on all the
        // nodes
        m_clusterRegistry.setRegValueOnNodes(key, valueName, value, dType,
                nodes, m_isBlocking);
        Trace.out("Registry key value/data is now set");

        // The response count is added after the registry call here, while the sibling methods add
        // it before. Both orders finish before execute() waits, so the total is the same.
        if (m_mode == BATCH)
        {
            // count the responses execute() waits for
            m_commandCount += nodes.length;
        }
        if (m_mode == BLOCKING)
        {
            m_clusterRegistry.destroy();
        }
    }

    /**
     * set data of registry key value on a node. It provides the data as a {@link String}.
     *
     * @param key
     *            full path, global or local
     * @param valueName
     *            value of the name
     * @param data
     *            a single string which represents the data value
     * @param node
     *            node listed in nodes which will set the registry key value on
     * @throws ClusterException
     */
    public void setRegValueOnNode(String key, String valueName, String data,
            String node) throws ClusterException
    {
        setRegValueOnNode(key, valueName, data, false, node);
    }

    /**
     * set data of registry key value on a node. It provides the data as a {@link String}.
     *
     * @param key
     *            full path, global or local
     * @param valueName
     *            value of the name
     * @param data
     *            a single string which represents the data value
     * @param isExpand
     *            data contains environment variable references to expand
     * @param node
     *            node listed in nodes which will set the registry key value on
     * @throws ClusterException
     */
    public void setRegValueOnNode(String key, String valueName, String data,
            boolean isExpand, String node) throws ClusterException
    {
        if (isExpand)
        {
            setRegValueOnNode(key, valueName, new Object[]
            { data }, RegistryKeyData.EXPAND_STRING, node);
        }
        else
        {
            setRegValueOnNode(key, valueName, new Object[]
            { data }, RegistryKeyData.STRING, node);
        }
    }

    /**
     * set data of registry key value on a node. It provides the data as an {@link Integer}.
     *
     * @param key
     *            full path, global or local
     * @param valueName
     *            value of the name
     * @param data
     *            a number which represents the data value
     * @param node
     *            node listed in nodes which will set the registry key value on
     * @throws ClusterException
     */
    public void setRegValueOnNode(String key, String valueName, Integer data,
            String node) throws ClusterException
    {
        setRegValueOnNode(key, valueName, new Object[]
        { data }, RegistryKeyData.INTEGER, node);
    }

    /**
     * set data of registry key value on a node. It provides the data as a {@link Byte}.
     *
     * @param key
     *            full path, global or local
     * @param valueName
     *            value of the name
     * @param data
     *            a byte which represents the data value
     * @param node
     *            node listed in nodes which will set the registry key value on
     * @throws ClusterException
     */
    public void setRegValueOnNode(String key, String valueName, Byte data,
            String node) throws ClusterException
    {
        setRegValueOnNode(key, valueName, new Object[]
        { data }, RegistryKeyData.BINARY, node);
    }

    /**
     * set data of registry key value on a node. It provides the data as an array of {@link String}s.
     *
     * @param key
     *            full path, global or local
     * @param valueName
     *            value of the name
     * @param data
     *            a array of multiple string which represents the data value
     * @param node
     *            node listed in nodes which will set the registry key value on
     * @throws ClusterException
     */
    public void setRegValueOnNode(String key, String valueName,
            String[] data, String node) throws ClusterException
    {
        setRegValueOnNode(key, valueName, data, RegistryKeyData.STRING_ARRAY, node);
    }

    /**
     * set data of registry key value on a node. It provides the data as a {@link Object}.
     *
     * @param key
     *            full path, global or local
     * @param valueName
     *            value of the name
     * @param value
     *            a object which represents the data value
     * @param dType
     *            data type as defined in {@link RegistryKeyData}
     * @param node
     *            node listed in nodes which will set the registry key value on
     *
     * @throws ClusterException
     */
    protected void setRegValueOnNode(String key, String valueName,
            Object[] value, int dType, String node) throws ClusterException
    {
        // Node, key, and key shape are all validated before the mode split. BATCH and direct
        // execution therefore reject the same input.
        ClusterCmd.assertNode(node);
        assertKey(key, false);
        assertValidKey(key);

        // Original input for "node" from the user is never overwritten
        String actualNode = "localnode".equalsIgnoreCase(node) ? null : node;

        // In BATCH mode the value is not checked for nulls here. That check only runs on the
        // direct path below.
        if (m_mode == BATCH)
        {
            // add a registry value command to the batch list
            setRegValueOnNodes(key, valueName, value, dType, new String[]
            { actualNode });
        }
        else
        {
            // A missing or empty value array fails before any command is built.
            if (value == null || value.length == 0)
                throw new ClusterException(s_msgBundle.getMessage("1051", true,
                        new String[]
                        { key }));

            // Any null element fails too. For STRING_ARRAY this covers every string in the array,
            // and for other types only element 0 is later used.
            for (int i = 0; i < value.length; i++)
                if (value[i] == null)
                    throw new ClusterException(s_msgBundle.getMessage("1051",
                            true, new String[]
                            { key }));

            // execute directly
            SetRegValueCommand command = new SetRegValueCommand(actualNode,
                    key, valueName);
            // The type must be set on the data object before the payload, because the same object
            // carries both to the command.
            RegistryKeyData dataobj = command.getDataObject();
            dataobj.setDataType(dType);
            // The cast must match the overload that chose dType. A mismatched pair throws
            // ClassCastException. An unknown type sets no data, yet the command still runs.
            switch (dType)
            {
            case RegistryKeyData.EXPAND_STRING:
            case RegistryKeyData.STRING:
                dataobj.setData((String) value[0]);
                break;
            case RegistryKeyData.INTEGER:
                dataobj.setData((Integer) value[0]);
                break;
            case RegistryKeyData.BINARY:
                dataobj.setData((Byte) value[0]);
                break;
            case RegistryKeyData.STRING_ARRAY:
                // For STRING_ARRAY the array itself is stored, so its length is the number of
                // strings written.
                dataobj.setData((String[]) value);
                break;
            }
            Trace.out("SetRegValueCommand status = " + command.execute());
            // get the result
            NativeResult result = command.getResultObject();
            boolean status = result.getStatus();
            if (!status)
            {
                // The message shows the caller's node string, not the null used for "localnode".
                String strarray[] =
                { valueName, key, node, result.getOSString() };
                throw new ClusterException(s_msgBundle.getMessage("1119", true,
                        strarray));
            }
        }
    }

    /**
     * set data of registry key value on local node. It provides the data as a {@link String}.
     *
     * @param key
     *            full path, global or local
     * @param valueName
     *            value of the name
     * @param data
     *            a single string which represents the data value
     * @throws ClusterException
     */
    public void setRegValueOnNode(String key, String valueName, String data)
            throws ClusterException
    {
        setRegValueOnNode(key, valueName, data, false);
    }

    /**
     * set data of registry key value on local node. It provides the data as a {@link String}.
     *
     * @param key
     *            full path, global or local
     * @param valueName
     *            value of the name
     * @param data
     *            a single string which represents the data value
     * @param isExpand
     *            data contains environment variable references to expand
     * @throws ClusterException
     */
    public void setRegValueOnNode(String key, String valueName, String data,
            boolean isExpand) throws ClusterException
    {
        if (isExpand)
        {
            setRegValueOnNode(key, valueName, new Object[]
            { data }, RegistryKeyData.EXPAND_STRING, "localnode");
        }
        else
        {
            setRegValueOnNode(key, valueName, new Object[]
            { data }, RegistryKeyData.STRING, "localnode");
        }
    }

    /**
     * set data of registry key value on local node. It provides the data as an {@link Integer}.
     *
     * @param key
     *            full path, global or local
     * @param valueName
     *            value of the name
     * @param data
     *            a number which represents the data value
     * @throws ClusterException
     */
    public void setRegValueOnNode(String key, String valueName, Integer data)
            throws ClusterException
    {
        setRegValueOnNode(key, valueName, new Object[]
        { data }, RegistryKeyData.INTEGER, "localnode");
    }

    /**
     * set data of registry key value on local node. It provides the data as a {@link Byte}.
     *
     * @param key
     *            full path, global or local
     * @param valueName
     *            value of the name
     * @param data
     *            a byte which represents the data value
     * @throws ClusterException
     */
    public void setRegValueOnNode(String key, String valueName, Byte data)
            throws ClusterException
    {
        setRegValueOnNode(key, valueName, new Object[]
        { data }, RegistryKeyData.BINARY, "localnode");
    }

    /**
     * set data of registry key value on local node. It provides the data as an array of {@link String}s.
     *
     * @param key
     *            full path, global or local
     * @param valueName
     *            value of the name
     * @param data
     *            a array of multiple string which represents the data value
     * @throws ClusterException
     */
    public void setRegValueOnNode(String key, String valueName, String[] data)
            throws ClusterException
    {
        setRegValueOnNode(key, valueName, data, RegistryKeyData.STRING_ARRAY, "localnode");
    }

    /**
     * delete data of registry key value on all active nodes.
     *
     * @param key
     *            full path, global or local
     * @param valueName
     *            value of the name
     * @throws ClusterException
     */
    public void deleteRegValueCluster(String key, String valueName)
            throws ClusterException
    {
        assertKey(key, false);
        // Values can only be deleted under a key path with at least one backslash.
        assertValidKey(key);
        // The following call will return all the active nodes in the cluster
        createGetActiveNodes();

        if (m_mode == BLOCKING)
        {
            // create a registry with cluster commands
            m_clusterRegistry = new ClusterRegistry();
        }

        // blocked until the action is successfully carried on all the
        // active nodes
        if (m_mode == BATCH)
        {
            // count the responses execute() waits for
            m_commandCount += m_noOfNodes;
        }

        m_clusterRegistry.deleteRegValueCluster(key, valueName, m_isBlocking);
        if (m_mode == BLOCKING)
        {
            m_clusterRegistry.destroy();
        }
    }

    /**
     * delete data of registry key value on a node.
     *
     * @param key
     *            full path, global or local
     * @param valueName
     *            value of the name
     * @param nodes
     *            nodes list which will delete the registry key value from
     * @throws ClusterException
     */
    public void deleteRegValueOnNodes(String key, String valueName,
            String[] nodes) throws ClusterException
    {
        ClusterCmd.assertNodes(nodes);
        assertKey(key, false);
        assertValidKey(key);

        if (m_mode == BLOCKING)
        {
            // create a registry with cluster commands
            m_clusterRegistry = new ClusterRegistry();
        }

        // blocked until the action is successfully carried on all the
        // nodes

        if (m_mode == BATCH)
        {
            // count the responses execute() waits for
            m_commandCount += nodes.length;
        }

        m_clusterRegistry.deleteRegValueOnNodes(key, valueName, nodes,
                m_isBlocking);
        if (m_mode == BLOCKING)
        {
            m_clusterRegistry.destroy();
        }
    }

    /**
     * delete data of registry key value on a node.
     *
     * @param key
     *            full path, global or local
     * @param valueName
     *            value of the name
     * @param node
     *            the name of the node which this operation will perform on
     * @throws ClusterException
     */
    public void deleteRegValueOnNode(String key, String valueName, String node)
            throws ClusterException
    {
        ClusterCmd.assertNode(node);
        assertKey(key, false);
        assertValidKey(key);
        // mark node null if it is "localnode"
        node = "localnode".equalsIgnoreCase(node) ? null : node;

        if (m_mode == BATCH)
        {
            // add registry value deletion to the batch command list
            deleteRegValueOnNodes(key, valueName, new String[]
            { node });
        }
        else
        {
            DeleteRegValueCommand command = new DeleteRegValueCommand(node,
                    key, valueName);
            Trace.out("DeleteRegValueCommand status = " + command.execute());
            // get the result
            NativeResult result = command.getResultObject();
            boolean status = result.getStatus();
            if (!status)
            {
                String strarray[] =
                { valueName, key, node, result.getOSString() };
                throw new ClusterException(s_msgBundle.getMessage("1121", true,
                        strarray));
            }
        }
    }

    /**
     * delete data of registry key value on local node.
     *
     * @param key
     *            full path, global or local
     * @param valueName
     *            value of the name
     * @throws ClusterException
     */
    public void deleteRegValueOnNode(String key, String valueName)
            throws ClusterException
    {
        deleteRegValueOnNode(key, valueName, "localnode");
    }

    // MARK: retrieving registry

    /**
     * convert value of the registry to output data on a node.
     *
     * @param key
     *            access hkey
     * @param valueName
     *            The name of the value to be queried
     * @param node
     *            the name of the node which this operation will perform on
     * @return the value of the registry.
     * @throws ClusterException
     */
    public String[] getRegDataOnNode(String key, String valueName, String node)
            throws ClusterException
    {
        // The result is always a one-element array, even when the value read is null, for example
        // [null].
        String result = getRegStringDataOnNode(key, valueName, node);
        return (new String[]
        { result });
    }

    /**
     * convert string value of the registry to output data on a node.
     *
     * @param key
     *            access hkey
     * @param valueName
     *            The name of the value to be queried
     * @param node
     *            the name of the node which this operation will perform on
     * @return the value of the registry.
     * @throws ClusterException
     */
    public String getRegStringDataOnNode(String key, String valueName,
            String node) throws ClusterException
    {
        Object[] result = getRegDataOnNode(key, valueName, RegistryKeyData.STRING, node);
        // A null or empty result gives null rather than throwing. An empty result can come from an
        // unknown type code.
        if (result != null && result.length > 0)
            return (String) result[0];
        return null;
    }

    /**
     * convert integer value of the registry to output data on a node.
     *
     * @param key
     *            access hkey
     * @param valueName
     *            The name of the value to be queried
     * @param node
     *            the name of the node which this operation will perform on
     * @return the value of the registry.
     * @throws ClusterException
     */
    public Integer getRegIntegerDataOnNode(String key, String valueName,
            String node) throws ClusterException
    {
        Object[] result = getRegDataOnNode(key, valueName, RegistryKeyData.INTEGER, node);
        if (result != null && result.length > 0)
            return (Integer) result[0];
        return null;
    }

    /**
     * convert binary value of the registry into a byte object on a node.
     *
     * @param key
     *            access hkey
     * @param valueName
     *            The name of the value to be queried
     * @param node
     *            the name of the node which this operation will perform on
     * @return the value of the registry.
     * @throws ClusterException
     */
    public Byte getRegBinaryDataOnNode(String key, String valueName, String node)
            throws ClusterException
    {
        Object[] result = getRegDataOnNode(key, valueName, RegistryKeyData.BINARY, node);
        if (result != null && result.length > 0)
            return (Byte) result[0];
        return null;
    }

    /**
     * convert multi-string value of the registry to output data on a node.
     *
     * @param key
     *            access hkey
     * @param valueName
     *            The name of the value to be queried
     * @param node
     *            the name of the node which this operation will perform on
     * @return the values of the registries.
     * @throws ClusterException
     */
    public String[] getRegStringArrayDataOnNode(String key, String valueName,
            String node) throws ClusterException
    {
        Object[] result = getRegDataOnNode(key, valueName, RegistryKeyData.STRING_ARRAY, node);
        // The array itself is returned. For STRING_ARRAY it holds the strings read.
        if (result != null)
            return (String[]) result;
        return null;
    }

    /**
     * convert Object value of the registry on a node.
     *
     * @param key
     *            access hkey
     * @param valueName
     *            The name of the value to be queried
     * @param dType
     *            data type as defined in {@link RegistryKeyData}
     * @param node
     *            the name of the node which this operation will perform on
     * @return the values of the registries in an Object array.
     * @throws ClusterException
     *
     * @see RegistryKeyData
     */
    protected Object[] getRegDataOnNode(String key, String valueName,
            int dType, String node) throws ClusterException
    {
        ClusterCmd.assertNode(node);
        assertKey(key, false);
        assertValidKey(key);

        Object[] data = null;

        // mark node null if it is "localnode"
        String actualNode = "localnode".equalsIgnoreCase(node) ? null : node;

        // In BATCH mode the read goes through the shared batch registry and counts exactly one
        // response. The registry-read paths of the local-node convenience methods all funnel
        // through here.
        if (m_mode == BATCH)
        {
            // the command is added to the batch; one response is counted
            m_commandCount++;
            data = m_clusterRegistry.getRegDataOnNode(key, valueName, dType,
                    actualNode, m_isBlocking);
        }
        else
        {
            GetRegDataCommand command = new GetRegDataCommand(actualNode, key,
                    valueName, dType);
            Trace.out("GetRegDataCommand status = " + command.execute());
            // get the result
            NativeResult result = command.getResultObject();
            boolean status = result.getStatus();
            if (!status)
            {
                String strarray[] =
                { valueName, key, node, result.getOSString() };
                throw new ClusterException(s_msgBundle.getMessage("1120", true,
                        strarray));
            }
            Trace.out("Registry key data obtained successfully");
            RegistryKeyData rkobj = command.getDataObject();

            // Every branch except STRING_ARRAY wraps a single value in a one-element array.
            // STRING_ARRAY returns the data object's string array directly, which may be null.
            switch (dType)
            {

            case RegistryKeyData.EXPAND_STRING:
            case RegistryKeyData.STRING:
                data = new Object[1];
                data[0] = rkobj.getStringData();
                break;

            case RegistryKeyData.INTEGER:
                data = new Object[1];
                data[0] = rkobj.getIntegerData();
                break;

            case RegistryKeyData.BINARY:
                data = new Object[1];
                data[0] = rkobj.getBinaryData();
                break;

            case RegistryKeyData.STRING_ARRAY:
                // The result length is the number of strings read.
                data = rkobj.getStringArrayData();
                break;

            // An unknown type code leaves data null. The typed getters then return null.
            default:
                Trace.out("Invalid data type");
                break;
            }
        }

        return data;
    }

    /**
     * convert value of the registry to output data on local node.
     *
     * @param key
     *            access hkey
     * @param valueName
     *            The name of the value to be queried
     * @return the value of the registry.
     * @throws ClusterException
     */
    public String[] getRegDataOnNode(String key, String valueName)
            throws ClusterException
    {
        String result = getRegStringDataOnNode(key, valueName);
        return (new String[]
        { result });
    }

    /**
     * convert string value of the registry to output data on local node.
     *
     * @param key
     *            access hkey
     * @param valueName
     *            The name of the value to be queried
     * @return the value of the registry.
     * @throws ClusterException
     */
    public String getRegStringDataOnNode(String key, String valueName)
            throws ClusterException
    {
        Object[] result = getRegDataOnNode(key, valueName, RegistryKeyData.STRING, "localnode");
        if (result != null && result.length > 0)
            return (String) result[0];
        return null;
    }

    /**
     * convert integer value of the registry to output data on local node.
     *
     * @param key
     *            access hkey
     * @param valueName
     *            The name of the value to be queried
     * @return the value of the registry.
     * @throws ClusterException
     */
    public Integer getRegIntegerDataOnNode(String key, String valueName)
            throws ClusterException
    {
        Object[] result = getRegDataOnNode(key, valueName, RegistryKeyData.INTEGER, "localnode");
        if (result != null && result.length > 0)
            return (Integer) result[0];
        return null;
    }

    /**
     * convert binary value of the registry into a byte object on local node.
     *
     * @param key
     *            access hkey
     * @param valueName
     *            The name of the value to be queried
     * @return the value of the registry.
     * @throws ClusterException
     */
    public Byte getRegBinaryDataOnNode(String key, String valueName)
            throws ClusterException
    {
        Object[] result = getRegDataOnNode(key, valueName, RegistryKeyData.BINARY, "localnode");
        if (result != null && result.length > 0)
            return (Byte) result[0];
        return null;
    }

    /**
     * convert multi-string value of the registry to output data on local node.
     *
     * @param key
     *            access hkey
     * @param valueName
     *            The name of the value to be queried
     * @return the values of the registries.
     * @throws ClusterException
     */
    public String[] getRegStringArrayDataOnNode(String key, String valueName)
            throws ClusterException
    {
        Object[] result = getRegDataOnNode(key, valueName, RegistryKeyData.STRING_ARRAY,
                "localnode");
        // Unlike the node-taking overload, this casts without a null check. A null result is still
        // returned as null, because casting null is allowed.
        return (String[]) result;
    }

    /**
     * check to see whether a mkey exists on local node.
     *
     * @param key
     *            access hkey
     * @return true=exists = true.
     * @throws ClusterException
     *
     */
    public boolean regKeyExistsOnNode(String key) throws ClusterException
    {

        return regKeyExistsOnNode(key, "localnode");
    }

    /**
     * check to see whether a mkey exists on node.
     *
     * @param key
     *            access hkey
     * @param node
     *            the name of the node which this operation will perform on
     * @return true = exists.
     * @throws ClusterException
     */
    public boolean regKeyExistsOnNode(String key, String node)
            throws ClusterException
    {
        ClusterCmd.assertNode(node);
        assertKey(key, false);
        assertValidKey(key);

        // Original input for "node" from the user is never overwritten
        String actualNode = "localnode".equalsIgnoreCase(node) ? null : node;

        if (m_mode == BATCH)
        {
            // In BATCH mode the existence check is delegated to the multi-node path with the
            // single node.
            return (regKeyExistsOnNodes(key, new String[]
            { actualNode }));
        }
        ExistsRegKeyCommand command = new ExistsRegKeyCommand(actualNode, key);
        Trace.out("ExistsRegKeyCommand status = " + command.execute());
        // get the result
        NativeResult result = command.getResultObject();
        boolean status = result.getStatus();
        // A failed command throws. A key that does not exist is not a failure: it returns false.
        if (!status)
        {
            String strarray[] =
            { key, node, result.getOSString() };
            throw new ClusterException(s_msgBundle.getMessage("1118", true,
                    strarray));
        }
        // This reports whether the key was found, which is separate from whether the command
        // succeeded.
        return command.getKeyExists();
    }

    /**
     * check to see whether a mkey exists on all the nodes.
     *
     * @param key
     *            access hkey
     * @param nodes
     *            the list of the nodes which this operation will perform on
     * @return true = exists.
     * @throws ClusterException
     */
    public boolean regKeyExistsOnNodes(String key, String[] nodes)
            throws ClusterException
    {
        ClusterCmd.assertNodes(nodes);
        assertKey(key, false);
        assertValidKey(key);

        if (m_mode == BLOCKING)
        {
            // create a registry with cluster commands
            m_clusterRegistry = new ClusterRegistry();
        }
        // blocked until the action is successfully done on all the
        // nodes
        if (m_mode == BATCH)
        {
            // One response is expected per listed node.
            m_commandCount += nodes.length;
        }
        // One boolean covers all the listed nodes.
        boolean existMap = m_clusterRegistry.existsRegKeyOnNodes(key, nodes,
                m_isBlocking);
        if (m_mode == BLOCKING)
        {
            m_clusterRegistry.destroy();
        }
        return existMap;
    }

    /**
     * create a service dependency on all the nodes.
     *
     * @param service
     *            service name
     * @param deps
     *            dependencies to be created
     * @throws ClusterException
     */
    public void createServiceDepCluster(String service, String[] deps)
            throws ClusterException
    {
        // Dependencies are not validated here, unlike removal, which requires a non-empty list.
        assertService(service);
        // perform initiation here
        createGetActiveNodes();
        if (m_mode == BLOCKING)
        {
            m_clusterServiceOption = new ClusterServiceOption();
        }
        // blocked until the action is successfully done on all the nodes
        m_clusterServiceOption.createServiceDepCluster(service, deps, m_isBlocking);
        if (m_mode == BLOCKING)
        {
            m_clusterServiceOption.destroy();
        }
    }

    /**
     * create a service dependency on nodes.
     *
     * @param service
     *            service name
     * @param deps
     *            dependencies to be created
     * @param nodes
     *            the list of the nodes on which the dependency will be added.
     * @throws ClusterException
     */
    public void createServiceDepOnNodes(String service, String[] deps,
            String[] nodes) throws ClusterException
    {
        assertService(service);
        ClusterCmd.assertNodes(nodes);
        if (m_mode == BLOCKING)
        {
            m_clusterServiceOption = new ClusterServiceOption();
        }
        // blocked until the action is successfully done on all the nodes
        if (m_mode == BATCH)
        {
            // One response is expected per listed node.
            m_commandCount += nodes.length;
        }
        m_clusterServiceOption.createServiceDepOnNodes(service, deps, nodes,
                m_isBlocking);
        if (m_mode == BLOCKING)
        {
            m_clusterServiceOption.destroy();
        }
    }

    /**
     * create a service dependency on a node.
     *
     * @param service
     *            service name
     * @param deps
     *            dependency to be created
     * @param node
     *            node on which the dependency will be added
     * @throws ClusterException
     */
    public void createServiceDepOnNode(String service, String[] deps,
            String node) throws ClusterException
    {
        assertService(service);
        ClusterCmd.assertNode(node);
        // In BATCH mode "localnode" is passed through unchanged rather than mapped to null, unlike
        // the registry methods.
        if (m_mode == BATCH)
        {
            createServiceDepOnNodes(service, deps, new String[]
            { node });
        }
        else
        {
            // run the command on the node directly
            CreateServiceDepCommand command = new CreateServiceDepCommand(
                    service, deps, node);
            Trace.out("CreateServiceDepCommand status = " + command.execute());
            NativeResult result = command.getCommandResult();
            if (!result.getStatus())
            {
                // The dependencies are joined with commas for the message. For example, {"A","B"}
                // becomes "A,B".
                String strarray[] =
                { service, Utils.getString(deps, ","), node,
                        result.getOSString() };
                throw new ClusterException(s_msgBundle.getMessage(
                        "1124", true, strarray));
            }
        }
    }

    /**
     * create a service dependency on local node.
     *
     * @param service
     *            service name
     * @param deps
     *            dependency to be created
     * @throws ClusterException
     */
    public void createServiceDepOnNode(String service, String[] deps)
            throws ClusterException
    {
        createServiceDepOnNode(service, deps, "localnode");
    }

    /**
     * remove a service dependency on all the nodes.
     *
     * @param service
     *            service name
     * @param deps
     *            dependencies to be removed
     * @throws ClusterException
     */
    public void removeServiceDepCluster(String service, String[] deps)
            throws ClusterException
    {
        assertService(service);
        // Removal needs at least one dependency. A null or empty list throws before any work.
        assertServiceDep(service, deps);
        // perform initiation here
        createGetActiveNodes();
        if (m_mode == BLOCKING)
        {
            m_clusterServiceOption = new ClusterServiceOption();
        }
        // blocked until the action is successfully done on all the nodes
        m_clusterServiceOption.removeServiceDepCluster(service, deps, m_isBlocking);
        if (m_mode == BLOCKING)
        {
            m_clusterServiceOption.destroy();
        }
    }

    /**
     * remove a service dependency on nodes.
     *
     * @param service
     *            service name
     * @param deps
     *            dependencies to be removed
     * @param nodes
     *            the list of the nodes on which the dependency will be removed.
     * @throws ClusterException
     */
    public void removeServiceDepOnNodes(String service, String[] deps,
            String[] nodes) throws ClusterException
    {
        assertService(service);
        ClusterCmd.assertNodes(nodes);
        assertServiceDep(service, deps);
        if (m_mode == BLOCKING)
        {
            m_clusterServiceOption = new ClusterServiceOption();
        }
        // blocked until the action is successfully done on all the nodes
        if (m_mode == BATCH)
        {
            // One response is expected per listed node.
            m_commandCount += nodes.length;
        }
        m_clusterServiceOption.removeServiceDepOnNodes(service, deps, nodes,
                m_isBlocking);
        if (m_mode == BLOCKING)
        {
            m_clusterServiceOption.destroy();
        }

    }

    /**
     * remove a service dependency on a node.
     *
     * @param service
     *            service name
     * @param deps
     *            dependencies to be removed
     * @param node
     *            node on which the dependency will be removed
     * @throws ClusterException
     */
    public void removeServiceDepOnNode(String service, String[] deps,
            String node) throws ClusterException
    {
        assertService(service);
        ClusterCmd.assertNode(node);
        assertServiceDep(service, deps);
        if (m_mode == BATCH)
        {
            removeServiceDepOnNodes(service, deps, new String[]
            { node });
        }
        else
        {
            // run the command on the node directly
            RemoveServiceDepCommand command = new RemoveServiceDepCommand(
                    service, deps, node);
            Trace.out("RemoveServiceDepCommand status = " + command.execute());
            NativeResult result = command.getCommandResult();
            if (!result.getStatus())
            {
                String strarray[] =
                { service, Utils.getString(deps, ","), node,
                        result.getOSString() };
                throw new ClusterException(s_msgBundle.getMessage(
                        "1134", true, strarray));
            }
        }
    }

    /**
     * remove a service dependency on local node.
     *
     * @param service
     *            service name
     * @param deps
     *            dependencies to be removed
     * @throws ClusterException
     */
    public void removeServiceDepOnNode(String service, String[] deps)
            throws ClusterException
    {
        removeServiceDepOnNode(service, deps, "localnode");
    }

    /**
     * query service dependencies on entire cluster.
     *
     * @param service
     *            service name
     * @return results of the service dependencies.
     * @throws ClusterException
     */
    public Map<String, String[]> queryServiceDepCluster(String service)
            throws ClusterException
    {
        assertService(service);
        // perform initiation here
        createGetActiveNodes();
        if (m_mode == BLOCKING)
        {
            m_clusterServiceOption = new ClusterServiceOption();
        }
        // blocked until the action is successfully done on all the nodes
        Map<String, String[]> maps = m_clusterServiceOption.queryServiceDepCluster(
                service, m_isBlocking);
        if (m_mode == BLOCKING)
        {
            m_clusterServiceOption.destroy();
        }
        return maps;
    }

    /**
     * query service dependencies on a list of nodes.
     *
     * @param service
     *            service name
     * @param nodes
     *            list of the nodes which dependency will be queried
     * @return results of the service dependencies.
     * @throws ClusterException
     */
    public Map<String, String[]> queryServiceDepOnNodes(String service,
            String[] nodes) throws ClusterException
    {
        assertService(service);
        ClusterCmd.assertNodes(nodes);
        if (m_mode == BLOCKING)
        {
            m_clusterServiceOption = new ClusterServiceOption();
        }
        // blocked until the action is successfully done on all the nodes
        if (m_mode == BATCH)
        {
            // One response is expected per listed node.
            m_commandCount += nodes.length;
        }
        Map<String, String[]> maps = m_clusterServiceOption.queryServiceDepOnNodes(
                service, nodes, m_isBlocking);
        if (m_mode == BLOCKING)
        {
            m_clusterServiceOption.destroy();
        }
        return maps;
    }

    /**
     * query service dependencies on a single node.
     *
     * @param service
     *            service name
     * @param node
     *            node which will be queried
     * @return results of the service dependencies.
     * @throws ClusterException
     */
    public String[] queryServiceDepOnNode(String service, String node)
            throws ClusterException
    {
        assertService(service);
        ClusterCmd.assertNode(node);
        if (m_mode == BATCH)
        {
            // In BATCH mode the answer is looked up in the returned map by the caller's node
            // string, which must be the map key.
            Map<String, String[]> maps = queryServiceDepOnNodes(service,
                    new String[]
                    { node });
            return maps.get(node);
        }
        else
        {
            // capture deps by calling command
            QueryServiceDepCommand command = new QueryServiceDepCommand(service,
                    node);
            Trace.out("QueryServiceDepCommand status = " + command.execute());
            NativeResult result = command.getCommandResult();
            if (!result.getStatus())
            {
                // This message comes from a different bundle than the rest of the class.
                MessageBundle msgBundle = MessageBundle
                        .getMessageBundle("Prkn");
                String strarray[] =
                { service, node, result.getOSString() };
                throw new ClusterException(msgBundle.getMessage("1022", true,
                        strarray));
            }
            // The dependencies come back as one comma-separated string. It is split into an array,
            // so "A,B" becomes {"A","B"}.
            String returndeps = result.getResultString()[0];
            Trace.out("existingDep = " + returndeps);
            return Utils.getStringArray(returndeps, ",");
        }
    }

    /**
     * query service dependencies on the current node.
     *
     * @param service
     *            service name
     * @return results of the service dependencies.
     * @throws ClusterException
     */
    public String[] queryServiceDepOnNode(String service)
            throws ClusterException
    {
        return queryServiceDepOnNode(service, "localnode");
    }

    /**
     * start the service on all the nodes of the current cluster.
     *
     * @param service
     *            service name
     *
     * @return result of the command execution.
     * @throws ClusterException
     */
    public boolean startServiceCluster(String service) throws ClusterException
    {
        assertService(service);
        // Cluster-wide service calls go straight to the mode's service object without a mode
        // check. In BATCH mode they are queued, and in BLOCKING mode they run now.
        return (clusterService.startServiceCluster(service));
    }

    /**
     * start the service on the given nodes.
     *
     * @param service
     *            service name
     * @param nodes
     *            nodes which this operation is performed on
     * @return result of the command execution.
     * @throws ClusterException
     */
    public boolean startServiceOnNodes(String service, String[] nodes)
            throws ClusterException
    {
        assertService(service);
        ClusterCmd.assertNodes(nodes);
        return clusterService.startServiceOnNodes(service, nodes);
    }

    /**
     * start the service on a given node.
     *
     * @param service
     *            service name
     * @param node
     *            node on which the service is started
     * @return result of the command execution.
     * @throws ClusterException
     */
    public boolean startServiceOnNode(String service, String node)
            throws ClusterException
    {
        assertService(service);
        ClusterCmd.assertNode(node);

        // In BATCH mode a single node is sent as a one-element list to the service object.
        if (m_mode == BATCH)
        {
            return (clusterService.startServiceOnNodes(service, new String[]
            { node }));
        }
        Trace.out("Starting service on node:" + node);

        StartServiceCommand command = new StartServiceCommand(service, node);
        Trace.out("StartServiceCommand status = " + command.execute());
        NativeResult result = command.getCommandResult();
        if (!result.getStatus())
        {
            String strarray[] =
            { service, node, result.getOSString() };
            throw new ClusterException(s_msgBundle.getMessage("1125", true,
                    strarray));
        }
        // Direct execution either throws or returns true, so false is never returned on this path.
        return true;
    }

    /**
     * check service state, it helps the main check's methods do their job.
     *
     * @param service
     *            service name
     * @param node
     *            node on which the service is checked
     * @param checkState
     * @return result of the command execution.
     * @throws ClusterException
     */
    private boolean checkServiceStatusOnNode(String service, String node,
            int checkState) throws ClusterException
    {
        // run the command on the node directly
        CheckServiceCommand command = new CheckServiceCommand(service, node,
                checkState);
        Trace.out("CheckServiceCommand status = " + command.execute());
        NativeResult result = command.getCommandResult();
        if (!result.getStatus())
        {
            String strarray[] =
            { service, node, result.getOSString() };
            throw new ClusterException(s_msgBundle.getMessage("1138", true,
                    strarray));
        }
        // The command succeeded; this reports whether the service is in the requested state.
        return command.isValidState();
    }

    /**
     * check service state, a general method for the rest of the check's methods
     *
     * @param service
     *            service name
     *
     * @return result of the command execution.
     * @throws ClusterException
     */
    public boolean checkServiceCluster(String service) throws ClusterException
    {
        assertService(service);
        return (clusterService.checkServiceCluster(service));
    }

    /**
     * check service state, a general method for the rest of the check's methods
     *
     * @param service
     *            service name
     *
     * @param nodes
     * @return result of the command execution.
     * @throws ClusterException
     */
    public boolean checkServiceOnNodes(String service, String[] nodes)
            throws ClusterException
    {
        assertService(service);
        ClusterCmd.assertNodes(nodes);
        return (clusterService.checkServiceOnNodes(service, nodes));
    }

    /**
     * check service state, a general method for the rest of the check's methods
     *
     * @param service
     *            service name
     *
     * @param node
     *            aNode
     * @return result of the command execution.
     * @throws ClusterException
     */
    public boolean checkServiceOnNode(String service, String node)
            throws ClusterException
    {
        assertService(service);
        ClusterCmd.assertNode(node);

        if (m_mode == BATCH)
        {
            // blocked until the action is successfully carried on all the
            // nodes
            return clusterService.checkServiceOnNodes(service, new String[]
            { node });
        }
        // The general check on one node tests for the running state, the same as
        // checkServiceRunningOnNode.
        return checkServiceStatusOnNode(service, node, SERVICE_RUNNING);
    }

    /**
     * get state of specified service in all active nodes in cluster.
     *
     * @param service
     *            service name
     *
     * @return int value representing state of the specified service.
     * @throws ClusterException
     */
    public int getServiceStateCluster(String service) throws ClusterException
    {
        assertService(service);
        return (clusterService.getServiceStateCluster(service));
    }

    /**
     * get state of specified service in nodes in cluster.
     *
     * @param service
     *            service name
     * @param nodes
     *            nodes which this operation is performed on
     * @return int value representing state of the specified service.
     * @throws ClusterException
     */
    public int getServiceStateOnNodes(String service, String[] nodes)
            throws ClusterException
    {
        assertService(service);
        ClusterCmd.assertNodes(nodes);
        return clusterService.getServiceStateOnNodes(service, nodes);
    }

    /**
     * get state of specified service in the given node.
     *
     * @param service
     *            service name
     * @param node
     *            node which this operation is performed on
     * @return int value representing state of the specified service.
     * @throws ClusterException
     */
    public int getServiceStateOnNode(String service, String node)
            throws ClusterException
    {
        assertService(service);
        ClusterCmd.assertNode(node);

        if (m_mode == BATCH)
        {
            return (clusterService.getServiceStateOnNodes(service,
                    new String[]
                    { node }));
        }
        // CURRENT_STATE asks for the current state rather than testing for one. The answer is read
        // with getCurrentState() and should match the SERVICE_* constants.
        CheckServiceCommand command = new CheckServiceCommand(service, node,
                CheckServiceCommand.CURRENT_STATE);
        Trace.out("CheckServiceCommand status = " + command.execute());
        NativeResult result = command.getCommandResult();
        if (!result.getStatus())
        {
            String strarray[] =
            { service, node, result.getOSString() };
            throw new ClusterException(s_msgBundle.getMessage("1138", true,
                    strarray));
        }
        return (command.getCurrentState());
    }

    /**
     * check service is running in all active nodes in cluster.
     *
     * @param service
     *            aService
     *
     * @return true = running.
     * @throws ClusterException
     */
    public boolean checkServiceRunningCluster(String service)
            throws ClusterException
    {
        assertService(service);
        return (clusterService.checkServiceRunningCluster(service));
    }

    /**
     * check service is running in nodes in cluster.
     *
     * @param service
     *            aService
     * @param nodes
     *            nodes which this operation is performed on
     * @return true = running.
     * @throws ClusterException
     */
    public boolean checkServiceRunningOnNodes(String service, String[] nodes)
            throws ClusterException
    {
        assertService(service);
        ClusterCmd.assertNodes(nodes);
        return clusterService.checkServiceRunningOnNodes(service, nodes);
    }

    /**
     * check service is running in the given node.
     *
     * @param service
     *            aService
     * @param node
     *            node which this operation is performed on
     * @return true = running
     * @throws ClusterException
     */
    public boolean checkServiceRunningOnNode(String service, String node)
            throws ClusterException
    {
        assertService(service);
        ClusterCmd.assertNode(node);

        if (m_mode == BATCH)
        {
            // blocked until the action is successfully carried on all the
            return clusterService.checkServiceRunningOnNodes(service,
                    new String[]
                    { node });
        }

        return checkServiceStatusOnNode(service, node, SERVICE_RUNNING);
    }

    /**
     * check service is stopped in all active nodes in cluster.
     *
     * @param service
     *            aService
     *
     * @return true = stopped.
     * @throws ClusterException
     */
    public boolean checkServiceStoppedCluster(String service)
            throws ClusterException
    {
        assertService(service);
        return (clusterService.checkServiceStoppedCluster(service));
    }

    /**
     * check service is stopped in nodes in cluster.
     *
     * @param service
     *            aService
     * @param nodes
     *            nodes which this operation is performed on
     * @return true = stopped.
     * @throws ClusterException
     */
    public boolean checkServiceStoppedOnNodes(String service, String[] nodes)
            throws ClusterException
    {
        assertService(service);
        ClusterCmd.assertNodes(nodes);
        return clusterService.checkServiceStoppedOnNodes(service, nodes);
    }

    /**
     * check service is stopped in the given node.
     *
     * @param service
     *            aService
     * @param node
     *            aNode
     * @return true = stopped.
     * @throws ClusterException
     */
    public boolean checkServiceStoppedOnNode(String service, String node)
            throws ClusterException
    {
        assertService(service);
        ClusterCmd.assertNode(node);

        if (m_mode == BATCH)
        {
            // blocked until the action is successfully carried on all the
            return clusterService.checkServiceStoppedOnNodes(service,
                    new String[]
                    { node });
        }
        return checkServiceStatusOnNode(service, node, SERVICE_STOPPED);
    }

    /**
     * check service is exist in all active nodes in cluster.
     *
     * @param service
     *            aService
     *
     * @return true = service exists.
     * @throws ClusterException
     */
    public boolean checkServiceExistCluster(String service)
            throws ClusterException
    {
        assertService(service);
        return (clusterService.checkServiceExistCluster(service));
    }

    /**
     * check service is exist in nodes in cluster.
     *
     * @param service
     *            aService
     * @param nodes
     *            nodes which this operation is performed on
     * @return true = service exist.
     * @throws ClusterException
     */
    public boolean checkServiceExistOnNodes(String service, String[] nodes)
            throws ClusterException
    {
        assertService(service);
        ClusterCmd.assertNodes(nodes);
        return clusterService.checkServiceExistOnNodes(service, nodes);
    }

    /**
     * check service is exist in the given node.
     *
     * @param service
     *            aService
     * @param node
     *            aNode
     * @return true = service exist on a node.
     * @throws ClusterException
     */
    public boolean checkServiceExistOnNode(String service, String node)
            throws ClusterException
    {
        assertService(service);
        ClusterCmd.assertNode(node);

        if (m_mode == BATCH)
        {
            // blocked until the action is successfully carried on all the
            return clusterService.checkServiceExistOnNodes(service,
                    new String[]
                    { node });
        }
        // The check code passed here differs from the running and stopped states. Its result is
        // returned as is.
        return checkServiceStatusOnNode(service, node, CheckServiceCommand.EXISTS);
    }

    /**
     * check service is not exist in all active nodes in cluster.
     *
     * @param service
     *            aService
     *
     * @return false = service exist
     * @throws ClusterException
     */
    public boolean checkServiceNotExistCluster(String service)
            throws ClusterException
    {
        assertService(service);
        return (clusterService.checkServiceNotExistCluster(service));
    }

    /**
     * check service is not exist in nodes in cluster.
     *
     * @param service
     *            aService
     * @param nodes
     *            nodes which this operation is performed on
     * @return false = service not exist on a node.
     * @throws ClusterException
     */
    public boolean checkServiceNotExistOnNodes(String service, String[] nodes)
            throws ClusterException
    {
        assertService(service);
        ClusterCmd.assertNodes(nodes);
        return clusterService.checkServiceNotExistOnNodes(service, nodes);
    }

    /**
     * check if service does not exists in the given node.
     *
     * @param service
     *            aService
     * @param node
     *            aNode
     * @return false = service exist on a node.
     * @throws ClusterException
     */
    public boolean checkServiceNotExistOnNode(String service, String node)
            throws ClusterException
    {
        assertService(service);
        ClusterCmd.assertNode(node);

        if (m_mode == BATCH)
        {
            // blocked until the action is successfully carried on all the
            return clusterService.checkServiceNotExistOnNodes(service,
                    new String[]
                    { node });
        }
        // This check code is separate from the one used for the existence check.
        return checkServiceStatusOnNode(service, node, CheckServiceCommand.NOT_EXISTS);
    }

    // ------------------------------------------

    /**
     * stop the service on cluster.
     *
     * @param service
     *            aService
     *
     * @return true = stopped.
     * @throws ClusterException
     */
    public boolean stopServiceCluster(String service) throws ClusterException
    {
        assertService(service);

        return (clusterService.stopServiceCluster(service));
    }

    /**
     * stop service on nodes of cluster.
     *
     * @param service
     *            aService
     * @param nodes
     *            nodes on which the service is set to stop
     * @return true = stopped on all those nodes.
     * @throws ClusterException
     */
    public boolean stopServiceOnNodes(String service, String[] nodes)
            throws ClusterException
    {
        // stop service with not terminated failure allowed & unmatched version
        // cmd not allowed on each target node
        return stopServiceOnNodes(service, nodes, true, false);
    }

    /**
     * stop service on nodes of cluster.
     *
     * @param service
     *            aService
     * @param nodes
     *            nodes on which the service is set to stop
     * @param allowNotRmvable
     *            allow true if the notTermianted failure is allowed else false
     * @param allowUnmatchedVer
     *            allow true if version-unmatched command performed on the node else false
     * @return true = stopped on all those nodes.
     * @throws ClusterException
     */
    public boolean stopServiceOnNodes(String service, String[] nodes,
            boolean allowNotRmvable, boolean allowUnmatchedVer)
            throws ClusterException
    {
        assertService(service);
        ClusterCmd.assertNodes(nodes);
        return (clusterService.stopServiceOnNodes(service, nodes,
                allowNotRmvable, allowUnmatchedVer));
    }

    /**
     * stop service on a node of cluster.
     *
     * @param service
     *            aService
     * @param node
     *            node on which the service is set to stop
     * @return true = stopped on the node.
     * @throws ClusterException
     */
    public boolean stopServiceOnNode(String service, String node)
            throws ClusterException
    {
        assertService(service);
        ClusterCmd.assertNode(node);

        if (m_mode == BATCH)
        {
            // blocked until the action is successfully carried on all the
            return clusterService
                    .stopServiceOnNodes(service, new String[]
                    { node });
        }

        StopServiceCommand command = new StopServiceCommand(service, node);
        Trace.out("StopServiceCommand status = " + command.execute());
        NativeResult result = command.getCommandResult();
        if (!result.getStatus())
        {
            String strarray[] =
            { service, node, result.getOSString() };
            throw new ClusterException(s_msgBundle.getMessage("1126", true,
                    strarray));
        }
        return true;
    }

    /**
     * create service on cluster. This is a local account method.
     *
     * @param service
     *            aService the name of service
     * @param filepath
     *            aFilePath the physical path of the service the path should always in UNC format
     * @param startMode
     *            a Start Mode of the service
     *
     * @return false = always true because exception will be thrown.
     * @throws ClusterException
     */
    public boolean createServiceCluster(String service, String filepath,
            int startMode) throws ClusterException
    {
        assertService(service);

        return (clusterService.createServiceCluster(service, filepath,
                startMode));
    }

    /**
     * create service on nodes. This is a local account method.
     *
     * @param service
     *            aService the name of service
     * @param filepath
     *            aFilePath the physical path of the service the path should always in UNC format
     * @param startMode
     *            a Start Mode of the service
     * @param nodes
     *            nodes on which the service is going to set to
     * @return false = always true because exception will be thrown.
     * @throws ClusterException
     */
    public boolean createServiceOnNodes(String service, String filepath,
            int startMode, String[] nodes) throws ClusterException
    {
        assertService(service);
        ClusterCmd.assertNodes(nodes);
        return (clusterService.createServiceOnNodes(service, filepath,
                startMode, nodes));
    }

    /**
     * create service on a node. This is a local account method.
     *
     * @param service
     *            aService the name of service
     * @param filepath
     *            aFilePath the physical path of the service the path should always in UNC format
     * @param startMode
     *            a Start Mode of the service
     * @param node
     *            node name
     * @return false = always true because exception will be thrown.
     * @throws ClusterException
     */
    public boolean createServiceOnNode(String service, String filepath,
            int startMode, String node) throws ClusterException
    {
        assertService(service);
        ClusterCmd.assertNode(node);

        if (m_mode == BATCH)
        {
            // blocked until the action is successfully carried on all the
            return clusterService.createServiceOnNodes(service, filepath,
                    startMode, new String[]
                    { node });
        }

        CreateServiceCommand command = new CreateServiceCommand(service,
                filepath, startMode, node);
        Trace.out("CreateServiceCommand status = " + command.execute());
        NativeResult result = command.getCommandResult();
        if (!result.getStatus())
        {
            String strarray[] =
            { service, node, result.getOSString() };
            throw new ClusterException(s_msgBundle.getMessage("1123", true,
                    strarray));
        }
        // Creation returns true or throws, so a false return never reports failure on this path.
        return true;
    }

    /**
     * create service on cluster. user can specify an account to make the service available from the network. The password of the account must be accurate, otherwise the service will not be
     * available.
     *
     * @param service
     *            aService the name of service
     * @param filepath
     *            aFilePath the physical path of the service the path should always in UNC format
     * @param startMode
     *            a Start Mode of the service
     * @param acctName
     *            account name
     * @param pwd
     *            password of the account
     * @param domain
     *            domain name
     *
     * @return false = always true because exception will be thrown.
     * @throws ClusterException
     */
    public boolean createServiceCluster(String service, String filepath,
            int startMode, String acctName, String pwd, String domain)
            throws ClusterException
    {
        assertService(service);
        // An account name is required. The password and domain are passed on unchecked.
        assertUserName(acctName);

        return (clusterService.createServiceCluster(service, filepath,
                startMode, acctName, pwd, domain));
    }

    /**
     * create service on nodes. user can specify an account to make the service available from the network. The password of the account must be accurate, otherwise the service will not be
     * available.
     *
     * @param service
     *            aService the name of service
     * @param filepath
     *            aFilePath physical path of the service. The path should always in UNC format
     * @param startMode
     *            a Start Mode of the service
     * @param acctName
     *            account name
     * @param pwd
     *            password of the account
     * @param domain
     *            domain name
     * @param nodes
     *            array of nodes on which the service is going to set to
     *
     * @return false = always true because exception will be thrown.
     * @throws ClusterException
     */
    public boolean createServiceOnNodes(String service, String filepath,
            int startMode, String acctName, String pwd, String domain,
            String[] nodes) throws ClusterException
    {
        assertService(service);
        assertUserName(acctName);
        ClusterCmd.assertNodes(nodes);

        return (clusterService.createServiceOnNodes(service, filepath,
                startMode, acctName, pwd, domain, nodes));
    }

    /**
     * create service on a node. user can specify an account to make the service available from the network. The password of the account must be accurate, otherwise the service will not be
     * available.
     *
     * @param service
     *            aService the name of service
     * @param filepath
     *            aFilePath physical path to the service. The path should always be in UNC format
     * @param startMode
     *            a Start Mode of the service
     * @param acctName
     *            account name
     * @param pwd
     *            password of the account
     * @param domain
     *            domain name
     * @param node
     *            name of the node on which the service is going to be set
     *
     * @return false = always true because exception will be thrown.
     * @throws ClusterException
     */
    public boolean createServiceOnNode(String service, String filepath,
            int startMode, String acctName, String pwd, String domain,
            String node) throws ClusterException
    {
        assertService(service);
        assertUserName(acctName);
        ClusterCmd.assertNode(node);

        if (m_mode == BATCH)
        {
            return clusterService.createServiceOnNodes(service, filepath,
                    startMode, acctName, pwd, domain, new String[]
                    { node });
        }
        CreateServiceCommand command = new CreateServiceCommand(service,
                filepath, startMode, acctName, pwd, domain, node);
        Trace.out("CreateServiceCommand status = " + command.execute());
        NativeResult result = command.getCommandResult();
        if (!result.getStatus())
        {
            String strarray[] =
            { service, node, result.getOSString() };
            throw new ClusterException(s_msgBundle.getMessage("1123", true,
                    strarray));
        }
        return true;
    }

    /**
     * delete service on cluster.
     *
     * @param service
     *            aService
     *
     * @return true = deleted.
     * @throws ClusterException
     */
    public boolean deleteServiceCluster(String service) throws ClusterException
    {
        assertService(service);

        return (clusterService.deleteServiceCluster(service));
    }

    /**
     * delete service on nodes of cluster.
     *
     * @param service
     *            aService service name
     * @param nodes
     *            nodes on which the service is to be removed
     * @return true = deleted on those nodes.
     * @throws ClusterException
     */
    public boolean deleteServiceOnNodes(String service, String[] nodes)
            throws ClusterException
    {
        // delete service with not terminated failure allowed & unmatched
        // version cmd not allowed on each target node
        return deleteServiceOnNodes(service, nodes, true, false);
    }

    /**
     * delete service on nodes of cluster.
     *
     * @param service
     *            aService service name
     * @param nodes
     *            nodes on which the service is to be removed
     * @param allowNotRmvable
     *            allow true if the notTermianted failure is allowed else false
     * @param allowUnmatchedVer
     *            allow true if version-unmatched command performed on the node else false
     * @return true = deleted on those nodes.
     * @throws ClusterException
     */
    public boolean deleteServiceOnNodes(String service, String[] nodes,
            boolean allowNotRmvable, boolean allowUnmatchedVer)
            throws ClusterException
    {
        assertService(service);
        ClusterCmd.assertNodes(nodes);

        return (clusterService.deleteServiceOnNodes(service, nodes,
                allowNotRmvable, allowUnmatchedVer));
    }

    /**
     * delete service on a node of cluster.
     *
     * @param service
     *            aService service name
     * @param node
     *            node on which the service is to be removed
     * @return true = deleted on the node.
     * @throws ClusterException
     */
    public boolean deleteServiceOnNode(String service, String node)
            throws ClusterException
    {
        assertService(service);
        ClusterCmd.assertNode(node);

        if (m_mode == BATCH)
        {
            // blocked until the action is successfully carried on all the
            return (clusterService.deleteServiceOnNodes(service, new String[]
            { node }));
        }

        DeleteServiceCommand command = new DeleteServiceCommand(service, node);
        Trace.out("DeleteServiceCommand status = " + command.execute());
        NativeResult result = command.getCommandResult();
        if (!result.getStatus())
        {
            String strarray[] =
            { service, node, result.getOSString() };
            throw new ClusterException(s_msgBundle.getMessage("1127", true,
                    strarray));
        }
        return true;
    }

    // ------------------------------
    // Command execution and cleanup
    // ------------------------------
    /**
     * same as {@link #execute()}.
     *
     */
    public void Execute()
    {
        // This is an alias that behaves exactly like execute().
        execute();
    }

    /**
     * command execution and cleanup.
     *
     */
    public void execute()
    {
        // perform the actual batch execution here
        clusterService.execute();
        // wait for m_commandCount responses to come back
        // before destroying the ClusterRegistry object
        try
        {
            Trace.out("In ClusterWindows execute.");
            // Blocks until the number of responses counted in m_commandCount have come back. Every
            // BATCH-mode method adds to that count before queuing work, so a new batch method that
            // forgets to add its count would let this wait return early.
            m_clusterRegistry.waitToCleanUp(m_commandCount);
        }
        catch (InterruptedException e)
        {
            // On interrupt, the interrupt status is set again and the method returns. The finally
            // block still destroys the registry.
            Thread.currentThread().interrupt();
            return;
        }
        finally
        {
            // The registry is destroyed on every path, including an interrupted wait. After
            // execute() returns, the batch registry cannot be reused without building a new
            // ClusterWindows.
            m_clusterRegistry.destroy();
        }
    }

    /**
     * @param version
     * @return
     */
    public static String getClusterServiceName(Version version)
    {
        // Pre-10i versions use a different cluster service name. All other versions share one
        // name.
        if (Version.isPre10i(version))
        {
            return "OracleCMService9i";
        }
        else
        {
            return "OracleCSService";
        }
    }

    /**
     * @param version
     * @return
     * @throws ClusterException
     */
    public static String getCRServiceName(Version version)
            throws ClusterException
    {
        // The CR service exists only from 10i. Older versions throw, with the given version and
        // the current Version in the message.
        if (!Version.isPre10i(version))
        {
            return "OracleCRService";
        }
        MessageBundle s_msgBundle = MessageBundle
                .getMessageBundle("Prkc");
        String strarray[] =
        { version.toString(), new Version().toString() };
        throw new ClusterException(s_msgBundle.getMessage("1049", true,
                strarray));
    }

    /**
     * @param version
     * @return
     * @throws ClusterException
     */
    public static String getEVMServiceName(Version version)
            throws ClusterException
    {
        // As with the CR service, older versions throw, with both version strings in the message.
        if (!Version.isPre10i(version))
        {
            return "OracleEVMService";
        }
        MessageBundle s_msgBundle = MessageBundle
                .getMessageBundle("Prkc");
        String strarray[] =
        { version.toString(), new Version().toString() };
        throw new ClusterException(s_msgBundle.getMessage("1050", true,
                strarray));
    }

    // ------------------------------------------
    // private methods
    // ------------------------------------------

    private void createGetActiveNodes() throws ClusterException
    {

        // The active-node lookup is created once and cached. The node count and local name are
        // re-read from it on every call.
        if (m_activeNodes == null)
        {
            m_activeNodes = GetActiveNodes.create();
        }

        m_noOfNodes = m_activeNodes.getNodeNumber();
        // m_localNode is only set here. setPermissions compares against it, so before any
        // cluster-wide call it is null and no node is treated as local.
        m_localNode = m_activeNodes.getNodeName();
    }

    public boolean stopRemoteExecServer(String[] nodes) throws ClusterException
    {
        // This stops the remote-exec service with the default options of the service object.
        return clusterService.stopServiceOnNodes("OracleRemExecServiceV2",
                nodes);
    }

    public void updateEnv(String[] nodes, String nodehome)
            throws RemoteFileOperationException, ClusterException
    {

        // asserts
        ClusterCmd.assertNodes(nodes);
        // The home directory must exist as a directory before any command is built.
        ClusterCmd.assertDir(nodehome, true);

        // objects to use
        UpdateEnvCommand[] updateEnvCmds = new UpdateEnvCommand[nodes.length];
        CommandFactory fact = new CommandFactory();

        // populate the command array
        for (int i = 0; i < nodes.length; i++)
        {
            updateEnvCmds[i] = (UpdateEnvCommand) fact.CreateCommand(
                    new UpdateEnvCommand(nodes[i], nodehome), 0);
        } // end for loop

        // execute the commands
        ClusterConfig ccfg = ClusterConfig.init(nodes.length);
        try
        {
            ccfg.submit(updateEnvCmds, true);
        } // end try
        finally
        {
            ccfg.destroy();
        } // end finally

        // process results
        StringBuffer nodename = null;
        StringBuffer error = new StringBuffer();
        NativeResult[] results = new NativeResult[updateEnvCmds.length];

        // Results are gathered for every node before deciding. Failed node names are joined with
        // commas and their OS messages with newlines, so all failures are reported at once.
        for (int i = 0; i < updateEnvCmds.length; i++)
        {
            results[i] = updateEnvCmds[i].getCommandResult();
            if (!results[i].getStatus())
            {
                if (nodename != null)
                    nodename.append("," + results[i].getNodeName());
                else
                    nodename = new StringBuffer(results[i].getNodeName());

                error.append(results[i].getOSString() + "\n");
            } // end if
        } // end for loop

        // throw exception if needed
        if (nodename != null)
        {
            Object[] errargs =
            { nodename.toString(), error.toString() };
            // The exception carries every node's result, including the successful ones.
            throw new RemoteFileOperationException("1090", errargs, results);
        } // end if
    } // end updateEnv ()

    /**
     * registerOCX on given nodes.
     *
     * @param nodeNames
     * @param ocxFname
     * @param wkdir
     * @param bregisterFlag
     * @param srcLoc
     * @throws RemoteFileOperationException
     * @throws ClusterException
     */
    public void registerOCX(String[] nodeNames, String ocxFname, String wkdir,
            boolean bregisterFlag, String srcLoc)
            throws RemoteFileOperationException, ClusterException
    {
        Trace.out("Calling ClusterWindows.registerOCX() with:");
        if (nodeNames != null)
        {
            for (int i = 0; i < nodeNames.length; i++)
            {
                Trace.out(" nodeNames[" + i + "]=" + nodeNames[i]);
            }
        }
        else
        {
            Trace.out("nodeNames -> null");
        }
        Trace.out(", ocxFname=" + ocxFname + ", wkdir=" + wkdir
                + ",  bregisterFlag=" + bregisterFlag + ", srcLoc=" + srcLoc);
        // if srcLoc ends in "bin", chop off the "bin" and a trailing '\'
        // in front of it to get the source location
        if (srcLoc.endsWith("bin") || srcLoc.endsWith("bin\\")
                || srcLoc.endsWith("bin\\\\"))
        {
            srcLoc = srcLoc.substring(0, srcLoc.lastIndexOf("bin"));
            // After the strip, a location ending in two backslashes loses one of them.
            if (srcLoc.endsWith("\\\\"))
                srcLoc = srcLoc.substring(0, srcLoc.lastIndexOf("\\"));
        } // end if
        // asserts
        ClusterCmd.assertNodes(nodeNames);
        ClusterCmd.assertDir(srcLoc, true);

        // Only .ocx and .dll names are accepted, case-insensitively.
        if (!ocxFname.toLowerCase().endsWith(".ocx")
                && !ocxFname.toLowerCase().endsWith(".dll"))
        {
            String strarray[] =
            { ocxFname };
            throw new ClusterException(s_msgBundle.getMessage("1097", true,
                    strarray));
        }

        String wkDirectory = wkdir;

        if (wkDirectory == null)
        {
            // A missing working directory becomes an empty string before it is passed to the
            // command.
            wkDirectory = ""; // set to nulls in command
        }

        // objects to use
        RegisterOCXCommand[] registerOCXCmds = new RegisterOCXCommand[nodeNames.length];
        CommandFactory fact = new CommandFactory();

        // populate the command array

        for (int i = 0; i < nodeNames.length; i++)
        {
            registerOCXCmds[i] = (RegisterOCXCommand) fact.CreateCommand(
                    new RegisterOCXCommand(nodeNames[i], ocxFname,
                            wkDirectory, bregisterFlag, srcLoc), 0);

        } // end for loop

        // execute the commands
        ClusterConfig ccfg = ClusterConfig.init(nodeNames.length);
        try
        {
            Trace.out("Before submitting commands");
            ccfg.submit(registerOCXCmds, true);
        } // end try
        finally
        {
            Trace.out("Destroying cluster");
            ccfg.destroy();
        } // end finally

        // process results
        Trace.out("Processing OCX commands result");
        StringBuffer nodename = null;
        StringBuffer error = new StringBuffer();
        NativeResult[] results = new NativeResult[registerOCXCmds.length];

        for (int i = 0; i < registerOCXCmds.length; i++)
        {
            results[i] = registerOCXCmds[i].getCommandResult();
            if (!results[i].getStatus())
            {
                Trace.out("There is a failure in OCX registration for node "
                        + results[i].getNodeName());
                if (nodename != null)
                    nodename.append("," + results[i].getNodeName());
                else
                    nodename = new StringBuffer(results[i].getNodeName());

                error.append(results[i].getOSString() + "\n");
            } // end if
        } // end for loop

        // throw exception if needed
        if (nodename != null)
        {
            Trace.out("errorBuf = " + error.toString());
            Object[] errargs =
            { nodename.toString(), error.toString() };
            throw new RemoteFileOperationException("1095", errargs, results);
        } // end if
        Trace.out("Stopping (if running) the OracleRemExecService on all "
                + "nodes");
        // The remote-exec service is stopped only after every node registered successfully. Both
        // termination failures and version-unmatched commands are allowed here.
        stopServiceOnNodes("OracleRemExecServiceV2", nodeNames, true, true);
    } // end registerOCX ()

    public void rebootNode(String[] nodes, String nodehome)
            throws RemoteFileOperationException, ClusterException
    {

        // asserts
        ClusterCmd.assertNodes(nodes);
        // The home directory must exist before any reboot command is built.
        ClusterCmd.assertDir(nodehome, true);

        // objects to use
        RebootNodeCommand[] rebootCmds = new RebootNodeCommand[nodes.length];
        CommandFactory fact = new CommandFactory();

        // populate the command array
        for (int i = 0; i < nodes.length; i++)
        {
            rebootCmds[i] = (RebootNodeCommand) fact.CreateCommand(
                    new RebootNodeCommand(nodes[i], nodehome), 0);
        } // end for loop

        // execute the commands
        ClusterConfig ccfg = ClusterConfig.init(nodes.length);
        try
        {
            ccfg.submit(rebootCmds, true);
        } // end try
        finally
        {
            ccfg.destroy();
        } // end finally

        // process results
        StringBuffer nodename = null;
        StringBuffer error = new StringBuffer();
        NativeResult[] results = new NativeResult[rebootCmds.length];

        for (int i = 0; i < rebootCmds.length; i++)
        {
            results[i] = rebootCmds[i].getCommandResult();
            if (!results[i].getStatus())
            {
                if (nodename != null)
                    nodename.append("," + results[i].getNodeName());
                else
                    nodename = new StringBuffer(results[i].getNodeName());

                error.append(results[i].getOSString() + "\n");
            } // end if
        } // end for loop

        // throw exception if needed
        if (nodename != null)
        {
            Object[] errargs =
            { nodename.toString(), error.toString() };
            throw new RemoteFileOperationException("1096", errargs, results);
        } // end if
    } // end rebootNode ()

    /**
     * set Access Control List for specified file.
     *
     * @param file
     *            full path of file
     * @param useCluster
     *            flag to specify if install is a cluster file method
     * @throws ClusterException
     */
    public void setPermissions(String file, boolean useCluster)
            throws ClusterException
    {
        try
        {
            String[] nodes_local = new String[]
            {
                "localnode" };
            // A single local call is wrapped so that its file-operation error surfaces as
            // ClusterException.
            setPermissions(nodes_local, file, useCluster);
        }
        catch (RemoteFileOperationException e)
        {
            throw new ClusterException(e.getMessage(), e);
        }
    }

    /**
     * set Access Control List for specified nodes
     *
     * @param nodes
     * @param file
     * @param useCluster
     * @throws RemoteFileOperationException
     * @throws ClusterException
     */
    public void setPermissions(String[] nodes, String file, boolean useCluster)
            throws RemoteFileOperationException, ClusterException
    {
        ClusterCmd.assertFile(file);

        ClusterCmd.assertNodes(nodes);

        String[] cmdnodes = new String[nodes.length];

        for (int i = 0; i < nodes.length; i++)
        {

            // Nodes matching the cached local name are sent as "localnode", the value the command
            // checks for.
            if (nodes[i].equalsIgnoreCase(m_localNode))
            {
                cmdnodes[i] = "localnode"; // command checks for this value
            }
            else
            {
                cmdnodes[i] = nodes[i];
            }
        }// for loop

        // objects to use
        SetAclsCommand[] setaclsCmds = new SetAclsCommand[cmdnodes.length];
        CommandFactory fact = new CommandFactory();

        // only one node, just execute command
        if (nodes.length == 1)
        {
            setaclsCmds[0] = (SetAclsCommand) fact.CreateCommand(
                    new SetAclsCommand(cmdnodes[0], file, useCluster),
                    0);
            Trace.out("SetAclsCommand status=" + setaclsCmds[0].execute());
        } // end if
        else
        {
            // populate the command array
            for (int i = 0; i < cmdnodes.length; i++)
            {
                setaclsCmds[i] = (SetAclsCommand) fact.CreateCommand(
                        new SetAclsCommand(cmdnodes[i], file, useCluster),
                        0);
            }
            // execute the commands
            ClusterConfig ccfg = ClusterConfig.init(setaclsCmds.length);
            try
            {
                ccfg.submit(setaclsCmds, true);
            }
            finally
            {
                ccfg.destroy();
            }
        }
        // process results
        NativeResult[] results = new NativeResult[setaclsCmds.length];
        StringBuffer nodename = null;
        StringBuffer error = new StringBuffer();

        for (int i = 0; i < setaclsCmds.length; i++)
        {

            results[i] = setaclsCmds[i].getCommandResult();
            // A result still named "localnode" is renamed to the local name, or to the caller's
            // node if the local name is unknown, so error text shows a real name.
            if (results[i].getNodeName().equalsIgnoreCase("localnode"))
            {
                results[i]
                        .setNodeName(m_localNode != null ? m_localNode
                                : nodes[i]);
            }

            if (!results[i].getStatus())
            {
                if (nodename != null)
                    nodename.append("," + results[i].getNodeName());
                else
                    nodename = new StringBuffer(results[i].getNodeName());

                error.append(results[i].getOSString() + "\n");
            }

        } // end for loop

        // throw exception if needed
        if (nodename != null)
        {
            Object[] errargs =
            { file, nodename.toString(), error.toString() };
            // The message differs depending on whether cluster mode was requested.
            throw new RemoteFileOperationException(
                    useCluster ? "1132" : "1131", errargs, results);
        } // end if
    }

    /**
     * get Drive Letters on all specified nodes
     *
     * @param nodes
     * @param LogDir
     * @throws ClusterException
     * @throws RemoteFileOperationException
     */
    public String[] getAvailableDriveLetters(String[] nodes, String LogDir)
            throws RemoteFileOperationException, ClusterException
    {

        // asserts
        assertPath(LogDir);
        assertDir(LogDir);
        ClusterCmd.assertNodes(nodes);

        String[] cmdnodes = new String[nodes.length];
        StringBuffer nodename = null;
        StringBuffer error = new StringBuffer();
        HashSet<String> drivesInUse = new HashSet<>();

        // procedure run on each node
        String procMethod = "srvmGetDriveLetters";
        CommandResult procRetVal = null;

        // RemoteExec constants
        String RemExecHome = null;

        String[] DriveLetters =
        { "A:", "B:", "C:", "D:", "E:", "F:", "G:", "H:", "I:", "J:", "K:",
                "L:", "M:", "N:", "O:", "P:", "Q:", "R:", "S:", "T:", "U:",
                "V:", "W:", "X:", "Y:", "Z:" };
        String[] freeDriveLetters;

        // objects to use
        RemoteExecCommand[] getDriveLetterCmd = null;
        // The factory result is cast to WindowsSystem, so this only works where that is the system
        // type.
        WindowsSystem sys = (WindowsSystem) new SystemFactory().CreateSystem();

        getDriveLetterCmd = new RemoteExecCommand[nodes.length];
        CommandFactory fact = new CommandFactory();

        // parse nodes
        for (int i = 0; i < nodes.length; i++)
        {

            procRetVal = new CommandResult();

            // construct the path of dest;
            try
            {
                // Failing to find the remote-exec destination for any node stops everything before
                // a command is run.
                RemExecHome = sys.getRemExecDestLocation(nodes[i]);
            }
            catch (RemoteDirException e)
            {
                throw new ClusterException(s_msgBundle.getMessage(
                        "1153", true, new String[]
                        { nodes[i] }));
            }

            getDriveLetterCmd[i] = new RemoteExecCommand(procMethod, null, null,
                    nodes[i], null, LogDir, RemExecHome, procRetVal, true);
        }

        // execute the commands
        ClusterConfig ccfg = ClusterConfig.init(nodes.length);
        try
        {
            ccfg.submit(getDriveLetterCmd, true);
        }
        finally
        {
            ccfg.destroy();
        }

        // process results
        NativeResult[] results = new NativeResult[getDriveLetterCmd.length];

        for (int i = 0; i < getDriveLetterCmd.length; i++)
        {

            results[i] = getDriveLetterCmd[i].getCommandResult();
            if (!results[i].getStatus())
            {
                if (nodename != null)
                    nodename.append("," + results[i].getNodeName());
                else
                    nodename = new StringBuffer(results[i].getNodeName());

                error.append(results[i].getOSString() + "\n");
            }
            else
            {
                // Each node reports the drives it uses as a comma-separated list. These are
                // upper-cased into one shared set, so a drive in use on any node is excluded
                // everywhere.
                String[] drivesUsed = results[i].getResultString()[0]
                        .split(",");
                for (String dd : drivesUsed)
                {
                    drivesInUse.add(dd.toUpperCase());
                }

            } // end if else
        } // end for loop

        // throw exception if needed
        if (nodename != null)
        {
            Object[] errargs =
            { nodename.toString(), error.toString() };
            throw new RemoteFileOperationException("1150", errargs, results);
        } // end if

        Vector<String> freeDriveLetterArray = new Vector<>();
        // Free letters keep alphabetical order A: to Z:. A letter appears only if no node reported
        // it. For example, {C:,D:} in use gives A:, B:, E:, and so on.
        for (String dl : DriveLetters)
        {
            if (!drivesInUse.contains(dl))
            {
                Trace.out("Drive letter " + dl + "is available");
                freeDriveLetterArray.add(dl);
            }
        }

        freeDriveLetters = freeDriveLetterArray
                .toArray(new String[freeDriveLetterArray.size()]);
        return freeDriveLetters;
    }

    /**
     * get resolvepath on nodes
     *
     * @param nodes
     * @param regkey
     * @param dirname
     * @throws ClusterException
     * @throws RemoteFileOperationException
     */
    public HashMap<String, String> resolvePath(String[] nodes, String regkey,
            String dirname) throws RemoteFileOperationException,
            ClusterException
    {

        // asserts
        ClusterCmd.assertNodes(nodes);
        ClusterCmd.assertDir(dirname, true);

        String[] cmdnodes = nodes;
        StringBuffer nodename = null;
        StringBuffer error = new StringBuffer();
        HashMap<String, String> nodemap = null;
        // objects to use
        ResolvePathCommand[] resolveCmds = null;

        // A null registry key returns null without running anything, though the node and directory
        // checks above have already passed.
        if (regkey == null)
        {
            return null;
        }

        nodemap = new HashMap<String, String>(cmdnodes.length);
        resolveCmds = new ResolvePathCommand[cmdnodes.length];
        WindowsSystem sys = (WindowsSystem) new SystemFactory().CreateSystem();
        CommandFactory fact = new CommandFactory();

        // populate the command array
        for (int i = 0; i < resolveCmds.length; i++)
        {

            // The destination lookup is not caught here, so its exception propagates directly.
            String targetdir = sys.getRemExecDestLocation(nodes[i]);

            resolveCmds[i] = (ResolvePathCommand) fact.CreateCommand(
                    new ResolvePathCommand(nodes[i], regkey, dirname,
                            targetdir), 0);
        }

        // execute the commands
        ClusterConfig ccfg = ClusterConfig.init(resolveCmds.length);
        try
        {
            ccfg.submit(resolveCmds, true);
        }
        finally
        {
            ccfg.destroy();
        }

        // process results
        NativeResult[] results = new NativeResult[resolveCmds.length];

        for (int i = 0; i < resolveCmds.length; i++)
        {

            results[i] = resolveCmds[i].getCommandResult();

            String outvalue = null;

            if (!results[i].getStatus())
            {
                if (nodename != null)
                    nodename.append("," + results[i].getNodeName());
                else
                    nodename = new StringBuffer(results[i].getNodeName());

                error.append(" : " + results[i].getOSString() + "\n");
                // A failed node still gets a map entry, with a null value.
                outvalue = null; // if error then return null
            }
            else
            {
                String[] res = results[i].getResultString();
                outvalue = res[0];
            }

            if (outvalue != null)
            { // process value
                // A result starting with the global root prefix has the prefix removed. For
                // example, "\\.\C:\x" becomes "C:\x".
                if (outvalue.startsWith(m_windowsGlobalRootpattern))
                {
                    outvalue = outvalue
                            .substring(m_windowsGlobalRootpattern.length());
                }

            }

            // Entries are keyed by the name in the result, which may differ from the caller's node
            // string.
            nodemap.put(results[i].getNodeName(), outvalue);
        }

        // throw exception if needed
        if (nodename != null)
        {
            Object[] errargs =
            { regkey, nodename.toString(), error.toString() };
            throw new RemoteFileOperationException("1167", errargs, results);
        }

        return nodemap;

    }

    /**
     * get environment variable.
     *
     * @param nodes
     * @param varName
     * @param dirname
     * @param buseClusterRoot
     * @throws ClusterException
     * @throws RemoteFileOperationException
     */
    public HashMap<String, String> getEnvironmentVariable(String[] nodes,
            String varName, String dirname, boolean buseClusterRoot)
            throws RemoteFileOperationException, ClusterException
    {

        // asserts
        ClusterCmd.assertNodes(nodes);
        ClusterCmd.assertDir(dirname, true);

        String[] cmdnodes = nodes;
        StringBuffer nodename = null;
        StringBuffer error = new StringBuffer();
        HashMap<String, String> nodemap = null;
        // objects to use
        GetEnvVarCommand[] getEnvVarCmds = null;

        // A null variable name returns null after the input assertions.
        if (varName == null)
        {
            return null;
        }

        nodemap = new HashMap<String, String>(cmdnodes.length);
        getEnvVarCmds = new GetEnvVarCommand[cmdnodes.length];
        WindowsSystem sys = (WindowsSystem) new SystemFactory().CreateSystem();
        CommandFactory fact = new CommandFactory();

        // populate the command array
        for (int i = 0; i < getEnvVarCmds.length; i++)
        {

            String targetdir = sys.getRemExecDestLocation(nodes[i]);

            getEnvVarCmds[i] = (GetEnvVarCommand) fact.CreateCommand(
                    new GetEnvVarCommand(nodes[i], varName, dirname,
                            targetdir, buseClusterRoot), 0);
        }

        // execute the commands
        ClusterConfig ccfg = ClusterConfig.init(getEnvVarCmds.length);
        try
        {
            ccfg.submit(getEnvVarCmds, true);
        }
        finally
        {
            ccfg.destroy();
        }

        // process results
        NativeResult[] results = new NativeResult[getEnvVarCmds.length];

        for (int i = 0; i < getEnvVarCmds.length; i++)
        {

            results[i] = getEnvVarCmds[i].getCommandResult();

            String outvalue = null;

            if (!results[i].getStatus())
            {
                if (nodename != null)
                    nodename.append("," + results[i].getNodeName());
                else
                    nodename = new StringBuffer(results[i].getNodeName());

                error.append(results[i].getOSString() + "\n");
                outvalue = null; // if error then return null
            }
            else
            {
                String[] res = results[i].getResultString();
                outvalue = res[0];
            }

            // Failed nodes map to null. The exception below still lists them.
            nodemap.put(results[i].getNodeName(), outvalue);
        }

        // throw exception if needed
        if (nodename != null)
        {
            Object[] errargs =
            { varName, nodename.toString(), error.toString() };
            throw new RemoteFileOperationException("1160", errargs, results);
        }

        return nodemap;

    }

    /**
     * get domain name.
     *
     * @param nodes
     * @param dirname
     * @throws ClusterException
     * @throws RemoteFileOperationException
     */
    public HashMap<String, String> getWindowsDomain(String[] nodes,
            String dirname) throws RemoteFileOperationException,
            ClusterException
    {

        // asserts
        ClusterCmd.assertNodes(nodes);
        ClusterCmd.assertDir(dirname, true);

        String[] cmdnodes = nodes;
        // The names are collected with a trailing comma. It is trimmed off before the message, so
        // "n1,n2," becomes "n1,n2".
        StringBuffer nodename = new StringBuffer();
        HashMap<String, String> nodemap = null;
        // objects to use
        GetWinDomainCommand[] getWinDomainCmds = null;

        nodemap = new HashMap<String, String>(cmdnodes.length);
        getWinDomainCmds = new GetWinDomainCommand[cmdnodes.length];
        WindowsSystem sys = (WindowsSystem) new SystemFactory().CreateSystem();
        CommandFactory fact = new CommandFactory();

        // populate the command array
        for (int i = 0; i < getWinDomainCmds.length; i++)
        {

            String targetdir = sys.getRemExecDestLocation(nodes[i]);

            getWinDomainCmds[i] = (GetWinDomainCommand) fact.CreateCommand(
                    new GetWinDomainCommand(nodes[i], dirname, targetdir),
                    0);
        }

        // execute the commands
        ClusterConfig ccfg = ClusterConfig.init(getWinDomainCmds.length);
        try
        {
            ccfg.submit(getWinDomainCmds, true);
        }
        finally
        {
            ccfg.destroy();
        }

        // process results
        NativeResult[] results = new NativeResult[getWinDomainCmds.length];

        for (int i = 0; i < getWinDomainCmds.length; i++)
        {

            results[i] = getWinDomainCmds[i].getCommandResult();

            String outvalue = null;

            if (!results[i].getStatus())
            {
                nodename.append(results[i].getNodeName());
                nodename.append(",");

                outvalue = null; // if error then return null
            }
            else
            {
                String[] res = results[i].getResultString();
                outvalue = res[0];
            }

            nodemap.put(results[i].getNodeName(), outvalue);
        }

        // throw exception if needed
        if (nodename.length() > 0)
        {
            nodename.setLength(nodename.length() - 1);
            Object[] errargs =
            { nodename.toString() };
            // Only the failed node names are reported. OS messages are not collected for this
            // command.
            throw new RemoteFileOperationException("1161", errargs, results);
        }

        return nodemap;

    }

    // Asserts

    static final void assertPath(String path) throws ClusterException
    {
        File filePath = new File(path);
        if (filePath.exists() == false)
        {
            throw new ClusterException(s_msgBundle.getMessage("1151", true,
                    new String[]
                    { path }));
        }
    }

    static final void assertDir(String dir) throws ClusterException
    {
        File dirObj = new File(dir);

        if (dirObj.isDirectory() == false)
        {
            throw new ClusterException(s_msgBundle.getMessage("1152", true,
                    new String[]
                    { dir }));
        }
    }

    static final void assertKey(String key, boolean isKey)
            throws ClusterException
    {
        // Blank or whitespace-only values are rejected. isKey chooses between the subkey and
        // root-key messages.
        if (key == null || key.trim().length() == 0)
        {
            throw new ClusterException(isKey ? s_msgBundle.getMessage("1115",
                    true) : s_msgBundle.getMessage("1114", true));
        }
    }

    static final void assertValidKey(String key) throws ClusterException
    {
        // A valid full path must contain at least one backslash separating root and subkey.
        if (key == null || key.indexOf("\\") == -1)
        {
            throw new ClusterException(s_msgBundle.getMessage("1135", true,
                    new String[]
                    { key }));
        }
    }

    static final void assertService(String service) throws ClusterException
    {
        if (service == null || service.trim().length() == 0)
        {
            throw new ClusterException(s_msgBundle.getMessage("1122", true));
        }
    }

    static final void assertUserName(String user) throws ClusterException
    {
        if (user == null || user.trim().length() == 0)
        {
            throw new ClusterException(s_msgBundle.getMessage("1142", true));
        }
    }

    static final void assertDomainName(String domain) throws ClusterException
    {
        if (domain == null || domain.trim().length() == 0)
        {
            throw new ClusterException(s_msgBundle.getMessage("1143", true));
        }
    }

    static final void assertServiceDep(String service, String[] deps)
            throws ClusterException
    {
        // At least one dependency is required. The service name is included in the message.
        if (deps == null || deps.length == 0)
        {
            MessageBundle s_msgBundle = MessageBundle
                    .getMessageBundle("Prkc");
            String strarray[] =
            { service };
            throw new ClusterException(s_msgBundle.getMessage("1133", true,
                    strarray));
        }
    }

    /**
     * @param nodes
     * @param abortOnError
     * @return
     * @throws ClusterException
     */
    public boolean stopLegacyRemoteExecServiceOnNodes(String[] nodes,
            boolean abortOnError) throws ClusterException
    {
        // The older remote-exec service is stopped with version-unmatched commands always allowed.
        // abortOnError is passed as the flag for allowing termination failures.
        return stopServiceOnNodes("OracleRemExecService", nodes,
                abortOnError, true);
    }
}
