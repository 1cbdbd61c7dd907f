package oracle.ops.mgmt.command.util;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.command.CommandResult;
import oracle.ops.mgmt.nativesystem.NativeResult;

/**
 * Runs a procedure on a node through the remote execution service; the first result string holds its answer.
 */
public class RemoteExecCommand extends Command
{
    private final String m_procName;
    private final String[] m_procArgs;
    private final String[] m_procEnv;
    private final String m_workDir;
    private final String m_logDir;
    private final String m_remExecHome;
    private final CommandResult m_procRetVal;
    private final boolean m_wait;

    public RemoteExecCommand(String procName, String[] procArgs, String[] procEnv, String node, String workDir, String logDir, String remExecHome, CommandResult procRetVal, boolean wait)
    {
        super(node);
        m_procName = procName;
        m_procArgs = procArgs;
        m_procEnv = procEnv;
        m_workDir = workDir;
        m_logDir = logDir;
        m_remExecHome = remExecHome;
        m_procRetVal = procRetVal;
        m_wait = wait;
    }

    @Override
    protected void run(NativeResult result) throws Exception
    {
        throw new UnsupportedOperationException();
    }
}
