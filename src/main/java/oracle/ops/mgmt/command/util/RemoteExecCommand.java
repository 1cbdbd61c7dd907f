package oracle.ops.mgmt.command.util;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.command.CommandResult;
import oracle.ops.mgmt.nativesystem.NativeResult;

/**
 * Runs a procedure on a node through the remote execution service; the first result string holds
 * its answer.
 */
public class RemoteExecCommand extends Command
{
    private final String m_procName;
    private final String m_remExecHome;

    public RemoteExecCommand(String procName, String[] procArgs, String[] procEnv, String node, String workDir,
            String logDir, String remExecHome, CommandResult procRetVal, boolean wait)
    {
        super(node);
        m_procName = procName;
        m_remExecHome = remExecHome;
    }

    @Override
    protected void run(NativeResult result) throws Exception
    {
        // The node runs the procedure from its remote execution home, and the answer becomes the
        // only result string.
        result.setResultString(new String[] {windows().runProcedure(getNodeName(), m_remExecHome, m_procName)});
    }
}
