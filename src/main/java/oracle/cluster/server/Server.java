package oracle.cluster.server;

/**
 * A server of the cluster, by name.
 */
public class Server
{
    /**
     * Server has no equals or hashCode, so two Servers with one name are not equal.
     */
    private final String m_name;

    public Server(String name)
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
