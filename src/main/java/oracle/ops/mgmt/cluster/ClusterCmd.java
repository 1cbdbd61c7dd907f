package oracle.ops.mgmt.cluster;

/**
 * Checks of the arguments of cluster operations.
 */
public class ClusterCmd
{
    /**
     * Rejects a file path that is null or empty.
     */
    public static void assertFile(String file) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Rejects a node name that is null or empty.
     */
    public static void assertNode(String node) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Rejects a node list that is null or empty, or holds a bad node name.
     */
    public static void assertNodes(String[] nodes) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Rejects a folder path that is null or empty, or, when it must exist, is not a folder.
     */
    public static void assertDir(String dir, boolean mustExist) throws ClusterException
    {
        throw new UnsupportedOperationException();
    }
}
