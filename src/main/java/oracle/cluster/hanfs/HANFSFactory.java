package oracle.cluster.hanfs;

import java.net.InetAddress;
import java.util.List;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.crs.CRSException;
import oracle.cluster.impl.hanfs.HANFSFactoryImpl;
import oracle.cluster.network.DHCPServerType;
import oracle.cluster.util.AlreadyExistsException;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.AlreadyStoppedException;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.NotExistsException;
import oracle.cluster.util.UpgradeException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.nodeapps.VIPAddress;

/**
 * The main interface to HA NFS tasks such as creation and deletion of
 * HAVIPs, ExportFSs, and MountFSs.
 */
public class HANFSFactory {

    private static HANFSFactory s_instance = null;
    /**
     * This field is static but assigned in the constructor. The synchronized getInstance ensures
     * it is set exactly once.
     */
    private static HANFSFactoryImpl s_factoryImpl = null;

    private HANFSFactory() throws SoftwareModuleException {
        s_factoryImpl = HANFSFactoryImpl.getInstance();
    }

    /**
     * Gets the singleton instance of HANFSFactory
     * @return singleton instance of HANFSFactory
     * @throws SoftwareModuleException
     */
    public static synchronized HANFSFactory getInstance()
            throws SoftwareModuleException {
        if (null == s_instance) {
            s_instance = new HANFSFactory();
        }

        return s_instance;
    }

    /*
     * Following methods correspond to HAVIP operations.
     */

    /**
     * Gets a HAVIP by uid
     * @param   id - uid representing the havip resource
     * @return  HAVIP representing the havip resource
     * @throws  NotExistsException
     * @throws  HAVIPException
     */
    public HAVIP getHAVIP(String id) throws NotExistsException, HAVIPException {
        return s_factoryImpl.getHAVIP(id);
    }

    /**
     * Gets a HAVIP by address
     * @param   ipAddress - dotted ip address of the havip
     * @return  HAVIP representing the havip resource
     * @throws  NotExistsException
     * @throws  HAVIPException
     */
    public HAVIP getHAVIPbyAddress(String ipAddress)
            throws NotExistsException, HAVIPException {
        return s_factoryImpl.getHAVIPbyAddress(ipAddress);
    }

    /**
     * Gets all HAVIPs
     * @return  List of HAVIPs
     * @throws  NotExistsException
     * @throws  HAVIPException
     */
    public List<HAVIP> getHAVIPs() throws NotExistsException, HAVIPException {
        return s_factoryImpl.getHAVIPs();
    }

    /**
     * Creates ExportFS
     * @param   id - uid for this export
     * @param   name - name of this exportfs resource
     * @param   exportPath - physical export path of this export
     * @param   clients - Defines the network hierarchy or the clients associated with the export
     * @param   exportoptions - contents of option field in /etc/exports
     * @param   version - version of installation
     * @return  ExportFS
     * @throws  AlreadyExistsException
     * @throws  ExportFSException
     */
    public ExportFS createExportFS(String id, String name, String exportPath,
        String clients, String exportoptions, Version version)
        throws AlreadyExistsException, ExportFSException {
        // Defaults ghExport to false, meaning the export is not a GH export.
        return createExportFS(id, name, exportPath, clients, exportoptions,
            version, false);
    }

    /**
     * Creates ExportFS
     * @param   id - uid for this export
     * @param   name - name of this exportfs resource
     * @param   exportPath - physical export path of this export
     * @param   clients - Defines the network hierarchy or the clients associated with the export
     * @param   exportoptions - contents of option field in /etc/exports
     * @param   version - version of installation
     * @param   ghExport - used for GH exports 
     * @return  ExportFS
     * @throws  AlreadyExistsException
     * @throws  ExportFSException
     */
    public ExportFS createExportFS(String id, String name, String exportPath,
        String clients, String exportoptions, Version version, boolean ghExport)
        throws AlreadyExistsException, ExportFSException {
        return s_factoryImpl.createExportFS(id, name, exportPath, clients,
            exportoptions, version, ghExport);
    }

