/*
 * Removes one named value of a registry key on a node, through the Windows system, when the
 * command executes.
 */
package oracle.ops.mgmt.command.registry;

import oracle.ops.mgmt.nativesystem.NativeResult;

/**
 * Deletes a value of a registry key on a node.
 */
public class DeleteRegValueCommand extends RegistryCommand
{
    private final String m_key;
    private final String m_valueName;

    public DeleteRegValueCommand(String node, String key, String valueName)
    {
        super(node);
        m_key = key;
        m_valueName = valueName;
    }

    @Override
    protected void run(NativeResult result) throws Exception
    {
        // The key goes to deleteValue as given; no subkey is joined through path() as in the key
        // commands.
        windows().deleteValue(getNodeName(), m_key, m_valueName);
    }
}
