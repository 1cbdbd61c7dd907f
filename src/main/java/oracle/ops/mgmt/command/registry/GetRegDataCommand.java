package oracle.ops.mgmt.command.registry;

import oracle.ops.mgmt.nativesystem.NativeResult;

/**
 * Reads a value of a registry key on a node into getDataObject(). The data keeps the type it was
 * stored with, so a getter of another type answers null.
 */
public class GetRegDataCommand extends RegistryCommand
{
    private final String m_key;
    private final String m_valueName;
    private RegistryKeyData m_data;

    public GetRegDataCommand(String node, String key, String valueName, int dataType)
    {
        super(node);
        m_key = key;
        m_valueName = valueName;
        // A placeholder of the requested type, so getDataObject() is not null before or after a
        // failed run.
        m_data = new RegistryKeyData();
        m_data.setDataType(dataType);
    }

    @Override
    protected void run(NativeResult result) throws Exception
    {
        // The stored data replaces the placeholder, and its type can differ from the dataType
        // asked for.
        m_data = windows().getValue(getNodeName(), m_key, m_valueName);
    }

    /**
     * @return the data of the value
     */
    public RegistryKeyData getDataObject()
    {
        return m_data;
    }
}
