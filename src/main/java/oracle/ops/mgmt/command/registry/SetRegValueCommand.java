package oracle.ops.mgmt.command.registry;

import oracle.ops.mgmt.nativesystem.NativeResult;

/**
 * Sets a value of a registry key on a node to the data put into getDataObject() before it runs.
 */
public class SetRegValueCommand extends RegistryCommand
{
    private final String m_key;
    private final String m_valueName;
    /**
     * Created with the command and handed out by getDataObject, so callers fill in type and data
     * in place. run sends whatever it holds at that moment.
     */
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
        windows().setValue(getNodeName(), m_key, m_valueName, m_data);
    }

    /**
     * @return the data of the value
     */
    public RegistryKeyData getDataObject()
    {
        return m_data;
    }
}
