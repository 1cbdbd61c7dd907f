package oracle.cluster.nodeapps;

/**
 * A network of the cluster, by number.
 */
public class Network
{
    private final int m_number;

    public Network(int number)
    {
        m_number = number;
    }

    public int getNumber()
    {
        return m_number;
    }

    @Override
    public String toString()
    {
        // The number alone, e.g. 1 gives "1".
        return String.valueOf(m_number);
    }
}
