/*
 * Holds one node's outcome of an admin action: a return status plus either a text message or a
 * list of output lines, depending on the constructor; the other field stays null.
 */
package oracle.cluster.adminhelper;

import java.util.List;

public class AdminResult {    
    
    public int m_retStatus;

    public String m_msg;
    
    public List<String> m_output;
    
    public AdminResult(int retStatus, String msg) {
        this.m_retStatus = retStatus;
        this.m_msg = msg;
    }
    
    public AdminResult(int retStatus, List<String> output) {
        this.m_retStatus = retStatus;
        this.m_output = output;
    }
    
    public int getStatus() {
        return m_retStatus;
    }
    
    public String getMsg() {
        return m_msg;
    }
    
    public List<String> getOutput() {
        return m_output;
    }

}
