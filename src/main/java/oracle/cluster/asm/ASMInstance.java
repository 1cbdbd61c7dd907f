package oracle.cluster.asm;

/**
 * An instance of the automatic storage management.
 */
public interface ASMInstance
{
}
