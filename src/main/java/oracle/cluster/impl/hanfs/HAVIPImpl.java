package oracle.cluster.impl.hanfs;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.crs.CRSException;
import oracle.cluster.crs.RelocateException;
import oracle.cluster.hanfs.ExportFSException;
import oracle.cluster.hanfs.HAVIP;
import oracle.cluster.hanfs.HAVIPArgs;
import oracle.cluster.hanfs.HAVIPException;
import oracle.cluster.impl.crs.CRSResourceImpl;
import oracle.cluster.nodeapps.Network;
import oracle.cluster.resources.PrCrMsgID;
import oracle.cluster.server.Node;
import oracle.cluster.util.AlreadyDisabledException;
import oracle.cluster.util.AlreadyEnabledException;
import oracle.cluster.util.AlreadyExistsException;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.NotRunningException;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nodeapps.IPAddressUtil;
import oracle.ops.mgmt.nodeapps.VIPAddress;

/**
 * A highly available virtual IP: resource ora.&lt;id&gt;.havip, running on one node at a time,
 * on its home node when it can. The exports bound to it follow it.
 */
public class HAVIPImpl extends HANFSModule<HAVIPException> implements HAVIP
{
    /**
     * KIND names these resources ora.<id>.havip, checks attribute uniqueness across them and wraps
     * their errors as HAVIPException.
     */
    static final Kind<HAVIPException> KIND = new Kind<HAVIPException>("havip", HAVIPException::new);

    /** the numeric IP address */
    static final String ADDRESS = "ADDRESS";
    /** the network number */
    static final String NETWORK = "NETWORK";
    static final String SUBNET = "SUBNET";
    /** the kind of DHCP server that gave the address; unset for a static address */
    static final String DHCP_SERVER_TYPE = "DHCP_SERVER_TYPE";
    static final String DESCRIPTION = "DESCRIPTION";
    /** the preferred node; unset or empty for none */
    static final String HOME_NODE = "HOME_NODE";

    /** how long a host has to answer at an address, in milliseconds */
    private static final int REACH_TIMEOUT = 1000;

    public HAVIPImpl(CRSResourceImpl res)
    {
        super(KIND, res);
    }

    /**
     * Takes a numeric address or a host name. Null is refused up front because
     * InetAddress.getByName(null) would return the loopback address instead of failing.
     */
    static InetAddress inet(String address) throws HAVIPException
    {
        if (address == null)
            throw new HAVIPException(PrCrMsgID.INVALID_ADDRESS, address);
        try
        {
            return InetAddress.getByName(address);
        }
        catch (UnknownHostException e)
        {
            throw new HAVIPException(PrCrMsgID.INVALID_ADDRESS, e, address);
        }
    }

    /**
     * @return the numeric address of vip; fails when another HAVIP than resName has it, or,
     *         unless skip is set, when a host answers at it
     */
    static String checkAddress(VIPAddress vip, boolean skip, String resName) throws AlreadyExistsException, HAVIPException
    {
        InetAddress address = inet(vip.getAddress());
        // Uniqueness is checked on the numeric form, so a host name and its address count as the
        // same. The HAVIP named resName is left out so it does not clash with itself.
        KIND.checkUnique(resName, ADDRESS, address.getHostAddress());
        try
        {
            // skip only drops this probe, never the uniqueness check. isReachable waits up to
            // REACH_TIMEOUT, 1000 ms. An I/O error while probing fails the check as well.
            if (!skip && address.isReachable(REACH_TIMEOUT))
                throw new HAVIPException(PrCrMsgID.ADDRESS_IN_USE, address.getHostAddress());
        }
        catch (IOException e)
        {
            throw new HAVIPException(e);
        }
        return address.getHostAddress();
    }

    /**
     * @return the node when it is empty (no home node) or a node of the cluster
     */
    static String checkHomeNode(String node) throws HAVIPException
    {
        // An empty node clears the home node and needs no lookup. node must not be null.
        if (!node.isEmpty() && !Arrays.asList(NativeSystem.getNodes()).contains(node))
            throw new HAVIPException(PrCrMsgID.SERVER_NOT_FOUND, node);
        return node;
    }

