package oracle.ops.mgmt.command.registry;

/**
 * The typed data of a registry value. The type is set before the data.
 */
public class RegistryKeyData
{
    /** A string. */
    public static final int STRING = 10;
    /** A list of strings. */
    public static final int STRING_ARRAY = 11;
    /** A 32-bit number. */
    public static final int INTEGER = 12;
    /** Binary data. */
    public static final int BINARY = 13;
    /** A string holding references to environment variables. */
    public static final int EXPAND_STRING = 14;

    /**
     * A new instance says STRING and holds no data, so every getter returns null until setData is
     * called.
     */
    private int m_dataType = STRING;
    private Object m_data = null;

    public RegistryKeyData()
    {
    }

    /**
     * @return the data type, one of the constants of this class
     */
    public int getDataType()
    {
        return m_dataType;
    }

    public void setDataType(int dataType)
    {
        m_dataType = dataType;
    }

    public void setData(String data)
    {
        m_data = data;
    }

    public void setData(String[] data)
    {
        m_data = data;
    }

    public void setData(Integer data)
    {
        m_data = data;
    }

    public void setData(Byte data)
    {
        m_data = data;
    }

    /**
     * @return the data as a string, or null when it is not one
     */
    public String getStringData()
    {
        // Each getter goes by the class of the stored object, not by m_dataType. Only the getter
        // that matches the last setData argument returns the data; the others return null.
        return m_data instanceof String ? (String) m_data : null;
    }

    /**
     * @return the data as a list of strings, or null when it is not one
     */
    public String[] getStringArrayData()
    {
        return m_data instanceof String[] ? (String[]) m_data : null;
    }

    /**
     * @return the data as a number, or null when it is not one
     */
    public Integer getIntegerData()
    {
        return m_data instanceof Integer ? (Integer) m_data : null;
    }

    /**
     * @return the binary data, or null when it is not binary
     */
    public Byte getBinaryData()
    {
        // Data set by setData(Byte) comes back only through this getter, as the one Byte that was
        // stored.
        return m_data instanceof Byte ? (Byte) m_data : null;
    }
}
