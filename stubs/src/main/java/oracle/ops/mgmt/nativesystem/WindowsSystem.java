/*
 * Stand-in for the Windows operating system of the cluster's nodes. Each node's registry,
 * services and their run states, environment, drive letters in use, domain, registered OCX/DLL
 * files and file ACLs are kept in memory for the life of the JVM.
 */
package oracle.ops.mgmt.nativesystem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import oracle.ops.mgmt.cluster.RemoteDirException;
import oracle.ops.mgmt.command.registry.RegistryKeyData;

/**
 * The Windows system of the nodes (stand-in). Registry paths start with their hive, e.g.
 * HKEY_LOCAL_MACHINE\Software\Oracle, and are compared ignoring case, as Windows does. A service
 * is kept the Windows way, as a subkey of the Services key with its ImagePath, Start and
 * DependOnService values, beside a run state.
 */
public class WindowsSystem extends NativeSystem
{
    /** The key under which the services of a node are kept. */
    public static final String SERVICES_KEY = "HKEY_LOCAL_MACHINE\\System\\CurrentControlSet\\Services";

    /** The folder of the remote execution service on every node. */
    public static final String REMOTE_EXEC_FOLDER = "C:\\Windows\\Temp\\OracleRemExecServiceV2";

    private static final int SERVICE_STOPPED = 3;
    private static final int SERVICE_RUNNING = 6;

    private static final Map<String, Node> s_nodes = new HashMap<String, Node>();

    /**
     * The state of one node.
     */
    private static class Node
    {
        // key path -> values by name
        final Map<String, Map<String, RegistryKeyData>> m_keys =
                new TreeMap<String, Map<String, RegistryKeyData>>(String.CASE_INSENSITIVE_ORDER);
        // service name -> running
        final Map<String, Boolean> m_running = new TreeMap<String, Boolean>(String.CASE_INSENSITIVE_ORDER);
        // seeded from this machine
        final Map<String, String> m_env = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
        final Set<String> m_drivesInUse = new LinkedHashSet<String>(Arrays.asList("C:"));
        String m_domain = "WORKGROUP";
        final Set<String> m_ocx = new LinkedHashSet<String>();
        // file -> ACL
        final Map<String, String> m_acls = new HashMap<String, String>();

        Node()
        {
            m_env.putAll(System.getenv());
        }
    }

    @Override
    public boolean isUnixSystem()
    {
        return false;
    }

    private static Node node(String node) throws NativeException
    {
        String name = resolveNode(node);
        synchronized (s_nodes)
        {
            Node state = s_nodes.get(name);
            if (state == null)
            {
                state = new Node();
                s_nodes.put(name, state);
            }
            return state;
        }
    }

    private static NativeException notFound(String what)
    {
        return new NativeException(2, "The system cannot find the file specified: " + what);
    }

    // --- registry ---

    /**
     * Creates a key and the keys above it that are missing; an existing key or a hive is opened.
     */
    public void createKey(String node, String path) throws NativeException
    {
        Node n = node(node);
        synchronized (n)
        {
            if (path.indexOf('\\') < 0)
                return;
            for (int i = path.indexOf('\\', path.indexOf('\\') + 1); i >= 0; i = path.indexOf('\\', i + 1))
                n.m_keys.putIfAbsent(path.substring(0, i), newValues());
            n.m_keys.putIfAbsent(path, newValues());
        }
    }

    /**
     * Deletes a key that has no subkeys.
     */
    public void deleteKey(String node, String path) throws NativeException
    {
        Node n = node(node);
        synchronized (n)
        {
            if (path.indexOf('\\') < 0)
                throw new NativeException(5, "Access is denied: " + path);
            values(n, path);
            if (subKeys(n, path).length > 0)
                throw new NativeException(5, "Access is denied: " + path + " has subkeys");
            n.m_keys.remove(path);
        }
    }

    /**
     * @return true when the key exists; a hive always does
     */
    public boolean keyExists(String node, String path) throws NativeException
    {
        Node n = node(node);
        synchronized (n)
        {
            return path.indexOf('\\') < 0 || n.m_keys.containsKey(path);
        }
    }

    /**
     * @return the names of the subkeys of a key
     */
    public String[] getSubKeys(String node, String path) throws NativeException
    {
        Node n = node(node);
        synchronized (n)
        {
            if (path.indexOf('\\') >= 0)
                values(n, path);
            return subKeys(n, path);
        }
    }

    /**
     * Sets a value of an existing key.
     */
    public void setValue(String node, String path, String valueName, RegistryKeyData data) throws NativeException
    {
        Node n = node(node);
        synchronized (n)
        {
            values(n, path).put(valueName == null ? "" : valueName, data);
        }
    }

