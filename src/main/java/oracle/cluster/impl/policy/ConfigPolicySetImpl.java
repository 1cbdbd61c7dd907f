package oracle.cluster.impl.policy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import oracle.cluster.crs.CRSException;
import oracle.cluster.impl.crs.cops.CRSNative;
import oracle.cluster.policy.ConfigPolicy;
import oracle.cluster.policy.ConfigPolicySet;
import oracle.cluster.policy.ConfigPolicySetException;
import oracle.cluster.policy.DatabaseRank;
import oracle.cluster.resources.PrCpMsgID;
import oracle.cluster.server.ServerPool;
import oracle.ops.mgmt.trace.Trace;

/**
 * A set of configuration policies over the same server pools and the same databases, stored in
 * CRS when registered. Its setters refuse a set that breaks these rules: no policy and no server
 * pool twice, each policy holding exactly the set's server pools, each ranking the same databases,
 * the policy to activate one of the set's.
 */
public class ConfigPolicySetImpl implements ConfigPolicySet
{
    private List<ConfigPolicyImpl> m_policies = new ArrayList<ConfigPolicyImpl>();
    private List<String> m_pools = new ArrayList<String>();
    private String m_last;
    private String m_toActivate;

    /**
     * @param pools the server pool names
     * @param last the last activated policy, or null
     */
    ConfigPolicySetImpl(List<String> pools, String last)
    {
        // The given list itself is kept, not a copy.
        m_pools = pools;
        m_last = last;
    }

    public List<ConfigPolicy> getConfigPolicies()
    {
        return new ArrayList<ConfigPolicy>(m_policies);
    }

    public String lastActivatedPolicy()
    {
        return m_last;
    }

    public void setLastActivatedPolicy(String lastPolicyActivated)
    {
        m_last = lastPolicyActivated;
    }

    /**
     * @param policyToActivate the policy that register activates, or null for none
     */
    public void setPolicyToActivate(String policyToActivate) throws ConfigPolicySetException
    {
        // Each setter checks the new value against the current other members and assigns only when
        // no rule breaks, so a refused call leaves the set unchanged. Only the first error is
        // thrown.
        check(errors(m_policies, m_pools, policyToActivate));
        m_toActivate = policyToActivate;
    }

    public void setPolicyList(List<ConfigPolicy> policyList) throws ConfigPolicySetException
    {
        List<ConfigPolicyImpl> policies = new ArrayList<ConfigPolicyImpl>();
        // Every policy must be a ConfigPolicyImpl, as the factory makes; any other type throws
        // ClassCastException.
        for (ConfigPolicy p : policyList)
            policies.add((ConfigPolicyImpl) p);
        check(errors(policies, m_pools, m_toActivate));
        m_policies = policies;
    }

    public void setServerPoolNames(Set<String> serverPoolNameSet) throws ConfigPolicySetException
    {
        // A Set holds no duplicates, so only the policies can break the pool rules here.
        List<String> pools = new ArrayList<String>(serverPoolNameSet);
        check(errors(m_policies, pools, m_toActivate));
        m_pools = pools;
    }

    public List<String> getServerPoolNames()
    {
        return new ArrayList<String>(m_pools);
    }

    public void register(boolean noQuiesce) throws ConfigPolicySetException
    {
        register(noQuiesce, false);
    }

    /**
     * Checks the whole set (POLICYSET_INPUT_VALIDATION_FAILED with every error found), stores it
     * in CRS in place of the stored set, then activates the policy to activate when one is set.
     */
    public void register(boolean noQuiesce, boolean upgroup) throws ConfigPolicySetException
    {
        // Unlike the setters, every broken rule is reported here, joined with "; ".
        List<ConfigPolicySetException> errors = errors(m_policies, m_pools, m_toActivate);
        if (!errors.isEmpty())
        {
            List<String> messages = new ArrayList<String>();
            for (ConfigPolicySetException e : errors)
                messages.add(e.getMessage());
            throw new ConfigPolicySetException(PrCpMsgID.POLICYSET_INPUT_VALIDATION_FAILED, String.join("; ", messages));
        }
        Trace.out("Registering policy set " + m_policies + " over " + m_pools + ", noQuiesce " + noQuiesce + ", upgroup " + upgroup);
        // Linked maps keep the policies, their pools and their ranks in list order.
        Map<String, Map<String, Map<String, String>>> policies = new LinkedHashMap<String, Map<String, Map<String, String>>>();
        Map<String, Map<String, Integer>> databases = new LinkedHashMap<String, Map<String, Integer>>();
        for (ConfigPolicyImpl p : m_policies)
        {
            policies.put(p.m_name, new LinkedHashMap<String, Map<String, String>>());
            for (ServerPool sp : p.getSPList())
                policies.get(p.m_name).put(sp.getName(), sp.getAttributes());
            databases.put(p.m_name, new LinkedHashMap<String, Integer>());
            for (DatabaseRank db : p.getDBList())
                databases.get(p.m_name).put(db.getDBUniqueName(), db.getRank());
        }
        try
        {
            // The pools, policies, ranks and last activated policy are stored together. The policy
            // to activate is activated only after that.
            CRSNative.setPolicySet(m_pools, policies, databases, m_last);
            if (m_toActivate != null)
            {
                CRSNative.activatePolicy(m_toActivate);
                // Updated only after activation succeeds, so a failed activation leaves the last
                // activated policy as stored.
                m_last = m_toActivate;
            }
        }
        catch (CRSException e)
        {
            throw new ConfigPolicySetException(e);
        }
    }

