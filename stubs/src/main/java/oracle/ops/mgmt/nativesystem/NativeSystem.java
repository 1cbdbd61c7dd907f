/*
 * Stand-in for the operating system of the cluster's nodes, which the real library reaches
 * through native code. It keeps the nodes' state in this JVM and works on this machine.
 */
package oracle.ops.mgmt.nativesystem;

/**
 * The operating system of the nodes (stand-in).
 */
public abstract class NativeSystem
{
    /**
     * @return true for a Unix system
     */
    public abstract boolean isUnixSystem();
}
