package oracle.cluster.impl.cha;

import java.util.Map;

import oracle.cluster.cha.CHAStatus;
import oracle.cluster.cha.CompositeCHAStatus;
import oracle.cluster.server.Node;

/**
 * The CHA status of each of a set of nodes.
 */
class CompositeCHAStatusImpl implements CompositeCHAStatus
{
    /**
     * Kept as passed, not copied; a node missing from it makes getCHAStatus return null.
     */
    private final Map<Node, CHAStatus> m_statuses;

    CompositeCHAStatusImpl(Map<Node, CHAStatus> statuses)
    {
        m_statuses = statuses;
    }

    public CHAStatus getCHAStatus(Node node)
    {
        return m_statuses.get(node);
    }

    public Map<Node, CHAStatus> getAllCHAStatus()
    {
        return m_statuses;
    }

    /**
     * @return true when some node has an error
     */
    public boolean isError()
    {
        // Stops at the first node with an error; an empty map gives false.
        for (CHAStatus status : m_statuses.values())
            if (status.isError())
                return true;
        return false;
    }

    /**
     * @return true when some node has a warning
     */
    public boolean isWarning()
    {
        // Same rule as isError: the first warning wins, and an empty map gives false.
        for (CHAStatus status : m_statuses.values())
            if (status.isWarning())
                return true;
        return false;
    }
}
