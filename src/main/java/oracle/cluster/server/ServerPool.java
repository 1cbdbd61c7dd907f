package oracle.cluster.server;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A server pool of the cluster, by name, with the attributes it takes (e.g. MIN_SIZE under a
 * configuration policy).
 */
public class ServerPool
{
    private final String m_name;
    private final Map<String, String> m_attrs;

    public ServerPool(String name)
    {
        this(name, Collections.<String, String>emptyMap());
    }

    /**
     * @param attrs the attributes the pool takes, e.g. MIN_SIZE
     */
    public ServerPool(String name, Map<String, String> attrs)
    {
        m_name = name;
        // The attributes are copied in insertion order, so later changes to the caller's map do
        // not reach the pool. A null map throws NullPointerException here.
        m_attrs = new LinkedHashMap<String, String>(attrs);
    }

    public String getName()
    {
        return m_name;
    }

    /**
     * @return a copy of the attributes the pool takes
     */
    public Map<String, String> getAttributes()
    {
        return new LinkedHashMap<String, String>(m_attrs);
    }

    @Override
    public String toString()
    {
        return String.valueOf(m_name);
    }
}
