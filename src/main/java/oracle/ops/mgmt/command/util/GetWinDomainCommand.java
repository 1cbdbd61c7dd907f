/*
 * Reads the Windows domain a node belongs to through windows(), using the given remote execution
 * directory.
 */
package oracle.ops.mgmt.command.util;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nativesystem.NativeResult;

/**
 * Reads the Windows domain of a node.
 */
public class GetWinDomainCommand extends Command
{
    private final String m_remExecDir;

    public GetWinDomainCommand(String node, String dirName, String remExecDir)
    {
        super(node);
        m_remExecDir = remExecDir;
    }

    @Override
    protected void run(NativeResult result) throws Exception
    {
        // The domain is wrapped in a one-element array, so getResultString()[0] holds it.
        result.setResultString(new String[] {windows().getWindowsDomain(getNodeName(), m_remExecDir)});
    }
}
