package oracle.cluster.impl.crs;

/**
 * An attribute of a CRS resource: a name and its value.
 */
public class ResourceAttribute
{
    private final String m_name;
    private final String m_value;

    /**
     * Neither value is checked; both fields are final, so the pair never changes after
     * construction.
     */
    public ResourceAttribute(String name, String value)
    {
        m_name = name;
        m_value = value;
    }

    public String getName()
    {
        return m_name;
    }

    public String getValue()
    {
        return m_value;
    }
}
