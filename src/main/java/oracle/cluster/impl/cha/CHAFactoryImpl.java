package oracle.cluster.impl.cha;

import oracle.cluster.cha.CHA;
import oracle.cluster.cha.CHADBConnection;
import oracle.cluster.cha.CHAException;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.database.DBConnectionException;
import oracle.cluster.database.DatabaseException;
import oracle.cluster.util.AlreadyExistsException;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.cluster.Version;

/**
 * Creates and finds the CHA resource, and opens the management database connection.
 */
public class CHAFactoryImpl
{
    public static CHAFactoryImpl getInstance() throws SoftwareModuleException
    {
        throw new UnsupportedOperationException();
    }

    public CHA createCHA(Version version, boolean force) throws AlreadyExistsException, CHAException
    {
        throw new UnsupportedOperationException();
    }

    public CHA getCHA() throws NotExistsException, CHAException
    {
        throw new UnsupportedOperationException();
    }

    public CHADBConnection createDBConnection() throws CHAException, DBConnectionException, DatabaseException
    {
        throw new UnsupportedOperationException();
    }
}
