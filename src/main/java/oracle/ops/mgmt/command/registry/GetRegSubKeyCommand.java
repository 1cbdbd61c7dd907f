package oracle.ops.mgmt.command.registry;

import oracle.ops.mgmt.nativesystem.NativeException;
import oracle.ops.mgmt.nativesystem.NativeResult;

/**
 * Lists the subkeys of a registry key on a node into getDataObject(). With image paths, each
 * subkey that has an ImagePath value is listed as "name|imagePath".
 */
public class GetRegSubKeyCommand extends RegistryCommand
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
        // The type is fixed as a string array, so getters of other types answer null.
        m_data.setDataType(RegistryKeyData.STRING_ARRAY);
    }

    @Override
    protected void run(NativeResult result) throws Exception
    {
        String[] subKeys = windows().getSubKeys(getNodeName(), m_key);
        // Without image paths this loop never runs.
        for (int i = 0; m_withImagePath && i < subKeys.length; i++)
        {
            try
            {
                // This appends in place: "svc" becomes "svc|" plus its ImagePath. Only a
                // NativeException is skipped; any other exception fails the whole command.
                subKeys[i] += "|" + windows().getValue(getNodeName(), path(m_key, subKeys[i]), "ImagePath").getStringData();
            }
            catch (NativeException e)
            {
                // a subkey without an image path is listed by its name alone
            }
        }
        // The data is set only once every subkey is done, so a failed run leaves none.
        m_data.setData(subKeys);
    }

    /**
     * @return the subkeys, as a string array
     */
    public RegistryKeyData getDataObject()
    {
        return m_data;
    }
}
