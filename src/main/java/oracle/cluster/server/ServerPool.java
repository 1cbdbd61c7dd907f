package oracle.cluster.server;

/**
 * A server pool of the cluster, by name.
 */
public class ServerPool
{
    private final String m_name;

    public ServerPool(String name)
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