    /**
     * @return the data of a value
     */
    public RegistryKeyData getValue(String node, String path, String valueName) throws NativeException
    {
        Node n = node(node);
        synchronized (n)
        {
            RegistryKeyData data = values(n, path).get(valueName == null ? "" : valueName);
            if (data == null)
                throw notFound(path + "\\" + valueName);
            return data;
        }
    }

    /**
     * Deletes a value.
     */
    public void deleteValue(String node, String path, String valueName) throws NativeException
    {
        Node n = node(node);
        synchronized (n)
        {
            if (values(n, path).remove(valueName == null ? "" : valueName) == null)
                throw notFound(path + "\\" + valueName);
        }
    }

    private static Map<String, RegistryKeyData> newValues()
    {
        return new TreeMap<String, RegistryKeyData>(String.CASE_INSENSITIVE_ORDER);
    }

    private static Map<String, RegistryKeyData> values(Node n, String path) throws NativeException
    {
        Map<String, RegistryKeyData> values = n.m_keys.get(path);
        if (values == null)
            throw notFound(path);
        return values;
    }

    private static String[] subKeys(Node n, String path)
    {
        List<String> names = new ArrayList<String>();
        String prefix = path + "\\";
        for (String key : n.m_keys.keySet())
        {
            if (key.regionMatches(true, 0, prefix, 0, prefix.length()) && key.indexOf('\\', prefix.length()) < 0)
                names.add(key.substring(prefix.length()));
        }
        return names.toArray(new String[0]);
    }

    // --- services ---

    /**
     * Creates a service that starts by the given mode, running as the account when one is given.
     */
    public void createService(String node, String service, String imagePath, int startMode, String account)
            throws NativeException
    {
        Node n = node(node);
        String key = SERVICES_KEY + "\\" + service;
        synchronized (n)
        {
            if (n.m_keys.containsKey(key))
                throw new NativeException(1073, "The specified service already exists: " + service);
            createKey(node, key);
            setValue(node, key, "ImagePath", data(RegistryKeyData.EXPAND_STRING, imagePath));
            RegistryKeyData start = new RegistryKeyData();
            start.setDataType(RegistryKeyData.INTEGER);
            start.setData(Integer.valueOf(startMode));
            setValue(node, key, "Start", start);
            if (account != null)
                setValue(node, key, "ObjectName", data(RegistryKeyData.STRING, account));
            n.m_running.put(service, Boolean.FALSE);
        }
    }

    /**
     * Deletes a service and its key.
     */
    public void deleteService(String node, String service) throws NativeException
    {
        Node n = node(node);
        synchronized (n)
        {
            serviceKey(n, service);
            String prefix = SERVICES_KEY + "\\" + service;
            n.m_keys.keySet().removeIf(k -> k.equalsIgnoreCase(prefix)
                    || k.regionMatches(true, 0, prefix + "\\", 0, prefix.length() + 1));
            n.m_running.remove(service);
        }
    }

    /**
     * Starts a stopped service.
     */
    public void startService(String node, String service) throws NativeException
    {
        Node n = node(node);
        synchronized (n)
        {
            serviceKey(n, service);
            if (Boolean.TRUE.equals(n.m_running.get(service)))
                throw new NativeException(1056, "An instance of the service is already running: " + service);
            n.m_running.put(service, Boolean.TRUE);
        }
    }

    /**
     * Stops a running service.
     */
    public void stopService(String node, String service) throws NativeException
    {
        Node n = node(node);
        synchronized (n)
        {
            serviceKey(n, service);
            if (!Boolean.TRUE.equals(n.m_running.get(service)))
                throw new NativeException(1062, "The service has not been started: " + service);
            n.m_running.put(service, Boolean.FALSE);
        }
    }

    /**
     * @return true when the service is installed on the node
     */
    public boolean serviceExists(String node, String service) throws NativeException
    {
        Node n = node(node);
        synchronized (n)
        {
            return n.m_keys.containsKey(SERVICES_KEY + "\\" + service);
        }
    }

    /**
     * @return the state of the service: 6 running, 3 stopped
     */
    public int getServiceState(String node, String service) throws NativeException
    {
        Node n = node(node);
        synchronized (n)
        {
            serviceKey(n, service);
            return Boolean.TRUE.equals(n.m_running.get(service)) ? SERVICE_RUNNING : SERVICE_STOPPED;
        }
    }

    /**
     * @return the services the service depends on
     */
    public String[] getDependencies(String node, String service) throws NativeException
    {
        Node n = node(node);
        synchronized (n)
        {
            RegistryKeyData deps = serviceKey(n, service).get("DependOnService");
            return deps == null ? new String[0] : deps.getStringArrayData();
        }
    }