    /**
     * Creates new mount with provided data
     * @param   mountPathPoint - mount point path
     * @param   name - name of the mount
     * @param   exportPath - physical export path of this export
     * @param   exportServer - export server name
     * @return  MountFS
     * @throws  AlreadyExistsException
     * @throws  MountFSException
     */
    public MountFS createMountFS(String mountPathPoint, String name,
        String exportPath, String exportServer)
        throws AlreadyExistsException, MountFSException {
        return s_factoryImpl.createMountFS(mountPathPoint, name, exportPath,
            exportServer);
    }

    /**
     * Creates new MountFS
     * @param   mtArgs - attributes of the mount
     * @return  MountFS
     * @throws  AlreadyExistsException
     * @throws  MountFSException
     */
    public MountFS createMountFS(MountFSArgs mtArgs)
        throws AlreadyExistsException, MountFSException {
        return s_factoryImpl.createMountFS(mtArgs);
    }

    /**
     * Creates a new  HAVIP
     * @param   vipAddress - address of the HAVIP
     * @param   name - id of the HAVIP
     * @param   netNum - network number
     * @param   subnet - subnet
     * @param   serverType - DHCP server type
     * @param   version - version of installation
     * @param   description - description of HAVIP
     * @return  HAVIP
     * @throws  AlreadyExistsException
     * @throws  HAVIPException
     */
    public HAVIP createHAVIP(VIPAddress vipAddress, String name, int netNum,
        String subnet, DHCPServerType serverType, Version version,
        String description) throws AlreadyExistsException, HAVIPException {
        return s_factoryImpl.createHAVIP(vipAddress, name, netNum, subnet,
            serverType, version, description);
    }

    /**
     * Creates a new  HAVIP
     * @param   vipAddress - address of the HAVIP
     * @param   name - id of the HAVIP
     * @param   netNum - network number
     * @param   subnet - subnet
     * @param   serverType - DHCP server type
     * @param   version - version of installation
     * @param   description - description of HAVIP
     * @param   skipVIPReachabilityCheck: does not validate whether VIP is reachable or not if user sets to true.
     * @return  HAVIP
     * @throws  AlreadyExistsException
     * @throws  HAVIPException
     */
    public HAVIP createHAVIP(VIPAddress vipAddress, String name, int netNum,
        String subnet, DHCPServerType serverType, Version version,
        String description, boolean skipVIPReachabilityCheck)
        throws AlreadyExistsException, HAVIPException {
        return s_factoryImpl.createHAVIP(vipAddress, name, netNum, subnet,
            serverType, version, description, skipVIPReachabilityCheck);
    }

    /**
     * Creates a new  HAVIP
     * @param   vipAddress - address of the HAVIP
     * @param   name - id of the HAVIP
     * @param   netNum - network number
     * @param   subnet - subnet
     * @param   serverType - DHCP server type
     * @param   version - version of installation
     * @param   description - description of HAVIP
     * @param   skipVIPReachabilityCheck: does not validate whether VIP is reachable or not if user sets to true.
     * @param   homeNode - preferred (hosting) node of the HAVIP
     * @return  HAVIP
     * @throws  AlreadyExistsException
     * @throws  HAVIPException
     */
    public HAVIP createHAVIP(VIPAddress vipAddress, String name, int netNum,
        String subnet, DHCPServerType serverType, Version version,
        String description, boolean skipVIPReachabilityCheck, String homeNode)
        throws AlreadyExistsException, HAVIPException {
        return s_factoryImpl.createHAVIP(vipAddress, name, netNum, subnet,
            serverType, version, description, skipVIPReachabilityCheck,
            homeNode);
    }

    /**
     * Not implemented; always throws RuntimeException
     * @param   netinetAddress - internet address
     * @return  HAVIP
     * @throws  HAVIPException
     */
    public HAVIP modifyHAVIP(InetAddress netinetAddress)
            throws HAVIPException {
        // This method always throws an unchecked RuntimeException, never the declared
        // HAVIPException, so callers that catch only HAVIPException will not catch it.
        throw new RuntimeException("Not implemented");
    }

