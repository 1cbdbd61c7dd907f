/*
 * Reads and writes the attributes of an NFS mount resource through the helpers inherited from
 * HANFSModule, and runs start, stop, enable and disable over lists of nodes. Each single-field
 * setter builds a MountFSArgs holding just that field and passes it, through change, to
 * modifyMountFS. Apart from setGHCreated, modifyMountFS is the only writer: it gathers the new
 * values into one map, checks the mount point, and writes the map with one set call.
 */
package oracle.cluster.impl.hanfs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.hanfs.MountFS;
import oracle.cluster.hanfs.MountFSArgs;
import oracle.cluster.hanfs.MountFSException;
import oracle.cluster.impl.crs.CRSResourceImpl;
import oracle.cluster.server.Node;
import oracle.cluster.util.AlreadyDisabledException;
import oracle.cluster.util.AlreadyEnabledException;
import oracle.cluster.util.AlreadyExistsException;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.AlreadyStoppedException;
import oracle.cluster.util.CompositeOperationException;

/**
 * An NFS mount of an export on the nodes: resource ora.&lt;name&gt;.mountfs. Its mount point is
 * unique among the mounts.
 */
public class MountFSImpl extends HANFSModule<MountFSException> implements MountFS
{
    /**
     * Ties this class to the "mountfs" resource type and to MountFSException; checkUnique and name
     * both go through it.
     */
    static final Kind<MountFSException> KIND = new Kind<MountFSException>("mountfs", MountFSException::new);

    static final String MOUNT_POINT = "MOUNT_POINT";
    static final String EXPORT_SERVER = "EXPORT_SERVER";
    static final String EXPORT_PATH = "EXPORT_PATH";
    static final String MOUNT_OPTIONS = "MOUNT_OPTIONS";
    static final String MOUNT_USER = "MOUNT_USER";
    /** the file system type, nfs */
    static final String FS_TYPE = "FS_TYPE";
    static final String GH_CREATED = "GH_CREATED";

    public MountFSImpl(CRSResourceImpl res)
    {
        super(KIND, res);
    }

    /**
     * Sets the values the arguments hold, but the name, which stays; a new mount point must be
     * one no other mount has.
     */
    public void modifyMountFS(MountFSArgs mountFSArgs) throws MountFSException
    {
        // Gathering every change first lets a failed mount point check stop the method before
        // anything is written.
        Map<String, String> attrs = new HashMap<String, String>();
        String point = mountFSArgs.getMountPointPath();
        if (point != null)
        {
            try
            {
                // Passing this resource's own name keeps its current mount point from counting as
                // a clash. A clash with another mount reaches the caller as a MountFSException
                // wrapping the AlreadyExistsException.
                KIND.checkUnique(m_res.getName(), MOUNT_POINT, point);
            }
            catch (AlreadyExistsException e)
            {
                throw new MountFSException(e);
            }
            attrs.put(MOUNT_POINT, point);
        }
        put(attrs, EXPORT_SERVER, mountFSArgs.getExportServer());
        put(attrs, EXPORT_PATH, mountFSArgs.getExportPath());
        put(attrs, MOUNT_OPTIONS, mountFSArgs.getMountOptions());
        put(attrs, MOUNT_USER, mountFSArgs.getUser());
        set(attrs);
    }

    public String getExportServer() throws MountFSException
    {
        return attr(EXPORT_SERVER);
    }

    public void setExportServer(String exportServer) throws MountFSException
    {
        // The fresh MountFSArgs carries only the export server and no mount point, so
        // modifyMountFS skips the uniqueness check.
        change(new MountFSArgs(), args -> args.setExportServer(exportServer), this::modifyMountFS);
    }

    public String getExportPath() throws MountFSException
    {
        return attr(EXPORT_PATH);
    }

    public void setExportPath(String exportPath) throws MountFSException
    {
        change(new MountFSArgs(), args -> args.setExportPath(exportPath), this::modifyMountFS);
    }

    public String getMountPointPath() throws MountFSException
    {
        return attr(MOUNT_POINT);
    }

    public String getMountFSName()
    {
        // The name is derived from the resource name through KIND, not read from an attribute, so
        // unlike the getters this method declares no MountFSException.
        return KIND.name(m_res.getName());
    }

    public String getMountOptions() throws MountFSException
    {
        return attr(MOUNT_OPTIONS);
    }

    /**
     * @return the mount user, none when unset
     */
    public List<String> getUsers() throws MountFSException
    {
        List<String> users = new ArrayList<String>();
        // The list holds at most one user: an unset MOUNT_USER gives an empty list, and a set one
        // gives a list of one.
        String user = attr(MOUNT_USER);
        if (user != null)
            users.add(user);
        return users;
    }

    public String getType() throws MountFSException
    {
        return attr(FS_TYPE);
    }

    public void setMountOptions(String mountOptions) throws MountFSException
    {
        change(new MountFSArgs(), args -> args.setMountOptions(mountOptions), this::modifyMountFS);
    }

    public boolean isGHCreated() throws MountFSException
    {
        // parseBoolean gives false for an unset attribute and for any value other than "true",
        // ignoring case.
        return Boolean.parseBoolean(attr(GH_CREATED));
    }

    /**
     * Writes the flag straight through set as "true" or "false", bypassing modifyMountFS, so
     * isGHCreated reads back exactly the value given.
     */
    public void setGHCreated(boolean isGHCreated) throws MountFSException
    {
        set(Collections.singletonMap(GH_CREATED, String.valueOf(isGHCreated)));
    }

    /**
     * Sets the mount user, in place of the one before.
     */
    public void setUser(String user) throws MountFSException
    {
        // MOUNT_USER holds a single value, so a new user replaces the old one; it is not added
        // alongside it in the list that getUsers returns.
        change(new MountFSArgs(), args -> args.setUser(user), this::modifyMountFS);
    }

    public void start(List<Node> nodes)
        throws AlreadyRunningException, CompositeOperationException, SoftwareModuleException
    {
        // Each list form hands its single-node overload to onEachNode, one call per listed node.
        onEachNode(nodes, this::start);
    }

    public void stop(List<Node> nodes, boolean force)
        throws AlreadyStoppedException, CompositeOperationException, SoftwareModuleException
    {
        // A lambda is needed here because the single-node stop also takes force, which the lambda
        // captures for every node.
        onEachNode(nodes, node -> stop(node, force));
    }

    public void enable(List<Node> nodes)
        throws AlreadyEnabledException, CompositeOperationException, SoftwareModuleException
    {
        onEachNode(nodes, this::enable);
    }

    public void disable(List<Node> nodes)
        throws AlreadyDisabledException, CompositeOperationException, SoftwareModuleException
    {
        onEachNode(nodes, this::disable);
    }
}
