package oracle.cluster.install;

/**
 * The user that commands run as.
 */
public class UserInfo
{
    private final String m_name;

    public UserInfo(String name)
    {
        m_name = name;
    }

    public String getName()
    {
        return m_name;
    }

    @Override
    public String toString()
    {
        return String.valueOf(m_name);
    }
}
