/*
 * Failure type for CHA operations that can carry a detail string and a CompositeCHAStatus beside
 * the keyed message. getMessage joins the key text and the detail, each followed by a line
 * separator, and toString returns that same text. The status is only held, for callers to read
 * through getCompositeCHAStatus.
 */
package oracle.cluster.cha;

import oracle.cluster.common.SoftwareModuleException;
import oracle.ops.mgmt.nls.MessageKey;

public class CHAException extends SoftwareModuleException {

    private static final String LSEP = System.getProperty( "line.separator" );

    /**
     * Stays null unless a constructor taking a String sets it; when null, getMessage adds no
     * second line.
     */
    private String m_msg = null;

    private CompositeCHAStatus m_ccs = null;

    public CHAException( MessageKey key, Object... args ) {
        super( key, args );
    }

    public CHAException( MessageKey key, Throwable cause, Object... args ) {
        super( key, cause, args );
    }

    public CHAException( MessageKey key, String msg, Object... args ) {
        super( key, args );
        m_msg = msg;
    }

    public CHAException( MessageKey key, CompositeCHAStatus ccs, Object... args ) {
        super( key, args );
        m_ccs = ccs;
    }

    public CHAException( MessageKey key, Throwable cause,
            CompositeCHAStatus ccs, Object... args ) {
        super( key, cause, args );
        m_ccs = ccs;
    }

    public CHAException( MessageKey key, String msg, CompositeCHAStatus ccs,
            Object... args ) {
        super( key, args );
        m_msg = msg;
        m_ccs = ccs;
    }

    public CHAException( MessageKey key, Throwable cause, String msg,
            CompositeCHAStatus ccs, Object... args ) {
        super( key, cause, args );
        m_msg = msg;
        m_ccs = ccs;
    }

    public CHAException( Throwable cause ) {
        super( cause );
    }

    @Override
    public String toString() {
        return getMessage();
    }

    @Override
    public String getMessage() {
        final StringBuilder failedMsg = new StringBuilder();
        final String causedByMsg = super.getMessage();
        // An empty base message is dropped, so empty key text with detail "d" gives "d" plus LSEP.
        // Key text "K" with detail "d" gives K, LSEP, d, LSEP.
        if( causedByMsg.length() != 0 ) {
            failedMsg.append( causedByMsg );
            failedMsg.append( LSEP );
        }
        if( m_msg != null ) {
            failedMsg.append( m_msg );
            failedMsg.append( LSEP );
        }
        return failedMsg.toString();
    }

    public CompositeCHAStatus getCompositeCHAStatus() {
        return m_ccs;
    }
}
