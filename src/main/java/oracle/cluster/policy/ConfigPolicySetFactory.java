/*
 * A lazily created singleton that fronts the policy-set implementation, capturing that
 * implementation's singleton once, when it is first built. It forwards retrieval and creation of
 * the policy set, lookup of the last activated and current policies, and policy activation. Its
 * only argument check is on the policy name passed to activation.
 */
package oracle.cluster.policy;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.crs.CRSException;
import oracle.cluster.impl.policy.ConfigPolicySetFactoryImpl;
import oracle.cluster.resources.PrCpMsgID;
import oracle.cluster.server.ServerException;

public class ConfigPolicySetFactory
{
	private static ConfigPolicySetFactory s_instance = null;
	/**
	 * Initialized during construction, so the implementation's getInstance runs inside the
	 * synchronized getInstance below.
	 */
	private ConfigPolicySetFactoryImpl m_configPolicySetFactoryImpl = ConfigPolicySetFactoryImpl.getInstance();

	private ConfigPolicySetFactory() throws ServerException, ConfigPolicySetException
	{
	}

	public static synchronized ConfigPolicySetFactory getInstance() throws ServerException, ConfigPolicySetException
	{
		if (s_instance == null)
		{
			s_instance = new ConfigPolicySetFactory();
		}

		return s_instance;
	}

	public ConfigPolicySet getConfigPolicySet() throws ConfigPolicySetException, SoftwareModuleException, ConfigPolicyException, ServerException
	{
		return m_configPolicySetFactoryImpl.getConfigPolicySet();
	}

	public void activatePolicy(java.lang.String policy) throws ConfigPolicySetException, CRSException
	{
		// The one-argument form always activates with force set to true.
		activatePolicy(policy, true);
	}

	public void activatePolicy(java.lang.String policy, boolean force) throws ConfigPolicySetException, CRSException
	{
		// A null policy fails with INVALID_PARAMETER, naming "policy", before the implementation
		// is called.
		if (null == policy)
			throw new ConfigPolicySetException(PrCpMsgID.INVALID_PARAMETER, "policy", policy);

		m_configPolicySetFactoryImpl.activatePolicy(policy, force);
	}

	public ConfigPolicy getLastActivatedPolicy() throws ConfigPolicyException, ConfigPolicySetException, SoftwareModuleException, ServerException
	{
		return m_configPolicySetFactoryImpl.getLastActivatedPolicy();
	}

	public ConfigPolicy getCurrentPolicy() throws ConfigPolicyException, ConfigPolicySetException, SoftwareModuleException, ServerException
	{
		return m_configPolicySetFactoryImpl.getCurrentPolicy();
	}

	public ConfigPolicySet createConfigPolicySet() throws ConfigPolicySetException, SoftwareModuleException, ConfigPolicyException, ServerException
	{
		return m_configPolicySetFactoryImpl.createConfigPolicySet();
	}

	/**
	 * Static, so it calls the implementation class directly and works without creating this
	 * singleton.
	 */
	public static void removeDatabases() throws ConfigPolicySetException
	{
		ConfigPolicySetFactoryImpl.removeDatabases();
	}
}
