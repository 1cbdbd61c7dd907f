package oracle.ops.mgmt.command.service;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nativesystem.NativeResult;

/**
 * Stops a service on a node; a stopped service is an error.
 */
public class StopServiceCommand extends Command
{
    private final String m_service;

    public StopServiceCommand(String service, String node)
    {
        super(node);
        m_service = service;
    }

    @Override
    protected void run(NativeResult result) throws Exception
    {
        // Nothing is checked beforehand; whether the service already stopped is left to
        // stopService.
        windows().stopService(getNodeName(), m_service);
    }
}
