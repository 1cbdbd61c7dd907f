package oracle.ops.mgmt.command.service;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nativesystem.NativeResult;

/**
 * Tests a service on a node: 1 exists, 2 does not exist, a ClusterWindows.SERVICE_* state is in that state, 11 reads the current state.
 */
public class CheckServiceCommand extends Command
{
    private final String m_service;
    private final int m_code;

    public CheckServiceCommand(String service, String node, int code)
    {
        super(node);
        m_service = service;
        m_code = code;
    }

    @Override
    protected void run(NativeResult result) throws Exception
    {
        throw new UnsupportedOperationException();
    }

    /**
     * @return true when the service is in the state tested for
     */
    public boolean isValidState()
    {
        throw new UnsupportedOperationException();
    }

    /**
     * @return the current state of the service, a ClusterWindows.SERVICE_* value
     */
    public int getCurrentState()
    {
        throw new UnsupportedOperationException();
    }
}
