package oracle.ops.mgmt.cluster;

import oracle.ops.mgmt.nls.MessageBundle;

/**
 * Checks of the arguments of cluster operations.
 */
public class ClusterCmd
{
    /**
     * The check messages 1170 to 1173 come from this bundle.
     */
    private static MessageBundle s_msgBundle = MessageBundle.getMessageBundle("Prkc");

    private ClusterCmd()
    {
    }

    private static boolean isBlank(String s)
    {
        // A whitespace-only value counts as blank, so "  " is rejected just like null.
        return s == null || s.trim().length() == 0;
    }

    /**
     * Rejects a file path that is null or blank.
     */
    public static void assertFile(String file) throws ClusterException
    {
        if (isBlank(file))
            throw new ClusterException(s_msgBundle.getMessage("1170", true));
    }

    /**
     * Rejects a node name that is null or blank; "localnode" names the local node.
     */
    public static void assertNode(String node) throws ClusterException
    {
        if (isBlank(node))
            throw new ClusterException(s_msgBundle.getMessage("1171", true));
    }

    /**
     * Rejects a node list that is null or empty, or holds a blank node name. A null entry is the
     * local node, as registry operations pass it.
     */
    public static void assertNodes(String[] nodes) throws ClusterException
    {
        // An empty array fails here, before any entry is looked at.
        if (nodes == null || nodes.length == 0)
            throw new ClusterException(s_msgBundle.getMessage("1172", true));
        for (String node : nodes)
            if (node != null)
                assertNode(node);
    }

    /**
     * Rejects a folder path that is null or blank, or, when it must exist, is not a folder.
     */
    public static void assertDir(String dir, boolean mustExist) throws ClusterException
    {
        if (isBlank(dir))
            throw new ClusterException(s_msgBundle.getMessage("1173", true));
        // Existence is checked only on request, so a folder that is yet to be created still
        // passes.
        if (mustExist)
        {
            ClusterWindows.assertPath(dir);
            ClusterWindows.assertDir(dir);
        }
    }
}
