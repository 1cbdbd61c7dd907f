/*
 * Reads an environment variable on a node through windows(), using the remote execution directory
 * given to the constructor, and returns its value as the command's result.
 */
package oracle.ops.mgmt.command.util;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nativesystem.NativeResult;

/**
 * Reads an environment variable on a node.
 */
public class GetEnvVarCommand extends Command
{
    private final String m_varName;
    private final String m_remExecDir;

    public GetEnvVarCommand(String node, String varName, String dirName, String remExecDir, boolean useClusterRoot)
    {
        super(node);
        m_varName = varName;
        m_remExecDir = remExecDir;
    }

    @Override
    protected void run(NativeResult result) throws Exception
    {
        // The value is wrapped in a one-element array, so getResultString()[0] holds it.
        result.setResultString(new String[] {windows().getEnvironmentVariable(getNodeName(), m_remExecDir, m_varName)});
    }
}
