package oracle.cluster.server;

/**
 * A group of servers of the cluster.
 */
public interface ServerGroup
{
}
