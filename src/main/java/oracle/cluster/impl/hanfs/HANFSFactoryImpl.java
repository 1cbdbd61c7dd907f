package oracle.cluster.impl.hanfs;

import java.util.List;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.crs.CRSException;
import oracle.cluster.hanfs.ExportFS;
import oracle.cluster.hanfs.ExportFSException;
import oracle.cluster.hanfs.HAVIP;
import oracle.cluster.hanfs.HAVIPException;
import oracle.cluster.hanfs.MountFS;
import oracle.cluster.hanfs.MountFSArgs;
import oracle.cluster.hanfs.MountFSException;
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
 * Creates and finds the HAVIPs, exports and mounts of HA NFS.
 */
public class HANFSFactoryImpl
{
    public static HANFSFactoryImpl getInstance() throws SoftwareModuleException
    {
        throw new UnsupportedOperationException();
    }

    public HAVIP getHAVIP(String id) throws NotExistsException, HAVIPException
    {
        throw new UnsupportedOperationException();
    }

    public HAVIP getHAVIPbyAddress(String ipAddress) throws NotExistsException, HAVIPException
    {
        throw new UnsupportedOperationException();
    }

    public List<HAVIP> getHAVIPs() throws NotExistsException, HAVIPException
    {
        throw new UnsupportedOperationException();
    }

    public ExportFS createExportFS(String id, String name, String exportPath, String clients, String exportoptions,
            Version version, boolean ghExport) throws AlreadyExistsException, ExportFSException
    {
        throw new UnsupportedOperationException();
    }

    public MountFS createMountFS(String mountPathPoint, String name, String exportPath, String exportServer)
            throws AlreadyExistsException, MountFSException
    {
        throw new UnsupportedOperationException();
    }

    public MountFS createMountFS(MountFSArgs mtArgs) throws AlreadyExistsException, MountFSException
    {
        throw new UnsupportedOperationException();
    }

    public HAVIP createHAVIP(VIPAddress vipAddress, String name, int netNum, String subnet, DHCPServerType serverType,
            Version version, String description) throws AlreadyExistsException, HAVIPException
    {
        throw new UnsupportedOperationException();
    }

    public HAVIP createHAVIP(VIPAddress vipAddress, String name, int netNum, String subnet, DHCPServerType serverType,
            Version version, String description, boolean skipVIPReachabilityCheck) throws AlreadyExistsException, HAVIPException
    {
        throw new UnsupportedOperationException();
    }

    public HAVIP createHAVIP(VIPAddress vipAddress, String name, int netNum, String subnet, DHCPServerType serverType,
            Version version, String description, boolean skipVIPReachabilityCheck, String homeNode) throws AlreadyExistsException, HAVIPException
    {
        throw new UnsupportedOperationException();
    }

    public void upgradeExportFS12101To12102LastPhase() throws UpgradeException
    {
        throw new UnsupportedOperationException();
    }

    public ExportFS getExportFS(String name) throws NotExistsException, ExportFSException
    {
        throw new UnsupportedOperationException();
    }

    public List<ExportFS> getExportFSs() throws NotExistsException, ExportFSException
    {
        throw new UnsupportedOperationException();
    }

    public List<ExportFS> getExportFSs(String havipId) throws NotExistsException, ExportFSException
    {
        throw new UnsupportedOperationException();
    }

    public MountFS getMountFS(String mountPathPoint) throws NotExistsException, MountFSException
    {
        throw new UnsupportedOperationException();
    }

    public MountFS getMountFSbyName(String resName) throws NotExistsException, MountFSException
    {
        throw new UnsupportedOperationException();
    }

    public List<MountFS> getMountFSList() throws NotExistsException, MountFSException
    {
        throw new UnsupportedOperationException();
    }

    public void startExportFSforHAVIP(String id)
            throws ExportFSException, AlreadyRunningException, CompositeOperationException
    {
        throw new UnsupportedOperationException();
    }

    public void stopExportFSforHAVIP(String id, boolean force)
            throws ExportFSException, AlreadyStoppedException, CompositeOperationException
    {
        throw new UnsupportedOperationException();
    }

    public static String getNFSResourceName(String inputName) throws CRSException
    {
        throw new UnsupportedOperationException();
    }
}
