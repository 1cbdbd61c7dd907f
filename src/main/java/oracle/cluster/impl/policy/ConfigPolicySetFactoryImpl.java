package oracle.cluster.impl.policy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.crs.CRSConnectionException;
import oracle.cluster.crs.CRSException;
import oracle.cluster.impl.crs.cops.CRSNative;
import oracle.cluster.policy.ConfigPolicy;
import oracle.cluster.policy.ConfigPolicyException;
import oracle.cluster.policy.ConfigPolicySet;
import oracle.cluster.policy.ConfigPolicySetException;
import oracle.cluster.resources.PrCpMsgID;
import oracle.cluster.server.ServerException;
import oracle.cluster.server.ServerPool;
import oracle.ops.mgmt.trace.Trace;

/**
 * Creates, reads and activates the configuration policy set.
 */
public class ConfigPolicySetFactoryImpl
{
    private static final ConfigPolicySetFactoryImpl s_instance = new ConfigPolicySetFactoryImpl();

    public static ConfigPolicySetFactoryImpl getInstance() throws ServerException, ConfigPolicySetException
    {
        return s_instance;
    }

    /**
     * @return the policy set stored in CRS; POLICYSET_RETRIEVAL_FAILED when the stack is not up,
     *         INCONSISTENT_POLICIES_EXIST when the stored set breaks the rules of a policy set
     */
    public ConfigPolicySet getConfigPolicySet() throws ConfigPolicySetException, SoftwareModuleException, ConfigPolicyException,
            ServerException
    {
        return stored();
    }

    /**
     * @return a new, empty policy set
     */
    public ConfigPolicySet createConfigPolicySet() throws ConfigPolicySetException, SoftwareModuleException, ConfigPolicyException,
            ServerException
    {
        // Has no pools, no policies and no last activated policy. Nothing is stored until
        // register.
        return new ConfigPolicySetImpl(new ArrayList<String>(), null);
    }

    /**
     * @return the stored policy activated last, or null when none was
     */
    public ConfigPolicy getLastActivatedPolicy() throws ConfigPolicySetException, SoftwareModuleException, ConfigPolicyException,
            ServerException
    {
        ConfigPolicySetImpl set = stored();
        return set.policy(set.lastActivatedPolicy());
    }

    /**
     * @return the stored policy whose server pool attributes are those in CRS now (the last
     *         activated policy first), or null when none is in effect
     */
    public ConfigPolicy getCurrentPolicy() throws ConfigPolicySetException, SoftwareModuleException, ConfigPolicyException,
            ServerException
    {
        ConfigPolicySetImpl set = stored();
        List<ConfigPolicy> policies = set.getConfigPolicies();
        ConfigPolicy last = set.policy(set.lastActivatedPolicy());
        // last is null when no policy was activated. Nothing then moves, and the stored order is
        // kept.
        if (policies.remove(last))
            policies.add(0, last);
        try
        {
            // The first match wins, so when two policies give the same attributes the last
            // activated one is chosen.
            for (ConfigPolicy p : policies)
                if (inEffect(p))
                    return p;
            return null;
        }
        catch (CRSException e)
        {
            throw new ConfigPolicySetException(PrCpMsgID.POLICYSET_RETRIEVAL_FAILED, e);
        }
    }

    /**
     * Makes the stored policy the active one: its server pools take its attributes in CRS and it
     * becomes the last activated policy. CRSException when CRS holds no policy of that name.
     */
    public void activatePolicy(String policy, boolean force) throws ConfigPolicySetException, CRSException
    {
        Trace.out("Activating policy " + policy + ", force " + force);
        CRSNative.activatePolicy(policy);
    }

    /**
     * Drops the databases from every stored policy.
     */
    public static void removeDatabases() throws ConfigPolicySetException
    {
        ConfigPolicySetImpl set = stored();
        // The cast holds because stored builds every policy as a ConfigPolicyImpl.
        for (ConfigPolicy p : set.getConfigPolicies())
            ((ConfigPolicyImpl) p).setDBList(Collections.emptyList());
        // A stored set has no policy to activate, so this only rewrites the set; true is
        // noQuiesce.
        set.register(true);
    }

    /** @return true when every server pool of the policy has the policy's attributes in CRS */
    private static boolean inEffect(ConfigPolicy policy) throws CRSException
    {
        for (ServerPool sp : policy.getSPList())
        {
            Map<String, String> attrs;
            try
            {
                attrs = CRSNative.getServerPoolAttributes(sp.getName());
            }
            catch (CRSConnectionException e)
            {
                // A lost connection fails the whole lookup rather than counting as a pool missing
                // from CRS.
                throw e;
            }
            catch (CRSException e)
            {
                return false; // the pool is not in CRS
            }
            // Only the attributes the policy names must match, with equal values; CRS may hold
            // more. Example: policy MIN_SIZE=2 against CRS MIN_SIZE=2, MAX_SIZE=4 is in effect,
            // while MIN_SIZE=3 is not.
            if (!attrs.entrySet().containsAll(sp.getAttributes().entrySet()))
                return false;
        }
        // A policy with no server pools is always in effect.
        return true;
    }

    /** @return the policy set stored in CRS */
    private static ConfigPolicySetImpl stored() throws ConfigPolicySetException
    {
        ConfigPolicySetImpl set;
        try
        {
            set = new ConfigPolicySetImpl(CRSNative.getPolicySetPools(), CRSNative.getLastActivatedPolicy());
            Map<String, Map<String, Integer>> databases = CRSNative.getPolicyDatabases();
            for (Map.Entry<String, Map<String, Map<String, String>>> e : CRSNative.getPolicies().entrySet())
            {
                ConfigPolicyImpl p = new ConfigPolicyImpl(e.getKey());
                for (Map.Entry<String, Map<String, String>> pool : e.getValue().entrySet())
                    p.addSP(new ServerPool(pool.getKey(), pool.getValue()));
                // Ranks come from one map fetched up front and keyed by policy name.
                for (Map.Entry<String, Integer> db : databases.get(e.getKey()).entrySet())
                    p.addDB(new DatabaseRankImpl(db.getKey(), db.getValue()));
                // Added unchecked; the whole set is checked below once every policy is in.
                set.add(p);
            }
        }
        catch (CRSException e)
        {
            throw new ConfigPolicySetException(PrCpMsgID.POLICYSET_RETRIEVAL_FAILED, e);
        }
        // The set read has no policy to activate, so only the rules on policies, pools and
        // databases apply.
        if (!set.isValid())
            throw new ConfigPolicySetException(PrCpMsgID.INCONSISTENT_POLICIES_EXIST);
        return set;
    }
}
