/*
 * A lazily created singleton that rejects null names and then hands creation of local
 * configuration policies and database ranks to the implementation singleton it captures when first
 * built.
 */
package oracle.cluster.policy;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.impl.policy.ConfigPolicyFactoryImpl;
import oracle.cluster.resources.PrCpMsgID;

public class ConfigPolicyFactory
{
	private static ConfigPolicyFactory m_instance;
	private ConfigPolicyFactoryImpl m_factoryImpl = ConfigPolicyFactoryImpl.getInstance();

	private ConfigPolicyFactory() throws ConfigPolicyException, SoftwareModuleException
	{
	}

	/**
	 * Synchronized so that concurrent first calls build only one instance; every later call
	 * returns the cached one.
	 */
	public static synchronized ConfigPolicyFactory getInstance() throws SoftwareModuleException, ConfigPolicyException
	{
		if (null == m_instance)
			m_instance = new ConfigPolicyFactory();
		return m_instance;
	}

	public ConfigPolicy createLocalConfigPolicy(String policyName) throws ConfigPolicyException
	{
		if (null == policyName)
			throw new ConfigPolicyException(PrCpMsgID.INVALID_PARAMETER, policyName);
		return m_factoryImpl.createLocalConfigPolicy(policyName);
	}

	public DatabaseRank createDatabaseRank(String dbUniqueName, int rank) throws ConfigPolicyException
	{
		// Only the name is checked: any int rank, including zero or a negative value, is passed
		// through unchanged.
		if (null == dbUniqueName)
			throw new ConfigPolicyException(PrCpMsgID.INVALID_PARAMETER, dbUniqueName);
		return m_factoryImpl.createDatabaseRank(dbUniqueName, rank);
	}
}