    public Network network() throws HAVIPException
    {
        // NETWORK must hold a decimal number; anything else throws NumberFormatException.
        return new Network(Integer.parseInt(attr(NETWORK)));
    }

    public InetAddress address() throws HAVIPException
    {
        return inet(attr(ADDRESS));
    }

    /**
     * @return the address keyed by its IP version
     */
    public Map<IPAddressUtil.IPAddrType, InetAddress> addresses() throws HAVIPException
    {
        InetAddress address = address();
        // Returns a one-entry, unmodifiable map: IPv4 for an Inet4Address, IPv6 for any other
        // address.
        return Collections.singletonMap(address instanceof Inet4Address ? IPAddressUtil.IPAddrType.IPv4
            : IPAddressUtil.IPAddrType.IPv6, address);
    }

    /**
     * @return the address when a DHCP server gave it, null for a static address
     */
    public InetAddress dhcpaddress() throws HAVIPException
    {
        // Only whether DHCP_SERVER_TYPE is set counts; its value is not read.
        return attr(DHCP_SERVER_TYPE) == null ? null : address();
    }

    public Node runningNode() throws NotRunningException, HAVIPException
    {
        // The first online server is taken, since the HAVIP runs on one node at a time.
        List<String> servers = m_kind.call(m_res::getOnlineServers);
        if (servers.isEmpty())
            throw new NotRunningException(PrCrMsgID.RESOURCE_NOT_RUNNING, m_res.getName());
        return new Node(servers.get(0));
    }

    public void modify(VIPAddress vipAddress) throws HAVIPException
    {
        modify(vipAddress, false);
    }

    public void modify(VIPAddress vipAddress, boolean skipVIPReachabilityCheck) throws HAVIPException
    {
        modify(args(vipAddress, skipVIPReachabilityCheck));
    }

    public void modify(VIPAddress vipAddress, Network nw) throws HAVIPException
    {
        modify(vipAddress, nw, false);
    }

    public void modify(VIPAddress vipAddress, Network nw, boolean skipVIPReachabilityCheck) throws HAVIPException
    {
        change(args(vipAddress, skipVIPReachabilityCheck), args -> args.setNetwork(nw), this::modify);
    }

    public void modify(VIPAddress vipAddress, String description) throws HAVIPException
    {
        modify(vipAddress, description, false);
    }

    public void modify(VIPAddress vipAddress, String description, boolean skipVIPReachabilityCheck)
        throws HAVIPException
    {
        change(args(vipAddress, skipVIPReachabilityCheck), args -> args.setDescription(description), this::modify);
    }

    public void modify(VIPAddress vipAddress, Network nw, String description) throws HAVIPException
    {
        modify(vipAddress, nw, description, false);
    }

    public void modify(VIPAddress vipAddress, Network nw, String description, boolean skipVIPReachabilityCheck)
        throws HAVIPException
    {
        HAVIPArgs args = args(vipAddress, skipVIPReachabilityCheck);
        args.setNetwork(nw);
        args.setDescription(description);
        modify(args);
    }

    public void modify(String homeNode) throws HAVIPException
    {
        // An empty homeNode clears the home node. No address is set, so only the home node
        // changes.
        change(new HAVIPArgs(), args -> args.setHomeNode(homeNode), this::modify);
    }

    private static HAVIPArgs args(VIPAddress vipAddress, boolean skip) throws HAVIPException
    {
        HAVIPArgs args = new HAVIPArgs();
        args.setVipAddress(vipAddress);
        args.setSkipVIPReachabilityCheck(skip);
        return args;
    }