    /** Adds a policy read from CRS, unchecked. */
    void add(ConfigPolicyImpl policy)
    {
        // Left unchecked so a stored set can be built one policy at a time; the factory checks the
        // whole set afterwards.
        m_policies.add(policy);
    }

    /** @return the stored policy of that name, or null */
    ConfigPolicyImpl policy(String name)
    {
        // A null name finds nothing.
        for (ConfigPolicyImpl p : m_policies)
            if (p.m_name.equals(name))
                return p;
        return null;
    }

    /** @return true when the set keeps its rules */
    boolean isValid()
    {
        return errors(m_policies, m_pools, m_toActivate).isEmpty();
    }

    private static void check(List<ConfigPolicySetException> errors) throws ConfigPolicySetException
    {
        if (!errors.isEmpty())
            throw errors.get(0);
    }

    private static boolean duplicated(Collection<String> names)
    {
        // Example: [a, b, a] gives a set of 2 against 3 names.
        return new HashSet<String>(names).size() < names.size();
    }

    /** @return an exception for each rule that the set with these members breaks */
    private static List<ConfigPolicySetException> errors(List<ConfigPolicyImpl> policies, List<String> pools, String toActivate)
    {
        List<ConfigPolicySetException> errors = new ArrayList<ConfigPolicySetException>();
        List<String> names = new ArrayList<String>();
        for (ConfigPolicyImpl p : policies)
            names.add(p.m_name);
        if (duplicated(names))
            errors.add(new ConfigPolicySetException(PrCpMsgID.DUPLICATE_POLICIES_FOUND, names));
        if (duplicated(pools))
            errors.add(new ConfigPolicySetException(PrCpMsgID.DUPLICATE_SERVER_POOLS_FOUND_FOR_POLICYSET, pools));
        Set<String> firstDbs = null;
        for (ConfigPolicyImpl p : policies)
        {
            List<String> spNames = new ArrayList<String>();
            for (ServerPool sp : p.getSPList())
                spNames.add(sp.getName());
            // The pools are compared with the set's only when the policy lists none twice. Order
            // is then ignored, so [p2, p1] matches [p1, p2].
            if (duplicated(spNames))
                errors.add(new ConfigPolicySetException(PrCpMsgID.DUPLICATE_SERVER_POOLS_FOUND_FOR_POLICY, p.m_name, spNames));
            else if (!new HashSet<String>(spNames).equals(new HashSet<String>(pools)))
                errors.add(new ConfigPolicySetException(PrCpMsgID.INVALID_SERVER_POOL_LIST, spNames, p.m_name));
            // Databases are compared by name only, ignoring rank and order, against the first
            // policy. Example: the first ranks db1 and db2, a later one only db2, so the later one
            // is reported.
            Set<String> dbs = new TreeSet<String>();
            for (DatabaseRank db : p.getDBList())
                dbs.add(db.getName());
            if (firstDbs == null)
                firstDbs = dbs;
            else if (!dbs.equals(firstDbs))
                errors.add(new ConfigPolicySetException(PrCpMsgID.INVALID_RESOURCE_LIST, dbs, p.m_name));
        }
        // A null policy to activate is always allowed. An empty policy list breaks no pool or
        // database rule.
        if (toActivate != null && !names.contains(toActivate))
            errors.add(new ConfigPolicySetException(PrCpMsgID.POLICY_NOT_IN_SET, toActivate));
        return errors;
    }
}
