/*
 * Declares a configuration policy as a manageable entity holding a list of server pools and a list
 * of ranked databases; each list can be replaced whole or grown one element at a time.
 */
package oracle.cluster.policy;

import java.util.List;

import oracle.cluster.common.ManageableEntity;
import oracle.cluster.server.ServerPool;

public interface ConfigPolicy extends ManageableEntity
{
	public List<ServerPool> getSPList();

	public void setSPList(List<ServerPool> spList) throws ConfigPolicyException;

	public void addSP(ServerPool oSP) throws ConfigPolicyException;

	public List<DatabaseRank> getDBList() throws ConfigPolicyException;

	public void setDBList(List<DatabaseRank> dbList) throws ConfigPolicyException;

	public void addDB(DatabaseRank oDB) throws ConfigPolicyException;

	public void removeDB(DatabaseRank oDB) throws ConfigPolicyException;
}
