package oracle.cluster.nodeapps;

/**
 * A listener of the cluster.
 */
public interface Listener
{
}
