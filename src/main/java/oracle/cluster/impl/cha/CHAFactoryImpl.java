package oracle.cluster.impl.cha;

import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import oracle.cluster.cha.CHA;
import oracle.cluster.cha.CHADBConnection;
import oracle.cluster.cha.CHAException;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.crs.CRSException;
import oracle.cluster.database.DBConnectionException;
import oracle.cluster.database.DatabaseException;
import oracle.cluster.impl.crs.CRSResourceImpl;
import oracle.cluster.impl.crs.ResourceType.ClusterResource;
import oracle.cluster.resources.PrCrMsgID;
import oracle.cluster.util.AlreadyExistsException;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.nativesystem.NativeSystem;

/**
 * Creates and finds the CHA resource, and opens the management database connection.
 */
public class CHAFactoryImpl
{
    /**
     * Built when the class loads, so getInstance needs no lock.
     */
    private static final CHAFactoryImpl s_instance = new CHAFactoryImpl();

    private CHAFactoryImpl()
    {
    }

    /**
     * @return the factory
     */
    public static CHAFactoryImpl getInstance() throws SoftwareModuleException
    {
        return s_instance;
    }

    /**
     * Registers the CHA resource on the nodes of the cluster at the version; with force an
     * existing one is stopped and replaced, without it AlreadyExistsException.
     */
    public CHA createCHA(Version version, boolean force) throws AlreadyExistsException, CHAException
    {
        CRSResourceImpl res = new CRSResourceImpl(CHAImpl.NAME);
        try
        {
            // An existing resource is replaced only with force.
            if (res.isRegistered())
            {
                if (!force)
                    throw new AlreadyExistsException(PrCrMsgID.RESOURCE_ALREADY_REGISTERED, res.getName());
                // Stopped on every node before it is unregistered, and both before registering
                // anew.
                res.stop(null);
                res.unregister();
            }
            Map<String, String> attrs = new HashMap<String, String>();
            // The node names separated by spaces, e.g. "node1 node2".
            attrs.put(ClusterResource.HOSTING_MEMBERS.name(), String.join(" ", NativeSystem.getNodes()));
            // Read back by version() from the same attribute.
            attrs.put(ClusterResource.VERSION.name(), version.toString());
            res.register(CHAImpl.TYPE, attrs);
        }
        catch (CRSException e)
        {
            // A failure partway, e.g. in register after unregister, leaves the old resource
            // already gone.
            throw new CHAException(e);
        }
        return new CHAImpl(res);
    }

    /**
     * @return the registered CHA resource; NotExistsException when there is none
     */
    public CHA getCHA() throws NotExistsException, CHAException
    {
        // Only looks the resource up; nothing is registered.
        CRSResourceImpl res = new CRSResourceImpl(CHAImpl.NAME);
        try
        {
            if (!res.isRegistered())
                throw new NotExistsException(PrCrMsgID.RESOURCE_NOT_REGISTERED, res.getName());
        }
        catch (CRSException e)
        {
            throw new CHAException(e);
        }
        return new CHAImpl(res);
    }

    /**
     * Opens a connection to the management database at the JDBC URL of the system property
     * srvm.cha.dburl; DBConnectionException when it is not set or the database cannot be reached.
     */
    public CHADBConnection createDBConnection() throws CHAException, DBConnectionException, DatabaseException
    {
        String url = System.getProperty("srvm.cha.dburl");
        // A blank value counts as not set.
        if (url == null || url.trim().isEmpty())
            throw new DBConnectionException(PrCrMsgID.DBURL_NOT_SET);
        try
        {
            // The returned object holds the connection from here on.
            return new CHADBConnectionImpl(DriverManager.getConnection(url));
        }
        catch (SQLException e)
        {
            // The URL is passed as the message argument, the SQLException as cause.
            throw new DBConnectionException(PrCrMsgID.DB_CONNECT_FAILED, e, url);
        }
    }
}
