package oracle.cluster.hanfs;

import oracle.cluster.resources.PrCtMsgID;

/**
 * This class holds the attributes of an export file system
 */
public class ExportFSArgs {

    // Message Parameters
    private static String EXPORTFSARGS_ERROR = "exporfsargs-error";

    private String m_exportPath = null;
    private String m_exportOptions = null;
    private String m_exportClients = null;

    public ExportFSArgs() {
    }

    /**
     * Sets the export path for this resource
     * @param  exportPath - export path to be set for this resource
     * @throws ExportFSException
     */
    public void setExportPath(String exportPath) throws ExportFSException {
        validateAgainstNull(exportPath);
        // Stored trimmed, so "  /x " becomes "/x". Empty strings are accepted.
        m_exportPath = exportPath.trim();
    }

    /**
     * Sets the export options for this resoure
     *  contents of option field in /etc/exports
     * @param  exportOptions - export options for this resoure
     * @throws ExportFSException
     */
    public void setExportOptions(String exportOptions)
        throws ExportFSException {
        // A null value is rejected, but an empty value is allowed and stored as "".
        validateAgainstNull(exportOptions);
        m_exportOptions = exportOptions.trim();
    }

    /**
     * Sets the export clients
     *  Defines the network hierarchy or the clients associated with the export
     *  This is the same as the field in /etc/exports
     * @param  exportClients - export clients
     * @throws ExportFSException
     */
    public void setExportClients(String exportClients)
        throws ExportFSException {
        // Surrounding spaces are dropped before storing, so " *(rw) " is kept as "*(rw)".
        validateAgainstNull(exportClients);
        m_exportClients = exportClients.trim();
    }

    /**
     * Gets the export path for this resource
     * @return  exportPath - export path of this resource
     */
    public String getExportPath() {
        return m_exportPath;
    }

    /**
     * Gets export options (contents of option field in /etc/exports)
     * @return  exportOptions - export options
     */

    public String getExportOptions() {
        return m_exportOptions;
    }

    /**
     * Gets export clients
     *  Defines the network hierarchy or the clients associated with the export
     * @return  exportClients - export clients
     */
    public String getExportClients() {
        return m_exportClients;
    }

    /**
     * Validates an object to null and throws <code>ExportFSException</code>
     * if the input parameter is null
     * @param   objToValidate - object that needs to be validated
     * @throws  ExportFSException
     */
    private void validateAgainstNull(Object objToValidate) throws ExportFSException {
        if (objToValidate == null) {
            // Every null argument reports the same generic message, which does not name the
            // argument.
            throw new ExportFSException(PrCtMsgID.UNEXPECTED_INTERNAL_ERROR,EXPORTFSARGS_ERROR);
        }
    }
}
