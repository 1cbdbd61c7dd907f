/*
 * Adds dependencies to a service on a node by passing the node name, the service name and the list
 * to changeDependencies on windows() with the flag true. The removing command passes false
 * instead.
 */
package oracle.ops.mgmt.command.service;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nativesystem.NativeResult;

/**
 * Adds dependencies to a service on a node.
 */
public class CreateServiceDepCommand extends Command
{
    private final String m_service;
    private final String[] m_deps;

    public CreateServiceDepCommand(String service, String[] deps, String node)
    {
        super(node);
        m_service = service;
        m_deps = deps;
    }

    @Override
    protected void run(NativeResult result) throws Exception
    {
        // A null list is passed on as an empty array, never as null.
        windows().changeDependencies(getNodeName(), m_service, m_deps == null ? new String[0] : m_deps, true);
    }
}
