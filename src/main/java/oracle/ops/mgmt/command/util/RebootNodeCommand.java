package oracle.ops.mgmt.command.util;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nativesystem.NativeResult;

/**
 * Reboots a node.
 */
public class RebootNodeCommand extends Command
{
    private final String m_nodeHome;

    public RebootNodeCommand(String node, String nodeHome)
    {
        super(node);
        m_nodeHome = nodeHome;
    }

    @Override
    protected void run(NativeResult result) throws Exception
    {
        throw new UnsupportedOperationException();
    }
}
