package oracle.ops.mgmt.command.registry;

import oracle.ops.mgmt.nativesystem.NativeResult;

/**
 * Deletes a registry key on a node; a subkey is taken relative to the key. The key must have no
 * subkeys.
 */
public class DeleteRegKeyCommand extends RegistryCommand
{
    private final String m_key;
    private final String m_subKey;

    public DeleteRegKeyCommand(String node, String key, String subKey)
    {
        super(node);
        m_key = key;
        m_subKey = subKey;
    }

    @Override
    protected void run(NativeResult result) throws Exception
    {
        // A key that still has subkeys cannot be deleted, so delete the deepest keys before their
        // parents.
        windows().deleteKey(getNodeName(), path(m_key, m_subKey));
    }
}
