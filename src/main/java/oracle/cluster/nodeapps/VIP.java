package oracle.cluster.nodeapps;

/**
 * A node virtual IP of the cluster.
 */
public interface VIP
{
}
