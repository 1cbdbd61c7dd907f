package oracle.cluster.crs;

/**
 * A vendor cluster beneath this one.
 */
public interface VendorCluster
{
}
