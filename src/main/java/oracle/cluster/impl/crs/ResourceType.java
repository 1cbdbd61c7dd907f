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
        /** the resource name */
        NAME,
        /** the resource type */
        TYPE,
        /** how often the resource is restarted in place after a failure */
        RESTART_ATTEMPTS,
        /** the resources it needs, e.g. "hard(ora.db1.db)"; it follows their state changes */
        START_DEPENDENCIES,
        /** space-separated servers it may run on; unset, any server */
        HOSTING_MEMBERS,
        /** its environment, space-separated NAME=VALUE pairs */
        USR_ORA_ENV,
        /** the version of its software */
        VERSION,
        /** the install group of its home */
        INSTALL_GROUP
    }

    /**
     * The attribute names of a server pool.
     */
    public enum ServerPoolAttr
    {
        /** the fewest servers the pool must hold; 0 when unset */
        MIN_SIZE
    }
}
