/*
 * Declares a database identified by unique name with a settable integer rank.
 */
package oracle.cluster.policy;

public interface DatabaseRank
{
	public String getDBUniqueName();

	public int getRank();

	public void setRank(int rank) throws ConfigPolicyException;

	public String getName();
}
