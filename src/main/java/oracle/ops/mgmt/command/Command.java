package oracle.ops.mgmt.command;

import oracle.ops.mgmt.nativesystem.NativeException;
import oracle.ops.mgmt.nativesystem.NativeResult;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nativesystem.WindowsSystem;

/**
 * A command that runs on one node. execute() runs it there synchronously and keeps its result.
 */
public abstract class Command
{
    private final String m_nodeName;

    private NativeResult m_result = null;

    /**
     * @param nodeName the node to run on; null or "localnode" is the local node
     */
    protected Command(String nodeName)
    {
        m_nodeName = nodeName;
    }

    /**
     * @return the node the command runs on, as given
     */
    public String getNodeName()
    {
        return m_nodeName;
    }

    /**
     * Runs the command on its node and keeps the result.
     *
     * @return true when the command succeeded
     */
    public boolean execute()
    {
        NativeResult result = createResult();
        // The node name is set before running, so a failed result names its node too.
        result.setNodeName(m_nodeName);
        try
        {
            run(result);
            // This is reached only when run returns normally.
            result.setStatus(true);
        }
        catch (NativeException e)
        {
            // A NativeException gives an OS error code. Any other exception is kept whole, with
            // its toString() as the text.
            result.setOSErrCode(e.getErrorCode());
            result.setOSString(e.getMessage());
        }
        catch (Exception e)
        {
            result.setException(e);
            result.setOSString(e.toString());
        }
        // The result is stored only after the run, so during a run getCommandResult() returns the
        // previous result, or null.
        m_result = result;
        return result.getStatus();
    }

    /**
     * Does the work of the command on its node and puts what it answers into the result; it
     * returns normally on success.
     */
    protected abstract void run(NativeResult result) throws Exception;

    /**
     * @return the Windows system of the nodes
     */
    protected static WindowsSystem windows()
    {
        // A new system is made on each call. A non-Windows system makes the cast throw
        // ClassCastException.
        return (WindowsSystem) new SystemFactory().CreateSystem();
    }

    /**
     * @return a new, empty result of the kind this command gives
     */
    protected NativeResult createResult()
    {
        return new NativeResult();
    }

    /**
     * @return the result of the last execution, or null before one
     */
    public NativeResult getCommandResult()
    {
        return m_result;
    }
}
