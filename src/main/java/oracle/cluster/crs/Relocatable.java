package oracle.cluster.crs;

/**
 * An entity that can be moved to another node.
 */
public interface Relocatable
{
}
