/*
 * Signals HAVIP failures as a VIPException subtype; each constructor passes its message key,
 * format arguments or cause straight to the superclass.
 */
package oracle.cluster.hanfs;

import oracle.cluster.nodeapps.VIPException;
import oracle.ops.mgmt.nls.MessageKey;

/**
 *  HAVIP exception
 */
public class HAVIPException extends VIPException
{
	public HAVIPException(MessageKey key, Object... args)
	{
		super(key, args);
	}
	public HAVIPException(MessageKey key, Throwable cause, Object... args)
	{
		super(key, cause, args);
	}
	public HAVIPException(Throwable cause)
	{
		super(cause);
	}
}
