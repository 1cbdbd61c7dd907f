/*
 * Wraps an install group name that never changes after construction.
 */
package oracle.cluster.install;

/**
 * An install group, by name.
 */
public class InstallGroup
{
    private final String m_name;

    public InstallGroup(String name)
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
        // String.valueOf yields "null" for a null name instead of throwing.
        return String.valueOf(m_name);
    }
}
