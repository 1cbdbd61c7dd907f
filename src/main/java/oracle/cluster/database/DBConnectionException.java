/*
 * Signals a failed database connection; CHAFactoryImpl.createDBConnection throws it with only a
 * key when srvm.cha.dburl is unset, and with the SQLException as cause when connecting fails.
 */
package oracle.cluster.database;

import oracle.cluster.common.ManageableEntityException;
import oracle.ops.mgmt.nls.MessageKey;

/**
 * The connection to a database could not be opened.
 */
public class DBConnectionException extends ManageableEntityException
{
    public DBConnectionException(MessageKey key, Object... args)
    {
        super(key, args);
    }

    public DBConnectionException(MessageKey key, Throwable cause, Object... args)
    {
        super(key, cause, args);
    }

    public DBConnectionException(Throwable cause)
    {
        super(cause);
    }
}
