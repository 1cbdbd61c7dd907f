package oracle.cluster.storage;

/**
 * Shared storage of the cluster.
 */
public interface Storage
{
}
