package oracle.ops.mgmt.command.registry;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nativesystem.NativeResult;

/**
 * Lists the subkeys of a registry key on a node, with their image paths when asked.
 */
public class GetRegSubKeyCommand extends Command
{
    private final String m_key;
    private final boolean m_withImagePath;
    private final RegistryKeyData m_data = new RegistryKeyData();

    public GetRegSubKeyCommand(String node, String key)
    {
        this(node, key, false);
    }

    public GetRegSubKeyCommand(String node, String key, boolean withImagePath)
    {
        super(node);
        m_key = key;
        m_withImagePath = withImagePath;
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