    /**
     * Adds to (add true) or removes from the services the service depends on.
     */
    public void changeDependencies(String node, String service, String[] deps, boolean add) throws NativeException
    {
        Node n = node(node);
        synchronized (n)
        {
            Map<String, RegistryKeyData> values = serviceKey(n, service);
            Set<String> all = new LinkedHashSet<String>(Arrays.asList(getDependencies(node, service)));
            if (add)
                all.addAll(Arrays.asList(deps));
            else
                all.removeAll(Arrays.asList(deps));
            RegistryKeyData data = new RegistryKeyData();
            data.setDataType(RegistryKeyData.STRING_ARRAY);
            data.setData(all.toArray(new String[0]));
            values.put("DependOnService", data);
        }
    }

    private static Map<String, RegistryKeyData> serviceKey(Node n, String service) throws NativeException
    {
        Map<String, RegistryKeyData> values = n.m_keys.get(SERVICES_KEY + "\\" + service);
        if (values == null)
            throw new NativeException(1060, "The specified service does not exist as an installed service: " + service);
        return values;
    }

    private static RegistryKeyData data(int type, String value)
    {
        RegistryKeyData data = new RegistryKeyData();
        data.setDataType(type);
        data.setData(value);
        return data;
    }

    // --- node utilities ---

    /**
     * Puts the folder at the head of the node's PATH, unless it is on it already.
     */
    public void addToPath(String node, String folder) throws NativeException
    {
        Node n = node(node);
        synchronized (n)
        {
            String path = n.m_env.get("PATH");
            if (path == null || path.isEmpty())
                n.m_env.put("PATH", folder);
            else if (!Arrays.asList(path.split(";")).contains(folder))
                n.m_env.put("PATH", folder + ";" + path);
        }
    }

    /**
     * Registers (or unregisters) an OCX or DLL file of the node, which must exist.
     */
    public void registerOCX(String node, String file, boolean register) throws NativeException
    {
        Node n = node(node);
        if (!getFile(node, file).isFile())
            throw notFound(file);
        synchronized (n)
        {
            if (register)
                n.m_ocx.add(file);
            else
                n.m_ocx.remove(file);
        }
    }

    /**
     * Reboots the node: its services stop, and those that start automatically start again.
     */
    public void reboot(String node) throws NativeException
    {
        // Nothing restarts in this stub: only the recorded run states change, while a real reboot
        // restarts the whole machine.
        Node n = node(node);
        synchronized (n)
        {
            for (String service : n.m_running.keySet())
            {
                RegistryKeyData start = serviceKey(n, service).get("Start");
                n.m_running.put(service, start != null && start.getIntegerData() != null
                        && start.getIntegerData().intValue() == 2);
            }
        }
    }

    /**
     * Records the ACLs of a file of the node, which must exist.
     *
     * @param useCluster true for the ACLs of a cluster file
     */
    public void setAcls(String node, String file, boolean useCluster) throws NativeException
    {
        Node n = node(node);
        if (!getFile(node, file).exists())
            throw notFound(file);
        synchronized (n)
        {
            n.m_acls.put(file, useCluster ? "cluster" : "local");
        }
    }

    /**
     * @return the folder of the remote execution service on the node
     */
    public String getRemExecDestLocation(String node) throws RemoteDirException
    {
        if (!isClusterNode(node))
            throw new RemoteDirException(node);
        return REMOTE_EXEC_FOLDER;
    }

    /**
     * Runs a procedure of the remote execution service installed in the folder on the node.
     * "srvmGetDriveLetters" answers the drive letters in use, comma-separated.
     */
    public String runProcedure(String node, String remExecDir, String procedure) throws NativeException
    {
        Node n = remoteExec(node, remExecDir);
        if (!"srvmGetDriveLetters".equals(procedure))
            throw new NativeException(127, "The specified procedure could not be found: " + procedure);
        synchronized (n)
        {
            return String.join(",", n.m_drivesInUse);
        }
    }

    /**
     * @return the value of an environment variable of the node, read through the remote
     *         execution service in the folder
     */
    public String getEnvironmentVariable(String node, String remExecDir, String name) throws NativeException
    {
        Node n = remoteExec(node, remExecDir);
        synchronized (n)
        {
            String value = n.m_env.get(name);
            if (value == null)
                throw new NativeException(203, "The system could not find the environment option: " + name);
            return value;
        }
    }

    /**
     * @return the Windows domain of the node, read through the remote execution service in the
     *         folder
     */
    public String getWindowsDomain(String node, String remExecDir) throws NativeException
    {
        Node n = remoteExec(node, remExecDir);
        synchronized (n)
        {
            return n.m_domain;
        }
    }

    /**
     * Checks that the remote execution service is in the folder on the node.
     */
    public void checkRemoteExec(String node, String remExecDir) throws NativeException
    {
        remoteExec(node, remExecDir);
    }

    private static Node remoteExec(String node, String remExecDir) throws NativeException
    {
        Node n = node(node);
        if (!REMOTE_EXEC_FOLDER.equalsIgnoreCase(remExecDir))
            throw new NativeException(3, "The system cannot find the path specified: " + remExecDir);
        return n;
    }
}
