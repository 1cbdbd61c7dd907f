package oracle.cluster.impl.hanfs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import oracle.cluster.common.ManageableEntityException;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.crs.CRSException;
import oracle.cluster.hanfs.ExportFS;
import oracle.cluster.hanfs.ExportFSArgs;
import oracle.cluster.hanfs.ExportFSException;
import oracle.cluster.hanfs.HAVIP;
import oracle.cluster.hanfs.HAVIPArgs;
import oracle.cluster.hanfs.HAVIPException;
import oracle.cluster.hanfs.MountFS;
import oracle.cluster.hanfs.MountFSArgs;
import oracle.cluster.hanfs.MountFSException;
import oracle.cluster.impl.crs.CRSResourceImpl;
import oracle.cluster.impl.crs.ResourceType.ClusterResource;
import oracle.cluster.network.DHCPServerType;
import oracle.cluster.resources.PrCcMsgID;
import oracle.cluster.resources.PrCrMsgID;
import oracle.cluster.server.Node;
import oracle.cluster.util.AlreadyExistsException;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.AlreadyStoppedException;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.NotExistsException;
import oracle.cluster.util.NotRunningException;
import oracle.cluster.util.UpgradeException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.nodeapps.VIPAddress;

/**
 * Creates and finds the HAVIPs, exports and mounts of HA NFS. Their CRS resources are named
 * ora.&lt;name&gt;.havip, ora.&lt;name&gt;.export and ora.&lt;name&gt;.mountfs, the name of a
 * HAVIP being its id; where a name is asked for, the full resource name serves as well.
 */
public class HANFSFactoryImpl
{
    /**
     * The name of the CRS attribute that holds the module's version.
     */
    private static final String VERSION = ClusterResource.VERSION.name();

    private static HANFSFactoryImpl s_instance;

    private HANFSFactoryImpl()
    {
    }

    /**
     * Created lazily; synchronized so that concurrent first calls share one instance.
     */
    public static synchronized HANFSFactoryImpl getInstance() throws SoftwareModuleException
    {
        if (s_instance == null)
            s_instance = new HANFSFactoryImpl();
        return s_instance;
    }

    private static boolean blank(String name)
    {
        // Whitespace-only names count as blank.
        return name == null || name.trim().isEmpty();
    }

    private static String version(Version version)
    {
        // A null version stands for the default Version.
        return (version == null ? new Version() : version).toString();
    }

    public HAVIP getHAVIP(String id) throws NotExistsException, HAVIPException
    {
        return new HAVIPImpl(HAVIPImpl.KIND.get(id));
    }

    public HAVIP getHAVIPbyAddress(String ipAddress) throws NotExistsException, HAVIPException
    {
        // Stored addresses are matched as exact strings, so the input is first put in the text
        // form of getHostAddress.
        return new HAVIPImpl(HAVIPImpl.KIND.find(HAVIPImpl.ADDRESS, HAVIPImpl.inet(ipAddress).getHostAddress()));
    }

    /**
     * @return the HAVIPs; empty when there are none
     */
    public List<HAVIP> getHAVIPs() throws NotExistsException, HAVIPException
    {
        return HAVIPImpl.KIND.list(null, null).stream().<HAVIP>map(HAVIPImpl::new).collect(Collectors.toList());
    }

    /**
     * Creates an export, bound to the HAVIP of the id unless id is null.
     */
    public ExportFS createExportFS(String id, String name, String exportPath, String clients, String exportoptions,
            Version version, boolean ghExport) throws AlreadyExistsException, ExportFSException
    {
        if (blank(name))
            throw new ExportFSException(PrCcMsgID.INVALID_PARAM_VALUE, "name");
        // The setters check their values, so a bad path, client list or option fails before
        // anything is registered.
        ExportFSArgs args = new ExportFSArgs();
        args.setExportPath(exportPath);
        args.setExportClients(clients);
        args.setExportOptions(exportoptions);
        CRSResourceImpl res = ExportFSImpl.KIND.unused(name);
        Map<String, String> attrs = new HashMap<String, String>();
        if (id != null)
        {
            // A missing HAVIP fails here, before the export is registered. Example: id vip1 gives
            // ora.vip1.havip, HAVIP_ID vip1 and the dependency hard(ora.vip1.havip).
            String havip = existingHavip(id).crsResource().getName();
            attrs.put(ExportFSImpl.HAVIP_ID, HAVIPImpl.KIND.name(havip));
            // The hard start dependency is what makes the export run where the HAVIP runs and
            // follow it.
            attrs.put(ClusterResource.START_DEPENDENCIES.name(), "hard(" + havip + ")");
        }
        attrs.put(ExportFSImpl.GH_EXPORT, String.valueOf(ghExport));
        attrs.put(VERSION, version(version));
        ExportFSImpl export = new ExportFSImpl(ExportFSImpl.KIND.register(res, attrs));
        // Written after registration: if this fails, the export stays registered without its path,
        // clients and options.
        export.modify(args);
        return export;
    }

