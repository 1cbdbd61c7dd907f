/*
 * Stand-in for the operating system of the cluster's nodes, which the real library reaches
 * through native code. It keeps the nodes' state in this JVM and works on this machine.
 */
package oracle.ops.mgmt.nativesystem;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

/**
 * The operating system of the nodes (stand-in). The nodes are those of the system property
 * srvm.nodes (comma-separated; default the local host name); null and "localnode" name the local
 * node, which is the local host. The local node's files are the files of this machine; another
 * node's path P is &lt;srvm.noderoot&gt;/&lt;node&gt;/P (default root: &lt;java.io.tmpdir&gt;/srvm-nodes). A
 * program run on a node is a process of this machine, working in the node's folder for a node
 * other than the local one.
 */
public abstract class NativeSystem
{
    /**
     * @return true for a Unix system
     */
    public abstract boolean isUnixSystem();

    /**
     * @return the nodes of the cluster
     */
    public static String[] getNodes()
    {
        String nodes = System.getProperty("srvm.nodes");
        if (nodes == null || nodes.trim().length() == 0)
            return new String[] {getLocalNode()};
        String[] list = nodes.split(",");
        for (int i = 0; i < list.length; i++)
            list[i] = list[i].trim();
        return list;
    }

    /**
     * @return the name of the local node, the local host name
     */
    public static String getLocalNode()
    {
        try
        {
            return InetAddress.getLocalHost().getHostName();
        }
        catch (UnknownHostException e)
        {
            return "localhost";
        }
    }

    /**
     * @return true when the node is the local node
     */
    public static boolean isLocalNode(String node)
    {
        return node == null || node.equalsIgnoreCase("localnode") || node.equalsIgnoreCase(getLocalNode());
    }

    /**
     * @return true when the node is the local node or one of the nodes of the cluster
     */
    public static boolean isClusterNode(String node)
    {
        if (isLocalNode(node))
            return true;
        for (String n : getNodes())
            if (n.equalsIgnoreCase(node))
                return true;
        return false;
    }

    /**
     * Returns the name of a node as the state of the stand-in keys it.
     *
     * @throws NativeException for a node that is not in the cluster
     */
    protected static String resolveNode(String node) throws NativeException
    {
        if (!isClusterNode(node))
            throw new NativeException(53, "The network path was not found: " + node);
        return isLocalNode(node) ? getLocalNode().toLowerCase() : node.toLowerCase();
    }

    private static File nodeFolder(String name)
    {
        String root = System.getProperty("srvm.noderoot",
                new File(System.getProperty("java.io.tmpdir"), "srvm-nodes").getPath());
        return new File(root, name);
    }

    /**
     * @return the file at the path on the node
     * @throws NativeException for a node that is not in the cluster
     */
    public static File getFile(String node, String path) throws NativeException
    {
        String name = resolveNode(node);
        return isLocalNode(node) ? new File(path) : new File(nodeFolder(name), path);
    }

    /**
     * @return a process builder for the command on the node, with standard error joined to
     *         standard output
     * @throws NativeException for a node that is not in the cluster
     */
    public static ProcessBuilder processOn(String node, List<String> command) throws NativeException
    {
        String name = resolveNode(node);
        ProcessBuilder builder = new ProcessBuilder(command).redirectErrorStream(true);
        if (!isLocalNode(node))
        {
            File folder = nodeFolder(name);
            folder.mkdirs();
            builder.directory(folder);
        }
        return builder;
    }
}
