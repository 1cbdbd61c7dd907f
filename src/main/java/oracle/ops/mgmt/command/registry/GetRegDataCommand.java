package oracle.ops.mgmt.command.registry;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nativesystem.NativeResult;

/**
 * Reads a value of a registry key on a node.
 */
public class GetRegDataCommand extends Command
{
    private final String m_key;
    private final String m_valueName;
    private final int m_dataType;
    private final RegistryKeyData m_data = new RegistryKeyData();

    public GetRegDataCommand(String node, String key, String valueName, int dataType)
    {
        super(node);
        m_key = key;
        m_valueName = valueName;
        m_dataType = dataType;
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
