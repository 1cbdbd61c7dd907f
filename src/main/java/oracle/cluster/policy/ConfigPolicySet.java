/*
 * Declares the set of configuration policies as a manageable entity: its policies, the last
 * activated and to-be-activated policy names, and its server pool names.
 */
package oracle.cluster.policy;

import java.util.List;
import java.util.Set;

import oracle.cluster.common.ManageableEntity;
import oracle.cluster.server.ServerGroupException;

public interface ConfigPolicySet extends ManageableEntity
{
	public List<ConfigPolicy> getConfigPolicies();

	public String lastActivatedPolicy();

	public void setLastActivatedPolicy(String lastPolicyActivated);

	public void setPolicyToActivate(String policyToActivate) throws ConfigPolicySetException;

	public void setPolicyList(List<ConfigPolicy> policyList) throws ConfigPolicySetException;

	/**
	 * Server pool names are taken in as a Set but read back as a List.
	 */
	public void setServerPoolNames(Set<String> serverPoolNameSet) throws ConfigPolicySetException;

	public List<String> getServerPoolNames();

	public void register(boolean noQuiesce) throws ConfigPolicySetException, ConfigPolicyException, ServerGroupException;

	/**
	 * This overload adds an upgroup flag to the noQuiesce-only form.
	 */
	public void register(boolean noQuiesce, boolean upgroup) throws ConfigPolicySetException, ConfigPolicyException, ServerGroupException;
}