    public MountFS createMountFS(String mountPathPoint, String name, String exportPath, String exportServer)
            throws AlreadyExistsException, MountFSException
    {
        MountFSArgs args = new MountFSArgs();
        args.setMountPointPath(mountPathPoint);
        args.setMountFSName(name);
        args.setExportPath(exportPath);
        args.setExportServer(exportServer);
        return createMountFS(args);
    }

    /**
     * Creates a mount from the arguments; its name, mount point, export server and export path
     * must be set, the mount point must be one no other mount has.
     */
    public MountFS createMountFS(MountFSArgs mtArgs) throws AlreadyExistsException, MountFSException
    {
        // Pairs of a value and its parameter name; only null is refused, not an empty value.
        Object[] required = {mtArgs.getMountFSName(), "name", mtArgs.getMountPointPath(), "mountPointPath",
            mtArgs.getExportServer(), "exportserver", mtArgs.getExportPath(), "exportpath"};
        for (int i = 0; i < required.length; i += 2)
            if (required[i] == null)
                throw new MountFSException(PrCcMsgID.PARAM_CANNOT_BE_NULL, required[i + 1]);
        CRSResourceImpl res = MountFSImpl.KIND.unused(mtArgs.getMountFSName());
        // Mount points must be unique among mounts, since getMountFS finds a mount by its mount
        // point.
        MountFSImpl.KIND.checkUnique(res.getName(), MountFSImpl.MOUNT_POINT, mtArgs.getMountPointPath());
        Map<String, String> attrs = new HashMap<String, String>();
        attrs.put(MountFSImpl.FS_TYPE, "nfs");
        attrs.put(MountFSImpl.GH_CREATED, "false");
        attrs.put(VERSION, version(null));
        MountFSImpl mount = new MountFSImpl(MountFSImpl.KIND.register(res, attrs));
        // The name, mount point, export server and path are written after registration, on top of
        // the fixed attributes above.
        mount.modifyMountFS(mtArgs);
        return mount;
    }

    public HAVIP createHAVIP(VIPAddress vipAddress, String name, int netNum, String subnet, DHCPServerType serverType,
            Version version, String description) throws AlreadyExistsException, HAVIPException
    {
        return createHAVIP(vipAddress, name, netNum, subnet, serverType, version, description, false);
    }

    public HAVIP createHAVIP(VIPAddress vipAddress, String name, int netNum, String subnet, DHCPServerType serverType,
            Version version, String description, boolean skipVIPReachabilityCheck) throws AlreadyExistsException, HAVIPException
    {
        return createHAVIP(vipAddress, name, netNum, subnet, serverType, version, description, skipVIPReachabilityCheck, null);
    }

    /**
     * Creates a HAVIP of the name (its id); its address must be one no other HAVIP has and,
     * unless skipVIPReachabilityCheck is set, one at which no host answers. The home node, when
     * given, must be a node of the cluster.
     */
    public HAVIP createHAVIP(VIPAddress vipAddress, String name, int netNum, String subnet, DHCPServerType serverType,
            Version version, String description, boolean skipVIPReachabilityCheck, String homeNode) throws AlreadyExistsException, HAVIPException
    {
        if (blank(name))
            throw new HAVIPException(PrCcMsgID.INVALID_PARAM_VALUE, "name");
        // Only the check the setter makes matters; the arguments themselves are dropped.
        new HAVIPArgs().setVipAddress(vipAddress);
        CRSResourceImpl res = HAVIPImpl.KIND.unused(name);
        Map<String, String> attrs = new HashMap<String, String>();
        // checkAddress refuses an address another HAVIP has or, unless skipped, one that answers;
        // its result is what gets stored.
        attrs.put(HAVIPImpl.ADDRESS, HAVIPImpl.checkAddress(vipAddress, skipVIPReachabilityCheck, res.getName()));
        attrs.put(HAVIPImpl.NETWORK, String.valueOf(netNum));
        HANFSModule.put(attrs, HAVIPImpl.SUBNET, subnet);
        HANFSModule.put(attrs, HAVIPImpl.DHCP_SERVER_TYPE, serverType);
        HANFSModule.put(attrs, HAVIPImpl.DESCRIPTION, description);
        // The home node is checked only when one is given.
        HANFSModule.put(attrs, HAVIPImpl.HOME_NODE, homeNode == null ? null : HAVIPImpl.checkHomeNode(homeNode));
        attrs.put(VERSION, version(version));
        return new HAVIPImpl(HAVIPImpl.KIND.register(res, attrs));
    }

