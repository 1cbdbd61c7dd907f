package oracle.cluster.network;

/**
 * A network adapter of a node.
 */
public interface NetworkAdapter
{
}
