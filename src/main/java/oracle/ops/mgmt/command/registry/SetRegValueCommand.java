package oracle.ops.mgmt.command.registry;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nativesystem.NativeResult;

/**
 * Sets a value of a registry key on a node to the data put into getDataObject().
 */
public class SetRegValueCommand extends Command
{
    private final String m_key;
    private final String m_valueName;
    private final RegistryKeyData m_data = new RegistryKeyData();

    public SetRegValueCommand(String node, String key, String valueName)
    {
        super(node);
        m_key = key;
        m_valueName = valueName;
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
     * @return the data of the value
     */
    public RegistryKeyData getDataObject()
    {
        return m_data;
    }
}
