package oracle.cluster.hanfs;

import oracle.cluster.common.SoftwareModule;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.crs.CRSResource;
import oracle.cluster.server.Node;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.AlreadyStoppedException;
import oracle.cluster.util.NotExistsException;

/**
 * Interface to represent ExportFS. 
 */
public interface ExportFS  extends SoftwareModule {

    /**
     * Gets the export path for this resource
     * @return Export path for this  resoure
     * @throws ExportFSException
     */
    public String getExportPath() throws ExportFSException;

    /**
     * Gets the CRS resource corresponding to this exportfs resource
     * @return CRSResource representing the exportfs resource
     * @throws NotExistsException
     * @throws ExportFSException
     */
    public CRSResource crsResource() throws NotExistsException, ExportFSException;

    /**
     * Starts the CRS resource on the given node
     * @param node - node on which to start the exportfs resource
     * @throws AlreadyRunningException
     * @throws SoftwareModuleException
     */
	public void start(Node node)
	throws AlreadyRunningException, SoftwareModuleException;
	
    /**
     * Stops the CRS resource on the given node
     * @param node - node on which to stop the exportfs resource
     * @param force - force to stop
     * @throws AlreadyStoppedException
     * @throws SoftwareModuleException
     */
	public void stop(Node node, boolean force)
	throws AlreadyStoppedException, SoftwareModuleException;
		

    /**
     * Removes this exportfs  resource
     * @param force - force to stop, even if it is running
     * @throws AlreadyRunningException
     * @throws ExportFSException
     */
	public void remove(boolean force) 
	throws AlreadyRunningException, ExportFSException;

    /**
     * Gets the export options -
     *  contents of option field in /etc/exports corresponding to export path
     * @return Export options for this resoure
     * @throws ExportFSException
     */
    public String getExportOptions() throws ExportFSException;

    /**
     * Gets the export clients -
     *  Defines the network hierarchy or the clients associated with the export
     *  This is the same as the field in /etc/exports
     * @return Export clients 
     * @throws ExportFSException
     */
    public String getExportClients() throws ExportFSException;

    /**
     * Sets the export path for this resource
     * @param exportPath - export path of the resource
     * @throws ExportFSException
     */
    public void setExportPath(String exportPath) throws ExportFSException;

    /**
     * Sets export options (contents of option field in /etc/exports
     * @param exportOptions - export options
     * @throws ExportFSException
     */
    public void setExportOptions(String exportOptions) throws ExportFSException;

    /**
     * Sets export clients (that are associated with this export
     * @param exportClients - export clients
     * @throws ExportFSException
     */
    public void setExportClients(String exportClients) throws ExportFSException;

    /**
     * Modify the exportfs resource
     * @param exportArgs - all the attributes of this export
     * @throws ExportFSException
     */
    public void modify(ExportFSArgs exportArgs) throws ExportFSException;

    /** 
     * Gets the bound VIP, if any
     * @throws ExportFSException
     */
    public String getHAVIPid() throws ExportFSException;

    /**
     * Validates whether the passed hostname is a home node for this EXPORTFS resource
     * @param homeNode - host name to be validated
     * @throws ExportFSException
     */
    public void validateExportFSHomeNode(String homeNode) throws ExportFSException;
}