    /**
     * Sets the values the arguments hold. A new address must be free (see createHAVIP); a home
     * node must be a node every export bound to the HAVIP can run on.
     */
    public void modify(HAVIPArgs havipArgs) throws HAVIPException
    {
        // Every check runs before set, so a refused address or home node leaves all attributes as
        // they were.
        Map<String, String> attrs = new HashMap<String, String>();
        VIPAddress vip = havipArgs.getVipAddress();
        try
        {
            // An address equal to the current one is neither checked nor written. The running
            // HAVIP itself would answer at it and fail the reachability probe.
            if (vip != null && !inet(vip.getAddress()).equals(address()))
                attrs.put(ADDRESS, checkAddress(vip, havipArgs.isSkipVIPReachabilityCheck(), m_res.getName()));
            if (havipArgs.getHomeNode() != null)
            {
                attrs.put(HOME_NODE, checkHomeNode(havipArgs.getHomeNode()));
                // Each export bound to this HAVIP through HAVIP_ID must accept the new home node.
                // The first refusal aborts the whole change.
                for (CRSResourceImpl export : ExportFSImpl.KIND.list(ExportFSImpl.HAVIP_ID, getId()))
                    new ExportFSImpl(export).validateExportFSHomeNode(havipArgs.getHomeNode());
            }
        }
        catch (AlreadyExistsException | ExportFSException e)
        {
            throw new HAVIPException(e);
        }
        // The network and description are stored without checks.
        if (havipArgs.getNetwork() != null)
            attrs.put(NETWORK, String.valueOf(havipArgs.getNetwork().getNumber()));
        put(attrs, DESCRIPTION, havipArgs.getDescription());
        set(attrs);
    }

    /**
     * @return the id of the HAVIP, the name it was created with
     */
    String getId()
    {
        return KIND.name(m_res.getName());
    }

    public String getDescription() throws HAVIPException
    {
        return attr(DESCRIPTION);
    }

    /**
     * @return the preferred node; null or empty when there is none
     */
    public String getHomeNode() throws HAVIPException
    {
        return attr(HOME_NODE);
    }

    /**
     * Starts the HAVIP on the node; when node is null, on its home node if it is enabled there,
     * else on the first node where it is enabled. AlreadyRunningException when it runs anywhere.
     */
    @Override
    public void start(Node node) throws AlreadyRunningException, SoftwareModuleException, HAVIPException
    {
        // Checked first, so a HAVIP running on any node is refused even when a node is named.
        if (isRunning())
            throw new AlreadyRunningException(PrCrMsgID.RESOURCE_ALREADY_RUNNING, m_res.getName());
        if (node == null)
        {
            // Copied into an ArrayList because the list from Arrays.asList cannot shrink or grow.
            List<String> nodes = new ArrayList<String>(Arrays.asList(NativeSystem.getNodes()));
            String home = getHomeNode();
            // The home node moves first only when it is a cluster node; an empty home node matches
            // none.
            if (home != null && nodes.remove(home))
                nodes.add(0, home);
            // Disabled nodes are dropped after the reorder, so a disabled home node gives way to
            // the next enabled node. Example: nodes n1, n2, n3 with home n3 disabled gives n1.
            nodes.removeAll(m_kind.call(m_res::getDisabledServers));
            // when it is disabled everywhere, a start on no node in particular fails as it should
            node = nodes.isEmpty() ? null : new Node(nodes.get(0));
        }
        super.start(node);
    }

    /**
     * Moves the HAVIP, and the exports bound to it, to another node where it is enabled.
     */
    public void relocate(boolean force) throws NotRunningException, RelocateException
    {
        relocateTo(null, force);
    }

    /**
     * Moves the HAVIP, and the exports bound to it, to the node (null: another node where it is
     * enabled); they move with or without force.
     */
    public void relocateTo(Node node, boolean force) throws NotRunningException, RelocateException
    {
        try
        {
            // Checked first so a stopped HAVIP gives NotRunningException rather than a wrapped CRS
            // error.
            if (m_res.getOnlineServers().isEmpty())
                throw new NotRunningException(PrCrMsgID.RESOURCE_NOT_RUNNING, m_res.getName());
            // A null node leaves the choice of target to CRS.
            m_res.relocate(node == null ? null : node.getName());
        }
        catch (CRSException e)
        {
            throw new RelocateException(e);
        }
    }

    @Override
    public void enable(Node node) throws AlreadyEnabledException, HAVIPException
    {
        try
        {
            super.enable(node);
        }
        catch (SoftwareModuleException e)
        {
            // The cause of a base-class failure is rewrapped by KIND as a HAVIPException.
            throw KIND.error(e.getCause());
        }
    }

    @Override
    public void disable(Node node) throws AlreadyDisabledException, HAVIPException
    {
        try
        {
            super.disable(node);
        }
        catch (SoftwareModuleException e)
        {
            // Rewrapped as in enable.
            throw KIND.error(e.getCause());
        }
    }
}
