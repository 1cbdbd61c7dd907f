package oracle.cluster.impl.policy;

import oracle.cluster.policy.DatabaseRank;

/**
 * The rank of a database in a configuration policy.
 */
public class DatabaseRankImpl implements DatabaseRank
{
    private final String m_dbUniqueName;
    private int m_rank;

    DatabaseRankImpl(String dbUniqueName, int rank)
    {
        m_dbUniqueName = dbUniqueName;
        m_rank = rank;
    }

    public String getDBUniqueName()
    {
        return m_dbUniqueName;
    }

    public int getRank()
    {
        return m_rank;
    }

    public void setRank(int rank)
    {
        m_rank = rank;
    }

    /**
     * @return the name of the database's resource, ora.<db unique name>.db
     */
    public String getName()
    {
        // For unique name orcl this gives ora.orcl.db, the form that WhatIfResourceActionImpl
        // reads as a database.
        return "ora." + m_dbUniqueName + ".db";
    }
}
