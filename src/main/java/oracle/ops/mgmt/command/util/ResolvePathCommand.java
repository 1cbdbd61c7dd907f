package oracle.ops.mgmt.command.util;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nativesystem.NativeResult;

/**
 * Resolves the path held by a registry key on a node.
 */
public class ResolvePathCommand extends Command
{
    private final String m_regKey;
    private final String m_dirName;
    private final String m_remExecDir;

    public ResolvePathCommand(String node, String regKey, String dirName, String remExecDir)
    {
        super(node);
        m_regKey = regKey;
        m_dirName = dirName;
        m_remExecDir = remExecDir;
    }

    @Override
    protected void run(NativeResult result) throws Exception
    {
        throw new UnsupportedOperationException();
    }
}
