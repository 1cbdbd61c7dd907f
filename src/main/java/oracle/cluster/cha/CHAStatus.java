package oracle.cluster.cha;

import java.util.Map;

/**
 * Per-node CHA status; both maps key a monitored model name to its status.
 */
public interface CHAStatus {

    /*
     * This method gets the monitored database and scan status for HostModel checks's on CHA for a corresponding node. 
     *  
     * @return Map<String, String>
     */
    public Map< String, String> getMonitoringHostModelName();

    
    /*
     * This method gets the monitored instance and database status for InstanceModel checks's on CHA for a corresponding node.
     * 
     * @return Map<String, String>
     */
     
    public Map< String, String> getMonitoringInstanceModelName();

    /*
     * This method is used to get error message while getting CHA status.
     * 
     * @return String
     */
    public String getErrorMessage();

    /**
     * This method is used to check whether there are any CHA error's or not.
     */
    public boolean isError();

    /**
     * This method is used to check whether there are any CHA warning's or not.
     */
    public boolean isWarning();

}
