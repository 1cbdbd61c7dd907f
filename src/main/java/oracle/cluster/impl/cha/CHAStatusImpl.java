package oracle.cluster.impl.cha;

import java.util.Map;

import oracle.cluster.cha.CHAStatus;

/**
 * The CHA status of one node; a monitored database that is OFFLINE there is a warning.
 */
class CHAStatusImpl implements CHAStatus
{
    /**
     * Kept as passed, not copied, so later changes the caller makes to these maps show through
     * here.
     */
    private final Map<String, String> m_hosts;
    private final Map<String, String> m_instances;
    private final String m_error;

    /**
     * @param error the message why CHA does not work on the node; null when it does
     */
    CHAStatusImpl(Map<String, String> hosts, Map<String, String> instances, String error)
    {
        m_hosts = hosts;
        m_instances = instances;
        m_error = error;
    }

    public Map<String, String> getMonitoringHostModelName()
    {
        return m_hosts;
    }

    public Map<String, String> getMonitoringInstanceModelName()
    {
        return m_instances;
    }

    public String getErrorMessage()
    {
        return m_error;
    }

    public boolean isError()
    {
        // Only null means no error; an empty message still counts as an error.
        return m_error != null;
    }

    public boolean isWarning()
    {
        // Exact, case-sensitive match on the value OFFLINE; the keys are never looked at.
        return m_instances.containsValue("OFFLINE");
    }
}
