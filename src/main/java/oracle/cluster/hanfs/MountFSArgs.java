package oracle.cluster.hanfs;

import oracle.cluster.resources.PrCcMsgID;

/**
 * This class holds all the information related to a Mount File System
 */
public class MountFSArgs {

    private String m_name = null;
    private String m_exportServer = null;
    private String m_exportPath = null;
    private String m_mountPointPath = null;
    private String m_user = null;
    private String m_mtOptions = null;

    public MountFSArgs() {

    }

    /**
     * Sets Name of this MountFS
     * @param  name - user specified mount name 
     * @throws MountFSException
     */
    public void setMountFSName(String name) throws MountFSException {
        validateAgainstNullAndEmptyString(name, "name");
        // The name and export server are trimmed when stored, but the mount point, export path and
        // user are stored exactly as given, surrounding spaces included.
        m_name = name.trim();
    }

    /**
     * Sets mount path of this MountFS
     * @param  mountPointPath - user specified mount point path
     * @throws MountFSException
     */
    public void setMountPointPath(String mountPointPath) 
	    throws MountFSException {
        validateAgainstNullAndEmptyString(mountPointPath, "mountPointPath");
        m_mountPointPath = mountPointPath;
    }

    /**
     * Sets exportserver of this MountFS
     * @param  exptSrvName  - user specified export server name
     * @throws MountFSException
     */
    public void setExportServer(String exptSrvName) throws MountFSException {
        validateAgainstNullAndEmptyString(exptSrvName, "exportserver");
        m_exportServer = exptSrvName.trim();
    }

    /**
     * Sets export path of this MountFS
     * @param  exptPath  - user specified export path name
     * @throws MountFSException
     */
    public void setExportPath(String exptPath) throws MountFSException {
        validateAgainstNullAndEmptyString(exptPath, "exportpath");
        m_exportPath = exptPath; 
    }

    /**
     * Sets mount options of this MountFS
     * @param  mountOptions  - user specified mount options
     * @throws MountFSException
     */
    public void setMountOptions(String mountOptions) 
	    throws MountFSException {
        // Only null is rejected for mount options, so "" is allowed, unlike the other fields,
        // which must not be blank.
        validateAgainstNull(mountOptions, "mountOptions");
        m_mtOptions = mountOptions;
    }

    /**
     * Sets user of this MountFS
     * @param  user - user specified mount point path user 
     * @throws MountFSException
     */
    public void setUser(String user) 
	    throws MountFSException {
        validateAgainstNullAndEmptyString(user, "user");
        m_user = user;
    }
    
    
    /**
     * Gets Namme of this MountFS
     * @return  m_name - user specified mount name 
     */
    public String getMountFSName() {
        return m_name;
    }

    /**
     * Gets exportserver of this MountFS
     * @return  m_exportServer - user specified export server name
     */
    public String getExportServer() { 
        return m_exportServer;
    }

    /**
     * Gets export path of this MountFS
     * @return  m_exportPath - user specified export path name 
     */
    public String getExportPath() {
        return m_exportPath;
    }

    /**
     * Gets mount path of this MountFS
     * @return  m_mountPointPath - user specified mount path
     */
    public String getMountPointPath() {
        return m_mountPointPath;
    }

    /**
     * Gets mount user of this MountFS
     * @return  m_user - the user for which the mount needs to be created for. 
     */
    public String getUser() {
        return m_user;
    }

    /**
     * Gets mount options of this MountFS
     * @return  m_mtOptions - user specified mount options
     */
    public String getMountOptions() {
        return m_mtOptions;
    }


    private void validateAgainstNull(Object objToValidate, String paramName) 
	    throws MountFSException {
        if (objToValidate == null) {
            // A null value gets a different message key from a blank one, which makes the two
            // cases distinguishable for the caller.
            throw new MountFSException(PrCcMsgID.PARAM_CANNOT_BE_NULL,paramName); 
        }
    }

    private void validateAgainstNullAndEmptyString(String strToValidate, String paramName) 
	    throws MountFSException {
        // Blank input such as "   " counts as empty and is reported as an invalid value, not as
        // null.
        if ((strToValidate == null) || (strToValidate.trim().length() == 0 )) {
            throw new MountFSException(PrCcMsgID.INVALID_PARAM_VALUE,paramName);
        }
    }
}
