package oracle.cluster.database;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.util.NotExistsException;

/**
 * Finds the databases and services registered with the cluster.
 */
public class DatabaseFactory
{
    /**
     * @return the factory
     */
    public static DatabaseFactory getInstance() throws SoftwareModuleException
    {
        throw new UnsupportedOperationException();
    }

    /**
     * @return the database of that unique name
     */
    public Database getDatabase(String dbUniqueName) throws NotExistsException, DatabaseException
    {
        throw new UnsupportedOperationException();
    }

    /**
     * @return the service of that name of the database
     */
    public Service getService(String dbName, String serviceName) throws NotExistsException, DatabaseException
    {
        throw new UnsupportedOperationException();
    }
}
