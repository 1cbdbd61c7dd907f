package oracle.cluster.common;

/**
 * An entity of the cluster that can be managed.
 */
public interface ManageableEntity
{
}
