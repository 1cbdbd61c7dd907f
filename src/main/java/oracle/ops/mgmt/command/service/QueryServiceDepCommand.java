package oracle.ops.mgmt.command.service;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nativesystem.NativeResult;

/**
 * Reads the dependencies of a service on a node; the first result string holds them
 * comma-separated.
 */
public class QueryServiceDepCommand extends Command
{
    private final String m_service;

    public QueryServiceDepCommand(String service, String node)
    {
        super(node);
        m_service = service;
    }

    @Override
    protected void run(NativeResult result) throws Exception
    {
        // Example: dependencies "A" and "B" give "A,B". A service with no dependencies gives the
        // empty string.
        result.setResultString(new String[] {String.join(",", windows().getDependencies(getNodeName(), m_service))});
    }
}
