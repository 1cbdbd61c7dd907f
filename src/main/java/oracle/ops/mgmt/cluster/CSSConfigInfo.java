/*
 * Holds a three-state Boolean where null means not configured, true means local configuration and
 * false means cluster configuration; each query method decodes one of these states.
 */
package oracle.ops.mgmt.cluster;

/**
 * For internal usage.
 */
public class CSSConfigInfo
{
    private Boolean m_configType;

    CSSConfigInfo(Boolean configType)
    {
        m_configType = configType;
    }

    public boolean isConfigured()
    {
        return m_configType != null;
    }

    public boolean isLocalConfig()
    {
        return m_configType != null && m_configType.booleanValue();
    }

    public boolean isClusterConfig()
    {
        return m_configType != null && !m_configType.booleanValue();
    }
}
