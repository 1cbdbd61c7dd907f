package oracle.cluster.hanfs;

import java.net.InetAddress;
import java.util.Map;

import oracle.cluster.common.SoftwareModule;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.crs.CRSResource;
import oracle.cluster.crs.Relocatable;
import oracle.cluster.crs.RelocateException;
import oracle.cluster.nodeapps.Network;
import oracle.cluster.server.Node;
import oracle.cluster.util.AlreadyDisabledException;
import oracle.cluster.util.AlreadyEnabledException;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.AlreadyStoppedException;
import oracle.cluster.util.NotExistsException;
import oracle.cluster.util.NotRunningException;
import oracle.ops.mgmt.nodeapps.IPAddressUtil;
import oracle.ops.mgmt.nodeapps.VIPAddress;

/**
 * Interface to represent HAVIP.
 */
public interface HAVIP  extends SoftwareModule, Relocatable {

    /**
     * Gets the network used by this HAVIP
     * @return Network used by this HAVIP
     * @throws HAVIPException
     */
    public Network network()
    	throws HAVIPException;
	
    /** 
     * Gets the IP address for this HAVIP
     * @return InetAddress representing the IPAddress of this HAVIP
     * @throws HAVIPException
     */
    public InetAddress address()
    	throws HAVIPException;

    /**
     * Gets the IP addresses for this HAVIP
     * @return Map representing the IPAddress of this HAVIP
     * @throws HAVIPException
     */
    public Map<IPAddressUtil.IPAddrType, InetAddress> addresses()
        throws HAVIPException;

    /**
     * Gets the dhcp IP address for this HAVIP
     * @return InetAddress representing the DHCP address of this HAVIP
     * @throws HAVIPException
     */
    public InetAddress dhcpaddress()
    	throws HAVIPException;

    /**
     * Retrieves the node associated with this resource
     * @return Node
     * @throws NotRunningException
     * @throws HAVIPException
     */
    public Node runningNode()
	throws NotRunningException, HAVIPException;
	
    /**
     * Gets the CRS resource corresponding to this HAVIP
     * @return CRSResource representing the HAVIP
     * @throws NotExistsException
     * @throws HAVIPException
     */
    public CRSResource crsResource()
    	throws NotExistsException, HAVIPException;
	
    /**
     * Removes the HAVIP 
     * @param force - force to delete, even if it is running
     * @throws AlreadyRunningException
     */
	public void remove(boolean force) throws AlreadyRunningException, HAVIPException;
	
    /**
     * Modifies the HAVIP by specifying a new IP
     * @param vipAddress: VIP address
     * @throws HAVIPException
     */
    public void modify(VIPAddress vipAddress)
    	throws HAVIPException;

    /**
     * Modifies a HAVIP by specifying a new IP and turning on the skip check if needed.
     * @param vipAddress: VIP address
     * @param skipVIPReachabilityCheck: turn on  or turn off check
     * @throws HAVIPException
     */
    public void modify(VIPAddress vipAddress, boolean skipVIPReachabilityCheck)
    	throws HAVIPException;

    /**
     * Modifies a HAVIP by specifying another network
     * @param vipAddress: VIP address
     * @param nw: network
     * @throws HAVIPException
     */
    public void modify(VIPAddress vipAddress, Network nw)
    	throws HAVIPException;
    	
    /**
     * Modifies a HAVIP by specifying another network and turning on the skip check if needed
     * @param vipAddress: VIP address
     * @param nw: network
     * @param skipVIPReachabilityCheck: turn on  or turn off check 
     * @throws HAVIPException
     */
    public void modify(VIPAddress vipAddress, Network nw, boolean skipVIPReachabilityCheck)
	    throws HAVIPException;

    /**
     * Modifies a HAVIP
     * @param vipAddress: VIP address
     * @param description: HAVIP description
     * @throws HAVIPException
     */
    public void modify(VIPAddress vipAddress, String description)
    	throws HAVIPException;

    /**
     * Modifies a HAVIP
     * @param vipAddress: VIP address
     * @param description: HAVIP description
     * @param skipVIPReachabilityCheck: turn on  or turn off check
     * @throws HAVIPException
     */
    public void modify(VIPAddress vipAddress, String description, boolean skipVIPReachabilityCheck)
	    throws HAVIPException;

    /**
     * Modifies a HAVIP 
     * @param homeNode: hostname of the preferred home node
     * @throws HAVIPException
     */
    public void modify(String homeNode)
            throws HAVIPException;

    /**
     * Modifies a HAVIP 
     * @param havipArgs: HAVIPArgs
     * @throws HAVIPException
     */
    public void modify(HAVIPArgs havipArgs)
            throws HAVIPException;

    /**
     * Modifies a HAVIP by specifying another network
     * @param vipAddress: VIP address
     * @param nw: network
     * @param description: HAVIP description
     * @throws HAVIPException
     */
    public void modify(VIPAddress vipAddress, Network nw, String description)
	    throws HAVIPException;

    /**
     * Modifies a HAVIP 
     * @param vipAddress: VIP address
     * @param nw: network
     * @param description: HAVIP description
     * @param skipVIPReachabilityCheck: turn on  or turn off check
     * @throws HAVIPException
     */
    public void modify(VIPAddress vipAddress, Network nw,
	    String description, boolean skipVIPReachabilityCheck)
	    throws HAVIPException;

    /**
     * Gets the description
     * Any additional information associated with the HAVIP
     *
     * @return description string
     * @throws HAVIPException
     */
    public String getDescription() throws HAVIPException;

    /**
     * Gets the home node of the HAVIP
     *
     * @return home node string
     * @throws HAVIPException
     */
    public String getHomeNode() throws HAVIPException;

    /**
     * Starts the CRS resource on any/preferred node
     * @throws AlreadyRunningException
     * @throws SoftwareModuleException
     * @throws HAVIPException
     */
    @Override
        public void start() throws AlreadyRunningException, SoftwareModuleException, HAVIPException;

    /**
     * Starts the CRS resource on the given node
     * @param node: node on which to start the resource
     * @throws AlreadyRunningException
     * @throws SoftwareModuleException
     * @throws HAVIPException
     */
        public void start(Node node) throws AlreadyRunningException, SoftwareModuleException, HAVIPException;

    /**
     * Relocates the HAVIP from current machine to another node
     * @param force - force the relocation
     * @throws NotRunningException
     * @throws RelocateException
     */
    public void relocate(boolean force) 
	throws NotRunningException, RelocateException;

    /**
     * Relocates the HAVIP from current machine to the specified node
     * @param node - target node for the relocated VIP
     * @param force - force the relocation
     * @throws NotRunningException
     * @throws RelocateException
     */
    public void relocateTo(Node node, boolean force) 
	throws NotRunningException, RelocateException;

    /**
     * Stops the CRS resource on the given node
     * @param node: node on which to stop the resource
     * @param force: flag
     * @throws AlreadyStoppedException
     * @throws SoftwareModuleException
     */
	public void stop(Node node, boolean force)
	throws AlreadyStoppedException, SoftwareModuleException;

    /**
     * Enables the CRS resource on the given node
     * @param node: node on which to enable the resource
     * @throws AlreadyEnabledException
     * @throws HAVIPException
     */
	public void enable(Node node)
	throws AlreadyEnabledException, HAVIPException;

    /**
     * Disables the CRS resource on the given node
     * @param node: node on which to disable the resource
     * @throws AlreadyDisabledException
     * @throws HAVIPException
     */
	public void disable(Node node)
	throws AlreadyDisabledException, HAVIPException;

}
