package oracle.cluster.impl.policy;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.policy.ConfigPolicy;
import oracle.cluster.policy.ConfigPolicyException;
import oracle.cluster.policy.DatabaseRank;

/**
 * Creates configuration policies and database ranks.
 */
public class ConfigPolicyFactoryImpl
{
    public static ConfigPolicyFactoryImpl getInstance() throws ConfigPolicyException, SoftwareModuleException
    {
        throw new UnsupportedOperationException();
    }

    public ConfigPolicy createLocalConfigPolicy(String policyName) throws ConfigPolicyException
    {
        throw new UnsupportedOperationException();
    }

    public DatabaseRank createDatabaseRank(String dbUniqueName, int rank) throws ConfigPolicyException
    {
        throw new UnsupportedOperationException();
    }
}
