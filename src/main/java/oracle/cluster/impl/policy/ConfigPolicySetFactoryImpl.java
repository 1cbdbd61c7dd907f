package oracle.cluster.impl.policy;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.crs.CRSException;
import oracle.cluster.policy.ConfigPolicy;
import oracle.cluster.policy.ConfigPolicyException;
import oracle.cluster.policy.ConfigPolicySet;
import oracle.cluster.policy.ConfigPolicySetException;
import oracle.cluster.server.ServerException;

/**
 * Creates, reads and activates the configuration policy set.
 */
public class ConfigPolicySetFactoryImpl
{
    public static ConfigPolicySetFactoryImpl getInstance() throws ServerException, ConfigPolicySetException
    {
        throw new UnsupportedOperationException();
    }

    public ConfigPolicySet getConfigPolicySet() throws ConfigPolicySetException, SoftwareModuleException, ConfigPolicyException,
            ServerException
    {
        throw new UnsupportedOperationException();
    }

    public ConfigPolicySet createConfigPolicySet() throws ConfigPolicySetException, SoftwareModuleException, ConfigPolicyException,
            ServerException
    {
        throw new UnsupportedOperationException();
    }

    public ConfigPolicy getLastActivatedPolicy() throws ConfigPolicySetException, SoftwareModuleException, ConfigPolicyException,
            ServerException
    {
        throw new UnsupportedOperationException();
    }

    public ConfigPolicy getCurrentPolicy() throws ConfigPolicySetException, SoftwareModuleException, ConfigPolicyException,
            ServerException
    {
        throw new UnsupportedOperationException();
    }

    public void activatePolicy(String policy, boolean force) throws ConfigPolicySetException, CRSException
    {
        throw new UnsupportedOperationException();
    }

    public static void removeDatabases() throws ConfigPolicySetException
    {
        throw new UnsupportedOperationException();
    }
}
