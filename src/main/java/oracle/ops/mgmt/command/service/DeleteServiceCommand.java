/*
 * Deletes a service on a node when the command runs, by passing the node name and the service name
 * to deleteService on windows().
 */
package oracle.ops.mgmt.command.service;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nativesystem.NativeResult;

/**
 * Deletes a service on a node.
 */
public class DeleteServiceCommand extends Command
{
    private final String m_service;

    public DeleteServiceCommand(String service, String node)
    {
        super(node);
        m_service = service;
    }

    @Override
    protected void run(NativeResult result) throws Exception
    {
        windows().deleteService(getNodeName(), m_service);
    }
}
