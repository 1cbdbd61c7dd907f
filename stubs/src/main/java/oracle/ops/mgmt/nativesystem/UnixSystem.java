/*
 * Stand-in for the Unix operating system of the cluster's nodes.
 */
package oracle.ops.mgmt.nativesystem;

/**
 * The Unix system of the nodes (stand-in).
 */
public class UnixSystem extends NativeSystem
{
    @Override
    public boolean isUnixSystem()
    {
        return true;
    }
}
