package oracle.cluster.install;

/**
 * The user that commands run as.
 */
public class UserInfo
{
    private final String m_name;
    private final String m_password;

    public UserInfo(String name)
    {
        // No password, so a method run for this user is fed empty input.
        this(name, null);
    }

    public UserInfo(String name, String password)
    {
        m_name = name;
        m_password = password;
    }

    public String getName()
    {
        return m_name;
    }

    /**
     * @return the password of the user, or null
     */
    public String getPassword()
    {
        return m_password;
    }

    @Override
    public String toString()
    {
        // Only the name, so the password never shows in text.
        return String.valueOf(m_name);
    }
}
