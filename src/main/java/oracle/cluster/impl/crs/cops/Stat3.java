package oracle.cluster.impl.crs.cops;

/**
 * The status of a call to the cluster daemon.
 */
public class Stat3
{
}
