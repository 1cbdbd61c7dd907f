package oracle.cluster.hanfs;

import java.util.List;

import oracle.cluster.common.SoftwareModule;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.crs.CRSResource;
import oracle.cluster.server.Node;
import oracle.cluster.util.AlreadyDisabledException;
import oracle.cluster.util.AlreadyEnabledException;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.AlreadyStoppedException;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.NotExistsException;

/**
 * Interface to represent MountFS.
 */
public interface MountFS extends SoftwareModule {

    /**
     * Modifies Mount resource attributes
     * @param mountFSArgs - new values for the mount attributes
     * @throws MountFSException
     */
    public void modifyMountFS(MountFSArgs mountFSArgs) throws MountFSException;

    /**
     * Gets the exportserver string corresponding to this mount
     * @return exportserver string corresponding to this mount
     * @throws MountFSException
     */
    public String getExportServer() throws MountFSException;


    /**
     * Sets the exportserver name  for this mount
     * @param exportServer - exportserver name of this mount 
     * @throws MountFSException
     */
    public void setExportServer(String exportServer) throws MountFSException;

    /**
     * Gets the exportpath string corresponding to this mount
     * @return exportpath string corresponding to this mount
     * @throws MountFSException
     */
    public String getExportPath() throws MountFSException;

    /**
     * Sets the export path for this mount resource.
     * @param exportPath - export path of this mount 
     * @throws MountFSException
     */
    public void setExportPath(String exportPath) throws MountFSException;


    /**
     * Gets the Mountpoint path of this mount 
     * @return path of the mount
     * @throws MountFSException
     */
    public String getMountPointPath() throws MountFSException;

    /**
     * Gets the name of this mount 
     * @return name of the mount
     */
    public String getMountFSName();

    /**
     * Gets Mounting options of this mount 
     * @return Mounting options of the mount
     * @throws MountFSException
     */
    public String getMountOptions() throws MountFSException;

    /**
     * Gets all the users of this mount 
     * @return users of the mount
     * @throws MountFSException
     */
    public List<String> getUsers() throws MountFSException;

    /**
     * Gets Type of this mount 
     * @return Type of the mount
     * @throws MountFSException
     */
    public String getType() throws MountFSException;

    /**
     * Sets mount options of this mount
     * @param mountOptions - options of the mount
     * @throws MountFSException
     */
    public void setMountOptions(String mountOptions) throws MountFSException;

    /**
     * Gets whether this mountfs is gh-created
     * @return true if this mountfs is gh-created
     * @throws MountFSException
     */
    public boolean isGHCreated() throws MountFSException;

    /**
     * Sets whether this mountfs is gh-created
     * @param isGHCreated - whether this mountfs is gh-created
     * @throws MountFSException
     */
    public void setGHCreated(boolean isGHCreated) throws MountFSException;

    /**
     * Sets mount user of this mount
     * @param user - mount user for the mount
     * @throws MountFSException
     */
    public void setUser(String user) throws MountFSException;
    
    /**
     * Gets the CRS resource corresponding to this mount resource
     * @return CRSResource representing the mount
     * @throws NotExistsException
     * @throws MountFSException
     */
    public CRSResource crsResource()
	    throws NotExistsException, MountFSException;
	
    /**
     * Starts the CRS resource on the given nodes
     * @param nodes - nodes on which to start the mount resource
     * @throws AlreadyRunningException
     * @throws SoftwareModuleException
     */
	public void start(List<Node> nodes)
	throws AlreadyRunningException, CompositeOperationException, SoftwareModuleException;
	
    /**
     * Stops the CRS resource on the given nodes
     * @param nodes - nodes on which to stop the mount resource
     * @param force - force to stop
     * @throws AlreadyStoppedException
     * @throws SoftwareModuleException
     */
	public void stop(List<Node> nodes, boolean force)
	throws AlreadyStoppedException, CompositeOperationException, SoftwareModuleException;
		

    /**
     * Removes this mountfs resource
     * @param force - force to stop, even if it is running
     * @throws AlreadyRunningException
     * @throws MountFSException
     */
	public void remove(boolean force) 
	throws AlreadyRunningException, MountFSException;

    /**
     * Enables the CRS resource on the given nodes
     * @param nodes - nodes on which to enable the resource
     * @throws AlreadyEnabledException
     * @throws SoftwareModuleException
     */
	public void enable(List<Node> nodes)
	throws AlreadyEnabledException, CompositeOperationException, SoftwareModuleException;

    /**
     * Disables the CRS resource on the given nodes
     * @param nodes - nodes on which to disable the resource
     * @throws AlreadyDisabledException
     * @throws SoftwareModuleException
     */
	public void disable(List<Node> nodes)
	throws AlreadyDisabledException, CompositeOperationException, SoftwareModuleException;

}
