package oracle.cluster.common;

/**
 * The software version of the cluster.
 */
public interface SoftwareVersion
{
}
