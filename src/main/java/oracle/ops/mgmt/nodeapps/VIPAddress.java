package oracle.ops.mgmt.nodeapps;

/**
 * The address of a virtual IP, as a host name or a numeric address.
 */
public class VIPAddress
{
    private final String m_address;

    public VIPAddress(String address)
    {
        m_address = address;
    }

    public String getAddress()
    {
        return m_address;
    }

    @Override
    public String toString()
    {
        // String.valueOf prints "null" for a null address instead of throwing.
        return String.valueOf(m_address);
    }
}
