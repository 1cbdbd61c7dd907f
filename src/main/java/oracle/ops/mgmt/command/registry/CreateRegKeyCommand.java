package oracle.ops.mgmt.command.registry;

import oracle.ops.mgmt.nativesystem.NativeResult;

/**
 * Creates a registry key on a node; a null subkey means the key itself.
 */
public class CreateRegKeyCommand extends RegistryCommand
{
    private final String m_key;
    private final String m_subKey;

    public CreateRegKeyCommand(String node, String key, String subKey)
    {
        super(node);
        m_key = key;
        m_subKey = subKey;
    }

    @Override
    protected void run(NativeResult result) throws Exception
    {
        // path() joins the key and subkey. Success is signalled only by returning, and the result
        // stays empty.
        windows().createKey(getNodeName(), path(m_key, m_subKey));
    }
}
