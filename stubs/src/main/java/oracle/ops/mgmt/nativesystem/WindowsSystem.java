/*
 * Stand-in for the Windows operating system of the cluster's nodes.
 */
package oracle.ops.mgmt.nativesystem;

import oracle.ops.mgmt.cluster.RemoteDirException;

/**
 * The Windows system of the nodes (stand-in).
 */
public class WindowsSystem extends NativeSystem
{
    @Override
    public boolean isUnixSystem()
    {
        return false;
    }

    /**
     * @return the folder of the remote execution service on the node
     */
    public String getRemExecDestLocation(String node) throws RemoteDirException
    {
        throw new UnsupportedOperationException();
    }
}