    /**
     * Not implemented; always throws RuntimeException
     * @param   netinetAddress - internet address
     * @param   skipVIPReachabilityCheck: does not validate whether VIP is reachable or not if user sets to true.
     * @return  HAVIP
     * @throws  HAVIPException
     */
    public HAVIP modifyHAVIP(InetAddress netinetAddress,
        boolean skipVIPReachabilityCheck) throws HAVIPException {
        // Like the single-argument form, this always throws an unchecked RuntimeException,
        // whatever the value of the flag.
        throw new RuntimeException("Not implemented");
    }

    /**
     * This API is intended to perform any upgrade work needed to be done on
     * the exportfs resources during the last phase of upgrade from 12.1.0.1 to
     * 12.1.0.2.
     * @throws UpgradeException
     */
    public void upgradeExportFS12101To12102LastPhase()
        throws UpgradeException {
        s_factoryImpl.upgradeExportFS12101To12102LastPhase();
    }

    /**
     * Gets ExportFS by name
     * @param   name - name of the exportfs resource
     * @return  ExportFS (representing the exportfs resource)
     * @throws  NotExistsException
     * @throws  ExportFSException
     */
    public ExportFS getExportFS(String name)
            throws NotExistsException, ExportFSException {
        return s_factoryImpl.getExportFS(name);
    }

    /**
     * Gets all ExportFS's
     * @return  List of ExportFS's
     * @throws  NotExistsException
     * @throws  ExportFSException
     */
    public List<ExportFS> getExportFSs()
            throws NotExistsException, ExportFSException {
        return s_factoryImpl.getExportFSs();
    }

    /**
     * Gets MountFS by user given name (Mountpoint)
     * @param   mountPathPoint - mountpoint corresponding to the mountfs resource
     * @return  MountFS
     * @throws  NotExistsException
     * @throws  MountFSException
     */
    public MountFS getMountFS(String mountPathPoint)
            throws NotExistsException, MountFSException {
        return s_factoryImpl.getMountFS(mountPathPoint);
    }

    /**
     * Gets MountFS by name (mount resource name)
     * @param   resName - mountfs resource name
     * @return  MountFS
     * @throws  NotExistsException
     * @throws  MountFSException
     */
    public MountFS getMountFSbyName(String resName)
            throws NotExistsException, MountFSException {
        return s_factoryImpl.getMountFSbyName(resName);
    }

    /**
     * Gets all MountFSs 
     * @return  List of MountFSs
     * @throws  NotExistsException
     * @throws  MountFSException
     */
    public List<MountFS> getMountFSList()
            throws NotExistsException, MountFSException {
        return s_factoryImpl.getMountFSList();
    }

    /**
     * Starts the "infrastructure" for all the exports pertaining to the HAVIP.
     * @param   id - resource id of the HAVIP
     * @throws  ExportFSException
     * @throws  AlreadyRunningException
     * @throws  CompositeOperationException
     */
    public void startExportFSforHAVIP(String id)
        throws ExportFSException, AlreadyRunningException,
            CompositeOperationException {
        s_factoryImpl.startExportFSforHAVIP(id);
    }

    /**
     * Stops the "infrastructure" for all the exports pertaining to the HAVIP.
     *
     * @param   id - resouorce id of the HAVIP
     * @param   force - force stop
     * @throws  ExportFSException
     * @throws  AlreadyStoppedException
     * @throws  CompositeOperationException
     */
    public void stopExportFSforHAVIP(String id, boolean force)
        throws ExportFSException, AlreadyStoppedException,
            CompositeOperationException {
        s_factoryImpl.stopExportFSforHAVIP(id, force);
    }

    /**
     * Retrieves the exports for this HAVIP 
     * @param   id - resource id of the HAVIP
     * @return  List of ExportFSs
     * @throws  NotExistsException
     * @throws  ExportFSException
     */
    public List<ExportFS> getExportFSs(String id)
            throws NotExistsException, ExportFSException {
        return s_factoryImpl.getExportFSs(id);
    }

    /**
     * Given the input NFS resource name, returns the fully qualified NFS resource name.
     * @param inputName - partial name of the NFS resource
     * @return full NFS resource name
     * @throws CRSException
     */
    public static String getNFSResourceName(String inputName)
            throws CRSException {
        // Static, so it can be used without getInstance and does not create the singleton.
        return HANFSFactoryImpl.getNFSResourceName(inputName);
    }
}
