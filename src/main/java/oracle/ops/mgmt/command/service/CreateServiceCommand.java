package oracle.ops.mgmt.command.service;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nativesystem.NativeResult;

/**
 * Creates a service on a node, started by the start mode (ClusterWindows.AUTO or MANUAL) and
 * running as the local system or as an account.
 */
public class CreateServiceCommand extends Command
{
    private final String m_service;
    private final String m_filePath;
    private final int m_startMode;
    private final String m_account;

    public CreateServiceCommand(String service, String filePath, int startMode, String node)
    {
        // Passing no account, password or domain leaves the account null, which means the service
        // runs as the local system.
        this(service, filePath, startMode, null, null, null, node);
    }

    /**
     * @param acctName the account the service runs as
     * @param pwd      the password of the account
     * @param domain   the domain of the account, or null
     */
    public CreateServiceCommand(String service, String filePath, int startMode, String acctName, String pwd,
            String domain, String node)
    {
        super(node);
        m_service = service;
        m_filePath = filePath;
        m_startMode = startMode;
        // Example: domain "DOM" and account "svc" give "DOM\svc". A null domain keeps the bare
        // account name, and a null account stays null whatever the domain.
        m_account = acctName == null || domain == null ? acctName : domain + "\\" + acctName;
    }

    @Override
    protected void run(NativeResult result) throws Exception
    {
        windows().createService(getNodeName(), m_service, m_filePath, m_startMode, m_account);
    }
}
