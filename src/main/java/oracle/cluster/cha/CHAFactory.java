package oracle.cluster.cha;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.database.DBConnectionException;
import oracle.cluster.database.DatabaseException;
import oracle.cluster.impl.cha.CHAFactoryImpl;
import oracle.cluster.util.AlreadyExistsException;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.cluster.Version;

/**
 * Process-wide singleton that forwards every call to the CHAFactoryImpl instance obtained when it
 * is first built.
 */
public class CHAFactory {
    
    private static CHAFactory s_instance;
    
    private CHAFactoryImpl m_factoryImpl;

    private CHAFactory() throws SoftwareModuleException {
        m_factoryImpl = CHAFactoryImpl.getInstance();
    }

    /**
     * Synchronized so concurrent first calls build only one instance; if construction throws,
     * nothing is cached and the next call tries again.
     */
    public static synchronized CHAFactory getInstance() 
            throws SoftwareModuleException {
        if (null == s_instance) {
            s_instance = new CHAFactory();
        }
        return s_instance;
    }

    /*
     * This method creates a CHA object
     * 
     * @return CHA
     */
    public CHA createCHA( Version version, boolean force ) throws AlreadyExistsException,
            CHAException {
        return m_factoryImpl.createCHA( version, force );
    }
    
    /*
     * This method is used to get a CHA object
     * 
     * @return CHA
     */
    public CHA getCHA() throws NotExistsException, CHAException {
        return m_factoryImpl.getCHA();
    }
    
    /**
     * This method creates a connection to the CHA Database.
     * @return a connection to the CHA Database.
     */
    public CHADBConnection createDBConnection() throws CHAException, DBConnectionException,
            DatabaseException {

        return m_factoryImpl.createDBConnection();

    }

}
