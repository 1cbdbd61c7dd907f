/*
 * Adds the bin folder of a node's home to that node's path through windows().
 */
package oracle.ops.mgmt.command.util;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nativesystem.NativeResult;

/**
 * Updates the environment of a node from its home.
 */
public class UpdateEnvCommand extends Command
{
    private final String m_nodeHome;

    public UpdateEnvCommand(String node, String nodeHome)
    {
        super(node);
        m_nodeHome = nodeHome;
    }

    @Override
    protected void run(NativeResult result) throws Exception
    {
        // For example, nodeHome "C:\h" adds "C:\h\bin".
        windows().addToPath(getNodeName(), m_nodeHome + "\\bin");
    }
}
