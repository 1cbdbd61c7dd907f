package oracle.ops.mgmt.command.service;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nativesystem.NativeResult;

/**
 * Starts a service on a node; a running service is an error.
 */
public class StartServiceCommand extends Command
{
    private final String m_service;

    public StartServiceCommand(String service, String node)
    {
        super(node);
        m_service = service;
    }

    @Override
    protected void run(NativeResult result) throws Exception
    {
        // Nothing is checked beforehand; whether the service already runs is left to startService.
        windows().startService(getNodeName(), m_service);
    }
}
