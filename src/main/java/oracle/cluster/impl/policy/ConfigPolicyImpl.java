package oracle.cluster.impl.policy;

import java.util.ArrayList;
import java.util.List;

import oracle.cluster.policy.ConfigPolicy;
import oracle.cluster.policy.DatabaseRank;
import oracle.cluster.server.ServerPool;

/**
 * A configuration policy: its name, its server pools with the attributes they take while the
 * policy is active, and its ranked databases (each database once).
 */
public class ConfigPolicyImpl implements ConfigPolicy
{
    final String m_name;
    private final List<ServerPool> m_pools = new ArrayList<ServerPool>();
    private final List<DatabaseRank> m_dbs = new ArrayList<DatabaseRank>();

    ConfigPolicyImpl(String name)
    {
        m_name = name;
    }

    public List<ServerPool> getSPList()
    {
        // Returns a copy, so changing the returned list leaves the policy as it was. getDBList
        // does the same.
        return new ArrayList<ServerPool>(m_pools);
    }

    public void setSPList(List<ServerPool> spList)
    {
        m_pools.clear();
        // Duplicate pools are kept here; the policy set refuses them.
        m_pools.addAll(spList);
    }

    public void addSP(ServerPool oSP)
    {
        m_pools.add(oSP);
    }

    public List<DatabaseRank> getDBList()
    {
        return new ArrayList<DatabaseRank>(m_dbs);
    }

    public void setDBList(List<DatabaseRank> dbList)
    {
        m_dbs.clear();
        // Goes through addDB, so a later rank for the same unique name wins. Example: (db1, 1)
        // then (db1, 3) leaves only (db1, 3).
        for (DatabaseRank db : dbList)
            addDB(db);
    }

    /**
     * Ranks the database, in place of its rank held before.
     */
    public void addDB(DatabaseRank oDB)
    {
        // Removing first keeps each unique name once and moves a re-ranked database to the end.
        removeDB(oDB);
        m_dbs.add(oDB);
    }

    /**
     * Removes the rank of the database that oDB names.
     */
    public void removeDB(DatabaseRank oDB)
    {
        m_dbs.removeIf(db -> db.getDBUniqueName().equals(oDB.getDBUniqueName()));
    }

    /**
     * @return the policy name
     */
    @Override
    public String toString()
    {
        return m_name;
    }
}
