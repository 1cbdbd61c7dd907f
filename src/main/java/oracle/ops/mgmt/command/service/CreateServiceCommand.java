package oracle.ops.mgmt.command.service;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nativesystem.NativeResult;

/**
 * Creates a service on a node.
 */
public class CreateServiceCommand extends Command
{
    private final String m_service;
    private final String m_filePath;
    private final int m_startMode;

    public CreateServiceCommand(String service, String filePath, int startMode, String node)
    {
        super(node);
        m_service = service;
        m_filePath = filePath;
        m_startMode = startMode;
    }

    public CreateServiceCommand(String service, String filePath, int startMode, String acctName, String pwd, String domain,
            String node)
    {
        super(node);
        m_service = service;
        m_filePath = filePath;
        m_startMode = startMode;
    }

    @Override
    protected void run(NativeResult result) throws Exception
    {
        throw new UnsupportedOperationException();
    }
}