    /**
     * Sets the version of every export of version 12.1.0.1 to 12.1.0.2.0.
     */
    public void upgradeExportFS12101To12102LastPhase() throws UpgradeException
    {
        try
        {
            for (CRSResourceImpl res : ExportFSImpl.KIND.list(null, null))
                if ((res.getAttributes().get(VERSION) + ".").startsWith("12.1.0.1."))
                    res.setAttributes(Collections.singletonMap(VERSION, "12.1.0.2.0"));
        }
        catch (CRSException | ExportFSException e)
        {
            throw new UpgradeException(e);
        }
    }

    public ExportFS getExportFS(String name) throws NotExistsException, ExportFSException
    {
        return new ExportFSImpl(ExportFSImpl.KIND.get(name));
    }

    /**
     * @return the exports; empty when there are none
     */
    public List<ExportFS> getExportFSs() throws NotExistsException, ExportFSException
    {
        return ExportFSImpl.KIND.list(null, null).stream().<ExportFS>map(ExportFSImpl::new).collect(Collectors.toList());
    }

    /**
     * @return the exports bound to the HAVIP of the id; NotExistsException when there is no such
     *         HAVIP
     */
    public List<ExportFS> getExportFSs(String havipId) throws NotExistsException, ExportFSException
    {
        // An unknown HAVIP gives NotExistsException, not an empty list.
        return exports(havip(havipId));
    }

    /**
     * HAVIPException is wrapped; NotExistsException passes through to the caller.
     */
    private static HAVIPImpl havip(String id) throws NotExistsException, ExportFSException
    {
        try
        {
            return new HAVIPImpl(HAVIPImpl.KIND.get(id));
        }
        catch (HAVIPException e)
        {
            throw new ExportFSException(e);
        }
    }

    /**
     * For callers that do not declare NotExistsException, a missing HAVIP becomes an
     * ExportFSException too.
     */
    private static HAVIPImpl existingHavip(String id) throws ExportFSException
    {
        try
        {
            return havip(id);
        }
        catch (NotExistsException e)
        {
            throw new ExportFSException(e);
        }
    }

    private static List<ExportFS> exports(HAVIPImpl havip) throws ExportFSException
    {
        // Matches HAVIP_ID exactly against getId; createExportFS stores the short id, never the
        // full resource name.
        return ExportFSImpl.KIND.list(ExportFSImpl.HAVIP_ID, havip.getId()).stream().<ExportFS>map(ExportFSImpl::new)
            .collect(Collectors.toList());
    }

    public MountFS getMountFS(String mountPathPoint) throws NotExistsException, MountFSException
    {
        return new MountFSImpl(MountFSImpl.KIND.find(MountFSImpl.MOUNT_POINT, mountPathPoint));
    }

    public MountFS getMountFSbyName(String resName) throws NotExistsException, MountFSException
    {
        return new MountFSImpl(MountFSImpl.KIND.get(resName));
    }

    /**
     * @return the mounts; empty when there are none
     */
    public List<MountFS> getMountFSList() throws NotExistsException, MountFSException
    {
        return MountFSImpl.KIND.list(null, null).stream().<MountFS>map(MountFSImpl::new).collect(Collectors.toList());
    }

    /**
     * An operation on an export; true when it changed something.
     */
    private interface ExportOperation
    {
        boolean run(ExportFS export) throws ManageableEntityException;
    }

