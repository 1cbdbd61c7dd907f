package oracle.cluster.asm;

/**
 * The automatic storage management of the cluster.
 */
public interface ASM
{
}
