package oracle.cluster.hanfs;

import oracle.cluster.nodeapps.Network;
import oracle.cluster.resources.PrCtMsgID;
import oracle.ops.mgmt.nodeapps.VIPAddress;

/**
 * This class holds all the information related to a High available virtual IP
 */
public class HAVIPArgs {
	
	private VIPAddress m_vipAddress =null;
	private Network m_network = null;
	private String m_description  = null;
	/**
	 * The reachability check runs by default unless this is set to true.
	 */
	private boolean m_skipVIPReachabilityCheck = false;
	private String m_homeNode = null;
	
	public HAVIPArgs(){
		
	}

	/**
	 * @return m_vipAddress
	 */
	public VIPAddress getVipAddress() {
		return m_vipAddress;
	}

	/**
	 * @param vipAddress
	 * @throws HAVIPException
	 */
	public void setVipAddress(VIPAddress vipAddress) throws HAVIPException {
		// Each setter passes its own message argument, so the exception identifies which value was
		// null.
		validateAgainstNull(vipAddress,"havipargs-error-vipaddress");
		m_vipAddress = vipAddress;
	}

	/**
	 * @return m_network
	 */
	public Network getNetwork() {
		return m_network;
	}

	/**
	 * @param network
	 * @throws HAVIPException
	 */
	public void setNetwork(Network network) throws HAVIPException {
		validateAgainstNull(network, "havipargs-error-network");
		m_network = network;
	}

	/**
	 * @return m_description
	 */
	public String getDescription() {
		return m_description;
	}

	/**
	 * @param description
	 * @throws HAVIPException
	 */
	public void setDescription(String description) throws HAVIPException {
		validateAgainstNull(description,"havipargs-error-description");
		// Only null is rejected here. Empty descriptions and empty home nodes are accepted.
		m_description = description;
	}

	/**
	 * @return m_skipVIPReachabilityCheck
	 */
	public boolean isSkipVIPReachabilityCheck() {
		return m_skipVIPReachabilityCheck;
	}

	/**
	 * @param skipVIPReachabilityCheck
	 */
	public void setSkipVIPReachabilityCheck(boolean skipVIPReachabilityCheck) {
		m_skipVIPReachabilityCheck = skipVIPReachabilityCheck;
	}

    /**
     * @return  homeNode - preferred home node
     */
    public String getHomeNode() {
        return m_homeNode;
    }

    /**
     * @param   homeNode - preferred home node
     * @throws  HAVIPException
     */
    public void setHomeNode(String homeNode)
            throws HAVIPException {
        validateAgainstNull(homeNode,"havipargs-error-homenode");
        m_homeNode = homeNode;
    }
	
	/**
	 *   Validates the object and throws <code>HAVIPException</code> if null
	 */
	private void validateAgainstNull(Object objToValidate,String message) throws HAVIPException {
	   if (objToValidate == null) {
		   throw new HAVIPException(PrCtMsgID.UNEXPECTED_INTERNAL_ERROR,message);
	   }	
	}

}
