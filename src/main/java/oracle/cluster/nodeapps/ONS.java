package oracle.cluster.nodeapps;

/**
 * The notification service of the cluster.
 */
public interface ONS
{
}
