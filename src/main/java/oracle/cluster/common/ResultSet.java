package oracle.cluster.common;

/**
 * The results of a verification.
 */
public interface ResultSet
{
}
