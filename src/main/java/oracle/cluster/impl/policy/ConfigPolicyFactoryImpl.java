package oracle.cluster.impl.policy;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.policy.ConfigPolicy;
import oracle.cluster.policy.ConfigPolicyException;
import oracle.cluster.policy.DatabaseRank;
import oracle.cluster.resources.PrCpMsgID;

/**
 * Creates configuration policies and database ranks.
 */
public class ConfigPolicyFactoryImpl
{
    /**
     * Built once when the class loads; getInstance never throws the exceptions it declares.
     */
    private static final ConfigPolicyFactoryImpl s_instance = new ConfigPolicyFactoryImpl();

    public static ConfigPolicyFactoryImpl getInstance() throws ConfigPolicyException, SoftwareModuleException
    {
        return s_instance;
    }

    /**
     * @return a policy of that name with no server pools or databases, not yet stored;
     *         INVALID_PARAMETER when the name is empty
     */
    public ConfigPolicy createLocalConfigPolicy(String policyName) throws ConfigPolicyException
    {
        return new ConfigPolicyImpl(check(policyName, "policyName"));
    }

    /**
     * @return the rank of the database; INVALID_PARAMETER when the name is empty
     */
    public DatabaseRank createDatabaseRank(String dbUniqueName, int rank) throws ConfigPolicyException
    {
        return new DatabaseRankImpl(check(dbUniqueName, "dbUniqueName"), rank);
    }

    private static String check(String value, String param) throws ConfigPolicyException
    {
        // A name of only whitespace counts as empty, yet a valid name is returned untrimmed. A
        // null value throws NullPointerException.
        if (value.trim().isEmpty())
            throw new ConfigPolicyException(PrCpMsgID.INVALID_PARAMETER, param);
        return value;
    }
}
