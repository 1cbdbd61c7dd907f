package oracle.cluster.common;

/**
 * The mode of the cluster synchronization service.
 */
public enum CSSMode
{
}
