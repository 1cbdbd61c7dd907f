package oracle.ops.mgmt.cluster;

/**
 * Constants shared by the cluster operations.
 */
public interface Constants
{
    /**
     * Separator between the collected error strings of several commands.
     */
    String LINE_SEPARATOR = System.getProperty("line.separator");
}
