/*
 * Wraps a node name; equality and hashing use the name alone.
 */
package oracle.cluster.server;

/**
 * A node of the cluster, by name.
 */
public class Node
{
    private final String m_name;

    public Node(String name)
    {
        m_name = name;
    }

    public String getName()
    {
        return m_name;
    }

    @Override
    public boolean equals(Object o)
    {
        // A null name throws NullPointerException here and in hashCode, while toString prints it
        // as null.
        return o instanceof Node && m_name.equals(((Node) o).m_name);
    }

    @Override
    public int hashCode()
    {
        return m_name.hashCode();
    }

    @Override
    public String toString()
    {
        return String.valueOf(m_name);
    }
}
