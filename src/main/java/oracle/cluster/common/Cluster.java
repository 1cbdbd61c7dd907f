package oracle.cluster.common;

import java.util.HashMap;
import java.util.List;

import oracle.cluster.asm.ASM;
import oracle.cluster.asm.ASMInstance;
import oracle.cluster.crs.CRSException;
import oracle.cluster.crs.OCR;
import oracle.cluster.crs.VendorCluster;
import oracle.cluster.database.Database;
import oracle.cluster.install.InstallGroup;
import oracle.cluster.network.NetworkAdapter;
import oracle.cluster.nodeapps.Listener;
import oracle.cluster.nodeapps.Network;
import oracle.cluster.nodeapps.ONS;
import oracle.cluster.nodeapps.VIP;
import oracle.cluster.server.Node;
import oracle.cluster.server.ServerGroup;
import oracle.cluster.server.ServerPool;
import oracle.cluster.storage.Storage;
import oracle.cluster.util.NotExistsException;

/**
 * <p>A {@code Cluster} instance represents an abstract cluster to manage.</p>
 */
public interface Cluster extends ManageableEntity
{
    /**
     * get the software modules of the cluster.
     *
     * @return The list of software modules of the cluster.
     */
    List<SoftwareModule> softwareModules() throws ClusterException;

    /**
     * get the nodes of the cluster.
     *
     * @return The list of nodes of the cluster.
     */
    List<Node> nodes() throws ClusterException;

    /**
     * get the Server Groups of the cluster.
     *
     * @return The list of Server Groups of the cluster.
     */
    List<ServerGroup> fetchServerGroups() throws NotExistsException, ClusterException;

    /**
     * get the Server Pools of the cluster.
     *
     * @return The list of Server Pools of the cluster.
     */
    List<ServerPool> fetchServerPools() throws NotExistsException, ClusterException;

    /**
     * get the database for this cluster of the corresponding name and oracle home.
     *
     * @param dbname  the name of the database.
     * @param oraHome The ORACLE_HOME of database instance to be managed.
     * @return the database for this cluster of the corresponding name and oracle home.
     */
    Database fetchDatabase(String dbname, String oraHome) throws ClusterException;

    /**
     * get all the databases of the cluster.
     *
     * @return the list of databases of this cluster.
     */
    List<Database> fetchDatabases() throws NotExistsException, ClusterException;

    /**
     * get version of the cluster software.
     *
     * @return the version of the cluster software.
     */
    SoftwareVersion getVersion() throws ClusterException;

    /**
     * get the installation group for the databases in the cluster.
     *
     * @return the installation group for the databases in the cluster.
     */
    List<InstallGroup> fetchDatabaseInstallGroups() throws ClusterException;

    /**
     * get the list of all configured listeners in the cluster.
     *
     * @return the list of all configured listeners in the cluster.
     */
    List<Listener> fetchListeners() throws NotExistsException, ClusterException;

    /**
     * get all configured ONS in the cluster.
     *
     * @return the list of all configured ONS in the cluster.
     */
    List<ONS> fetchONSs() throws NotExistsException, ClusterException;

    /**
     * get all the configured VIPs in the cluster.
     *
     * @return the list of all configured VIPs in the cluster.
     */
    List<VIP> fetchVIPs() throws NotExistsException, ClusterException;

    /**
     * get all the configured VIPs of the given type in the cluster.
     *
     * @param type The VIP type.
     * @return the list of configured VIPs of the given type in the cluster.
     */
    List<VIP> fetchVIPs(int type) throws NotExistsException, ClusterException;

    /**
     * returns the node object for the specified node name.
     *
     * @param name The node name.
     * @return The node object for the specified node name.
     */
    Node fetchNode(String name) throws NotExistsException, ClusterException;

    /**
     * returns the node name for the specified node service or VIP name.
     *
     * @param name The node service or VIP name.
     * @return The node name for the specified node service or VIP name.
     */
    String fetchNodeName(String name) throws NotExistsException, ClusterException;

    /**
     * provides the local node.
     *
     * @return The local node.
     */
    Node getLocalNode() throws ClusterException;

    /**
     * return ASM instance.
     */
    ASM fetchASM() throws ClusterException;

    /**
     * return ASM instances in the cluster.
     */
    List<ASMInstance> fetchASMInstances() throws ClusterException;

    /**
     * getting the shared storage accessible from this cluster
     *
     * @return the shared storage used by this cluster
     */
    List<Storage> fetchSharedStorage() throws ClusterException;

    /**
     * returns the network objects of the cluster.
     *
     * @return The network objects of the cluster.
     */
    List<Network> fetchNetworks() throws NotExistsException, ClusterException;

    /**
     * returns the network adapters of the cluster.
     *
     * @return The network adapters of the cluster.
     */
    List<NetworkAdapter> fetchNetworkAdapters() throws ClusterException;

    /**
     * returns the network adapters configured for the specified node.
     *
     * @param nodeName The name of the node.
     * @return the network adapters configured for the specified node.
     */
    List<NetworkAdapter> fetchNetworkAdaptersByNode(String nodeName) throws NotExistsException, ClusterException;

    /**
     * returns the network adapters of the specified name.
     *
     * @param name The name of network adapter.
     * @return the network adapters of the specified name.
     */
    List<NetworkAdapter> fetchNetworkAdaptersByName(String name) throws ClusterException;

    /*
     * retrieve the private addresses of the cluster
     * @return private addresses
     */
    List<String> getPrivateAddresses() throws ClusterException;

    /**
     * performing the checking of the integrity of the cluster.
     *
     * @return the ResultSet of cluster.
     */
    ResultSet verifyClusterIntegrity() throws ClusterException;

    /**
     * performing the checking of the integrity of the resources of the cluster.
     *
     * @return the ResultSet of NodeApps in cluster.
     */
    ResultSet verifyNodeAppsIntegrity() throws ClusterException;

    /**
     * determines whether this cluster is managed by vendor cluster software.
     *
     * @return {@code true} if this cluster is managed by vendor cluster software, otherwise return {@code false}.
     */
    boolean isVendorCluster() throws ClusterException;

    /**
     * provides the vendor cluster instance of the current cluster.
     *
     * @return the vendor cluster instance of this cluster.
     */
    VendorCluster fetchVendorCluster() throws ClusterException;

    /**
     * Retrieve the OCR for the cluster.
     *
     * @return the OCR instance for the cluster.
     */
    OCR ocr() throws ClusterException;

    /**
     * @return the list of voting disk paths
     */
    List<String> votingDiskPaths() throws ClusterException;

    /**
     * @return TRUE if the current user has role as a CRS Admin
     */
    boolean hasCRSAdminRole() throws CRSException;

    /**
     * Returns the cluster synchronization mode as a CSSMode value; like the other accessors here,
     * failures surface as ClusterException.
     */
    CSSMode getCSSMode() throws ClusterException;

    /**
     * @return patch level for the given node of the cluster
     */
    String getPatchLevelForNode(String nodeName) throws ClusterException;

    /**
     * @return hashmap with patch level for each node
     */
    HashMap<String, String> getPatchLevel() throws ClusterException;

    /**
     * @return target hub size for cluster
     */
    int getTargetHubSize() throws ClusterException;

    /**
     * @return oracle base directory for cluster
     */
    String getCRSBaseLoc() throws ClusterException;

}
