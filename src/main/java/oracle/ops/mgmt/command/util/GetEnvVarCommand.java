package oracle.ops.mgmt.command.util;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nativesystem.NativeResult;

/**
 * Reads an environment variable on a node.
 */
public class GetEnvVarCommand extends Command
{
    private final String m_varName;
    private final String m_dirName;
    private final String m_remExecDir;
    private final boolean m_useClusterRoot;

    public GetEnvVarCommand(String node, String varName, String dirName, String remExecDir, boolean useClusterRoot)
    {
        super(node);
        m_varName = varName;
        m_dirName = dirName;
        m_remExecDir = remExecDir;
        m_useClusterRoot = useClusterRoot;
    }

    @Override
    protected void run(NativeResult result) throws Exception
    {
        throw new UnsupportedOperationException();
    }
}
