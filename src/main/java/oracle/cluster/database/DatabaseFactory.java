package oracle.cluster.database;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.crs.CRSException;
import oracle.cluster.impl.crs.CRSResourceImpl;
import oracle.cluster.impl.database.DatabaseImpl;
import oracle.cluster.impl.database.ServiceImpl;
import oracle.cluster.resources.PrCrMsgID;
import oracle.cluster.util.NotExistsException;

/**
 * Finds the databases and services registered with the cluster. The CRS resource of a database
 * is ora.&lt;db unique name&gt;.db, that of a service ora.&lt;db name&gt;.&lt;service name&gt;.svc.
 */
public class DatabaseFactory
{
    private static DatabaseFactory s_instance;

    private DatabaseFactory()
    {
    }

    /**
     * @return the factory
     */
    public static synchronized DatabaseFactory getInstance() throws SoftwareModuleException
    {
        // Made on first call; the method is synchronized so two threads never make two.
        if (s_instance == null)
            s_instance = new DatabaseFactory();
        return s_instance;
    }

    /**
     * @return the database of that unique name
     */
    public Database getDatabase(String dbUniqueName) throws NotExistsException, DatabaseException
    {
        // E.g. the unique name "orcl" looks up "ora.orcl.db".
        return new DatabaseImpl(registered("ora." + dbUniqueName + ".db"));
    }

    /**
     * @return the service of that name of the database
     */
    public Service getService(String dbName, String serviceName) throws NotExistsException, DatabaseException
    {
        // E.g. database "orcl" and service "sales" look up "ora.orcl.sales.svc".
        return new ServiceImpl(registered("ora." + dbName + "." + serviceName + ".svc"));
    }

    /**
     * NotExistsException passes through the catch as it is; only a CRSException becomes
     * DatabaseException.
     */
    private static CRSResourceImpl registered(String name) throws NotExistsException, DatabaseException
    {
        CRSResourceImpl res = new CRSResourceImpl(name);
        try
        {
            if (!res.isRegistered())
                throw new NotExistsException(PrCrMsgID.RESOURCE_NOT_REGISTERED, name);
        }
        catch (CRSException e)
        {
            throw new DatabaseException(e);
        }
        return res;
    }
}
