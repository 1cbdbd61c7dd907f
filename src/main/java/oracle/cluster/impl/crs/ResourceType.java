package oracle.cluster.impl.crs;

/**
 * The kinds of CRS resource and their attributes.
 */
public interface ResourceType
{
    /**
     * The attribute names that every cluster resource has.
     */
    public enum ClusterResource
    {
        RESTART_ATTEMPTS
    }
}
