/*
 * Stand-in for the operating system of the cluster's nodes, which the real library reaches
 * through native code. It keeps the nodes' state in this JVM and works on this machine.
 */
package oracle.ops.mgmt.nativesystem;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * The operating system of the nodes (stand-in). The nodes are those of the system property
 * srvm.nodes (comma-separated; default the local host name); null and "localnode" name the local
 * node, which is the local host.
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
}
