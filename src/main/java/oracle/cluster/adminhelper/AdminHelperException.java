/*
 * Carries a keyed failure message together with an optional per-node map of AdminResult.
 * getMessage joins the key text with the error lines that HelperUtil picks out of each node's
 * message.
 */
package oracle.cluster.adminhelper;

import java.util.LinkedHashMap;
import java.util.Map;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.helper.HelperUtil;
import oracle.ops.mgmt.nls.MessageKey;
import oracle.ops.mgmt.trace.Trace;

public class AdminHelperException extends SoftwareModuleException {
    
	/**
	 * Empty by default, so getMessage skips the node loop. The map constructor replaces it, and
	 * node order in the message follows that map's iteration order.
	 */
	private Map<String, AdminResult> errMap = new LinkedHashMap<String, AdminResult>();
	
	private static final String LSEP = System.getProperty("line.separator");

	public AdminHelperException(MessageKey key, Map<String, AdminResult> errMsgMap) {
		super(key);
		this.errMap = errMsgMap;
	}

	public AdminHelperException(MessageKey key, Object... args) {
		super(key, args);
	}

	public AdminHelperException(MessageKey key, Throwable cause,
			Object... args) {
		super(key, cause, args);
	}

	public AdminHelperException(Throwable cause) {
		super(cause);
	}

	public Map<String, AdminResult> getErrorMap() {
		return errMap;
	}
	
	public String toString() {
		return getMessage();
	}
	
	/**
	 * Gives only the base keyed text, without any per-node detail.
	 */
	public String getKeyMessage() {
		StringBuilder failedMsg = new StringBuilder();
		
		failedMsg.append(super.getMessage());
		
		return failedMsg.toString();
	}
	
	public String getMessage() {
		StringBuilder failedMsg = new StringBuilder();
		
		failedMsg.append(super.getMessage());
		
		if(errMap.size() != 0) {
			
			// Each node is traced, then its message is split on LSEP and passed to
			// HelperUtil.fetchError. A null result adds no lines for that node.
			for(String node:errMap.keySet()) {
				Trace.out(node + " : "  + errMap.get(node).getStatus() + " : " + errMap.get(node).getMsg());
				// A leading separator is added only once text already exists. For example, key
				// text "X" and fetched lines a and b for node n1 give "X", LSEP, "n1 : ", LSEP,
				// "a", LSEP, "b".
				if (failedMsg.length() == 0) {					
					String[] retStrArr = HelperUtil.fetchError(errMap.get(node).getMsg().split(LSEP));
					if(retStrArr !=null) {
						failedMsg.append(node + " : ");
						for(int i = 0; i < retStrArr.length; i++) {
							failedMsg.append(LSEP);
							failedMsg.append(retStrArr[i]);
						}			
					}
				}
				else {					
					failedMsg.append(LSEP);	
					String[] retStrArr = HelperUtil.fetchError(errMap.get(node).getMsg().split(LSEP));
					if(retStrArr !=null) {
						failedMsg.append(node + " : ");
						for(int i = 0; i < retStrArr.length; i++) {
							failedMsg.append(LSEP);
							failedMsg.append(retStrArr[i]);
						}			
					}
				}											
			}
		}
		return failedMsg.toString();
	}
}
