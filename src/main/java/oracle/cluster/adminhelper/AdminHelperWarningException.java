/*
 * Subtype of AdminHelperException that callers can catch separately, since executeAction declares
 * both. Each constructor forwards to the matching parent one, so the node map and message building
 * are inherited.
 */
package oracle.cluster.adminhelper;

import java.util.Map;

import oracle.ops.mgmt.nls.MessageKey;

public class AdminHelperWarningException extends AdminHelperException {

    public AdminHelperWarningException( MessageKey key, Map<String, AdminResult> errMsgMap ) {
        super( key, errMsgMap);
    }

    public AdminHelperWarningException( MessageKey key, Object... args ) {
        super( key, args );
    }

    public AdminHelperWarningException( MessageKey key, Throwable cause,
            Object... args ) {
        super( key, cause, args );
    }

    public AdminHelperWarningException( Throwable cause ) {
        super( cause );
    }

}