    /**
     * Runs the operation on every export bound to the HAVIP.
     *
     * @return true when it changed one; CompositeOperationException naming those it failed on
     */
    private static boolean onExports(HAVIPImpl havip, ExportOperation op)
        throws ExportFSException, CompositeOperationException
    {
        boolean changed = false;
        List<String> failed = new ArrayList<String>();
        Exception first = null;
        // Every export is tried even after a failure. All failing names are listed, but only the
        // first cause is kept.
        for (ExportFS export : exports(havip))
        {
            try
            {
                changed |= op.run(export);
            }
            catch (ManageableEntityException e)
            {
                failed.add(((ExportFSImpl) export).crsResource().getName());
                first = first == null ? e : first;
            }
        }
        // Exports already changed stay changed, and the caller does not learn that any were.
        if (first != null)
            throw new CompositeOperationException(PrCrMsgID.EXPORTS_FAILED, first, havip.crsResource().getName(),
                String.join(", ", failed));
        return changed;
    }

    /**
     * Starts the HAVIP of the id (see HAVIP.start) unless it runs, then every export bound to it
     * where it runs. AlreadyRunningException when all of them were running there.
     */
    public void startExportFSforHAVIP(String id)
            throws ExportFSException, AlreadyRunningException, CompositeOperationException
    {
        HAVIPImpl havip = existingHavip(id);
        // The HAVIP start counts as a change unless it was already running.
        boolean changed = true;
        Node node;
        try
        {
            try
            {
                havip.start();
            }
            catch (AlreadyRunningException e)
            {
                changed = false;
            }
            // The exports follow the HAVIP, so they are started on the node where it runs now.
            node = havip.runningNode();
        }
        catch (NotRunningException | SoftwareModuleException e)
        {
            throw new ExportFSException(e);
        }
        changed |= onExports(havip, export ->
        {
            // Running elsewhere does not count; the export must run on the HAVIP's node.
            if (export.isRunning(node))
                return false;
            export.start(node);
            return true;
        });
        // Thrown only when the HAVIP and every bound export already ran there.
        if (!changed)
            throw new AlreadyRunningException(PrCrMsgID.RESOURCE_ALREADY_RUNNING, havip.crsResource().getName());
    }

    /**
     * Stops every export bound to the HAVIP of the id, then the HAVIP. AlreadyStoppedException
     * when none of them was running.
     */
    public void stopExportFSforHAVIP(String id, boolean force)
            throws ExportFSException, AlreadyStoppedException, CompositeOperationException
    {
        HAVIPImpl havip = existingHavip(id);
        // The exports go down before the HAVIP they depend on. A failure on any of them throws
        // before the HAVIP is stopped.
        boolean changed = onExports(havip, export ->
        {
            // Running on any node counts here, unlike in the start.
            if (!export.isRunning())
                return false;
            export.stop(null, force);
            return true;
        });
        try
        {
            havip.stop(null, force);
            changed = true;
        }
        catch (AlreadyStoppedException e)
        {
            // only the exports were running, if any
        }
        catch (SoftwareModuleException e)
        {
            throw new ExportFSException(e);
        }
        // Thrown only when neither an export nor the HAVIP was running.
        if (!changed)
            throw new AlreadyStoppedException(PrCrMsgID.RESOURCE_NOT_RUNNING, havip.crsResource().getName());
    }

    /**
     * @return the full resource name of the registered HAVIP, export or mount that the name
     *         names; CRSException when none does or more than one does
     */
    public static String getNFSResourceName(String inputName) throws CRSException
    {
        List<String> found = new ArrayList<String>();
        // The name is tried as each kind. Example: nfs1 registered as both ora.nfs1.havip and
        // ora.nfs1.export is ambiguous.
        for (HANFSModule.Kind<?> kind : Arrays.asList(HAVIPImpl.KIND, ExportFSImpl.KIND, MountFSImpl.KIND))
            if (new CRSResourceImpl(kind.resName(inputName)).isRegistered())
                found.add(kind.resName(inputName));
        // The found names go into the message; the list is empty when none was found.
        if (found.size() != 1)
            throw new CRSException(found.isEmpty() ? PrCrMsgID.RESOURCE_NOT_REGISTERED : PrCrMsgID.AMBIGUOUS_NFS_NAME,
                inputName, String.join(", ", found));
        return found.get(0);
    }
}
