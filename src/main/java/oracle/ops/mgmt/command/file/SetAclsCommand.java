/*
 * Applies access control lists to a file on one node by passing the node, file and cluster flag to
 * the Windows system.
 */
package oracle.ops.mgmt.command.file;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nativesystem.NativeResult;

/**
 * Sets the access control lists of a file on a node.
 */
public class SetAclsCommand extends Command
{
    private final String m_file;
    private final boolean m_useCluster;

    public SetAclsCommand(String node, String file, boolean useCluster)
    {
        super(node);
        m_file = file;
        m_useCluster = useCluster;
    }

    @Override
    protected void run(NativeResult result) throws Exception
    {
        // Any exception thrown here is caught by execute() and kept in the result rather than
        // passed on.
        windows().setAcls(getNodeName(), m_file, m_useCluster);
    }
}
