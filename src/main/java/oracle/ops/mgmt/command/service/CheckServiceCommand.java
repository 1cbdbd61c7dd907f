package oracle.ops.mgmt.command.service;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nativesystem.NativeResult;

/**
 * Tests a service on a node. The code says what is tested: 1 that it exists, 2 that it does not,
 * a ClusterWindows.SERVICE_* state (3 stopped, 6 running) that it is in that state, and 11 asks
 * for its current state. A state test of a service that does not exist fails.
 */
public class CheckServiceCommand extends Command
{
    /** Tests that the service exists. */
    public static final int EXISTS = 1;
    /** Tests that the service does not exist. */
    public static final int NOT_EXISTS = 2;
    /** Reads the current state. */
    public static final int CURRENT_STATE = 11;

    private final String m_service;
    private final int m_code;
    private boolean m_validState = false;
    private int m_currentState = 0;

    public CheckServiceCommand(String service, String node, int code)
    {
        super(node);
        m_service = service;
        m_code = code;
    }

    @Override
    protected void run(NativeResult result) throws Exception
    {
        if (m_code == EXISTS || m_code == NOT_EXISTS)
        {
            // Example: with NOT_EXISTS and a missing service, false == false gives true. Existence
            // tests never read the state, so getCurrentState stays 0.
            m_validState = windows().serviceExists(getNodeName(), m_service) == (m_code == EXISTS);
            return;
        }
        m_currentState = windows().getServiceState(getNodeName(), m_service);
        // CURRENT_STATE is valid whenever the state could be read. Any other code must equal the
        // state read; for example, 6 passes only while the service runs.
        m_validState = m_code == CURRENT_STATE || m_currentState == m_code;
    }

    /**
     * @return true when the service is in the state tested for
     */
    public boolean isValidState()
    {
        return m_validState;
    }

    /**
     * @return the current state of the service, a ClusterWindows.SERVICE_* value; 0 when not read
     */
    public int getCurrentState()
    {
        return m_currentState;
    }
}
