package oracle.ops.mgmt.command.registry;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nativesystem.NativeResult;

/**
 * Tests whether a registry key exists on a node.
 */
public class ExistsRegKeyCommand extends Command
{
    private final String m_key;

    public ExistsRegKeyCommand(String node, String key)
    {
        super(node);
        m_key = key;
    }

    @Override
    protected void run(NativeResult result) throws Exception
    {
        throw new UnsupportedOperationException();
    }

    @Override
    protected NativeResult createResult()
    {
        return new RegistryNativeResult();
    }

    /**
     * @return the result of the last execution
     */
    public RegistryNativeResult getResultObject()
    {
        return (RegistryNativeResult) getCommandResult();
    }

    /**
     * @return true when the key was found
     */
    public boolean getKeyExists()
    {
        throw new UnsupportedOperationException();
    }
}
