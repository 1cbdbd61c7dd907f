/*
 * Signals mount resource failures as a SoftwareModuleException, so callers catching that type also
 * catch these; every constructor forwards its key, arguments and cause unchanged.
 */
package oracle.cluster.hanfs;

import oracle.cluster.common.SoftwareModuleException;
import oracle.ops.mgmt.nls.MessageKey;

/**
 * Exception related to Mount resource
 */

public class MountFSException extends SoftwareModuleException {

	/**
	 * Constructor
	 */
	public MountFSException(MessageKey key, Object... args) {
		super(key, args);
	}
	
	/**
	 * Constructor
	 */
	public MountFSException(MessageKey key, Throwable cause, Object ... args) {
		super(key, cause, args);
	}

	/**
	 * Constructor
	 */
	public MountFSException(Throwable cause) {
		// Wraps another failure and gives no message key of its own.
		super(cause);
	}

}
