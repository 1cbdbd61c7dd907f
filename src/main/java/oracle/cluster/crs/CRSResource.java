package oracle.cluster.crs;

/**
 * A resource registered with the cluster daemon.
 */
public interface CRSResource
{
    /**
     * @return the resource name
     */
    String getName();
}
