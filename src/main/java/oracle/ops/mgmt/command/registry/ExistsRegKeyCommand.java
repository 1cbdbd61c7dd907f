package oracle.ops.mgmt.command.registry;

import oracle.ops.mgmt.nativesystem.NativeResult;

/**
 * Tests whether a registry key exists on a node. The command succeeds whether or not the key is
 * found; getKeyExists() tells which.
 */
public class ExistsRegKeyCommand extends RegistryCommand
{
    private final String m_key;
    /**
     * This stays false when run fails, so check the command's status before trusting false.
     */
    private boolean m_exists = false;

    public ExistsRegKeyCommand(String node, String key)
    {
        super(node);
        m_key = key;
    }

    @Override
    protected void run(NativeResult result) throws Exception
    {
        m_exists = windows().keyExists(getNodeName(), m_key);
    }

    /**
     * @return true when the key was found
     */
    public boolean getKeyExists()
    {
        return m_exists;
    }
}
