package oracle.cluster.cha;

import java.util.List;

import oracle.cluster.common.SoftwareModule;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.crs.CRSResource;
import oracle.cluster.database.Database;
import oracle.cluster.server.Node;
import oracle.cluster.server.ServerPool;
import oracle.cluster.util.AlreadyDisabledException;
import oracle.cluster.util.AlreadyEnabledException;
import oracle.cluster.util.AlreadyMonitoredException;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.AlreadyStoppedException;
import oracle.cluster.util.AlreadyUnmonitoredException;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.NotExistsException;

/**
 * Operations on the CHA resource: lifecycle across nodes, monitoring and unmonitoring of databases
 * and instances at cluster, server pool or node scope, and composite status queries.
 */
public interface CHA extends SoftwareModule {

    /*
     * This method returns the CRSResource object of CHA
     * 
     * @return CRSResource
     */
    public CRSResource crsResource() throws NotExistsException, CHAException;

    /*
     * This method starts CHA on given set of nodes
     * @param nodes nodes on which CHA need to started
     */
    public void start( List<Node> nodes ) throws AlreadyRunningException,
            CompositeOperationException, SoftwareModuleException;

    /**
     * This method stops CHA on given set of nodes
     * 
     * @param nodes
     *            nodes on which CHA need to stop
     * 
     * @param stopFlag
     *            force flag
     */
    public void stop( List<Node> nodes, boolean stopFlag )
            throws AlreadyStoppedException, CompositeOperationException,
            SoftwareModuleException;

    /**
     * This method removes CHA on all nodes
     * @param stopFlag force flag
     */
    public void remove( boolean stopFlag ) throws AlreadyRunningException,
            CHAException;

    /**
     * This method enables CHA on given set of nodes
     * 
     * @param nodes
     *            nodes on which CHA need to be enabled
     */
    public void enable( List<Node> nodes ) throws AlreadyEnabledException,
            CompositeOperationException, SoftwareModuleException;

    /**
     * This method disables CHA on given set of nodes
     * 
     * @param nodes
     *            nodes on which CHA need to be disabled
     */
    public void disable( List<Node> nodes ) throws AlreadyDisabledException,
            CompositeOperationException, SoftwareModuleException;

    /**
     * This method is used to monitor current database and instance
     * 
     * @param serverPoolorNodeList
     *            serverPool/NodeName where the resource should be monitored
     * @throws AlreadyMonitoredException
     * @throws CHAException
     */
    public void monitor( String serverPoolorNodeList )
            throws AlreadyMonitoredException, CHAException;

    /**
     * This method is used to monitor current database and instance on cluster
     * level
     * 
     * @throws CHAException
     * @throws AlreadyMonitoredException
     */
    public void monitor() throws AlreadyMonitoredException, CHAException;

    /**
     * This method is used to monitor current database and instance on given
     * serverpool
     * 
     * @param serverPool
     *            serverPool on which database and instance should be monitored
     * @throws AlreadyMonitoredException
     * @throws CHAException
     */
    public void monitor( ServerPool serverPool )
            throws AlreadyMonitoredException, CHAException;

    /**
     * This method is used to monitor current database and instance on the given
     * serverpool
     * 
     * @param serverPool
     *            serverPool on which database and instance should be monitored
     * @param dbserverlist
     *            instances that should be monitored on the respective nodes
     * @throws AlreadyMonitoredException
     * @throws CHAException
     */
    public void monitor( ServerPool serverPool, String dbserverlist )
            throws AlreadyMonitoredException, CHAException;

    /**
     * This method is used to monitor current database and instance on given
     * node
     * 
     * @param node
     *            node on which instance should be monitored
     * @throws AlreadyMonitoredException
     * @throws CHAException
     */
    public void monitor( Node node ) throws AlreadyMonitoredException,
            CHAException;

    /**
     * This method is used to monitor current database and instance on the given
     * node
     * 
     * @param node
     *            node on which instance should be monitored
     * @param instanceList
     *            instances that should be monitored
     * @throws AlreadyMonitoredException
     * @throws CHAException
     */
    public void monitor( Node node, String instanceList )
            throws AlreadyMonitoredException, CHAException;

    /**
     * This method is used to monitor given database on cluster level
     * 
     * @param database
     *            database which should be monitored
     * @throws AlreadyMonitoredException
     * @throws CHAException
     */
    public void monitor( Database database ) throws AlreadyMonitoredException,
            CHAException;

    /**
     * This method is used to monitor given database on the given instance list
     * 
     * @param database
     *            database which should be monitored
     * @param dbserverlist
     *            instances that should be monitored on the respective nodes
     * @throws AlreadyMonitoredException
     * @throws CHAException
     */
    public void monitor( Database database, String dbserverlist )
            throws AlreadyMonitoredException, CHAException;

    /**
     * This method is used to monitor given database on given serverpool
     * 
     * @param database
     *            database which should be monitored
     * @param serverPool
     *            serverpool on which database should be monitored
     * @throws AlreadyMonitoredException
     * @throws CHAException
     */
    public void monitor( Database database, ServerPool serverPool )
            throws AlreadyMonitoredException, CHAException;

    /**
     * This method is used to monitor given database on given serverpool
     * 
     * @param database
     *            database which should be monitored
     * @param serverPool
     *            serverpool on which database should be monitored
     * @param dbserverlist
     *            the list of instances that should be monitored
     * @throws AlreadyMonitoredException
     * @throws CHAException
     */
    public void monitor( Database database, ServerPool serverPool,
            String dbserverlist ) throws AlreadyMonitoredException,
            CHAException;

    /**
     * This method is used to monitor given database on given node
     * 
     * @param database
     *            database which should be monitored
     * @param node
     *            node on which database should be monitored
     * @throws AlreadyMonitoredException
     * @throws CHAException
     */
    public void monitor( Database database, Node node )
            throws AlreadyMonitoredException, CHAException;

    /**
     * This method is used to monitor given database on given node
     * 
     * @param database
     *            database which should be monitored
     * @param node
     *            on which database should be monitored
     * @param instanceList
     *            instances that should be monitored
     * @throws AlreadyMonitoredException
     * @throws CHAException
     */
    public void monitor( Database database, Node node, String instanceList )
            throws AlreadyMonitoredException, CHAException;

    /**
     * This method is used to unmonitor current db/instance on cluster level
     * 
     * @throws AlreadyUnmonitoredException
     * @throws CHAException
     */
    public void unmonitor() throws AlreadyUnmonitoredException, CHAException;

    /**
     * This method is used to unmonitor current db/instance on the serverpool
     * specified
     * 
     * @param serverPool
     *            on which DB/Instance should be unmonitored
     * @throws AlreadyUnmonitoredException
     * @throws CHAException
     */
    public void unmonitor( ServerPool serverPool )
            throws AlreadyUnmonitoredException, CHAException;

    /**
     * This method is used to unmonitor current db/instance on the node specified
     * 
     * @param node
     *            on which DB/Instance should be unmonitored
     * @throws AlreadyUnmonitoredException
     * @throws CHAException
     */
    public void unmonitor( Node node ) throws AlreadyUnmonitoredException,
            CHAException;

    /**
     * This method is used to unmonitor given db on cluster level
     * 
     * @param database
     *            database which should be unmonitored
     * @throws AlreadyUnmonitoredException
     * @throws CHAException
     */
    public void unmonitor( Database database )
            throws AlreadyUnmonitoredException, CHAException;

    /**
     * This method is used to unmonitor given db on the serverpool specified
     * 
     * @param database
     *            database which should be unmonitored
     * @param serverPool
     *            on which DB/Instance should be unmonitored
     * @throws AlreadyUnmonitoredException
     * @throws CHAException
     */
    public void unmonitor( Database database, ServerPool serverPool )
            throws AlreadyUnmonitoredException, CHAException;

    /**
     * This method is used to unmonitor given db on the node specified
     * 
     * @param database
     *            database which should be unmonitored
     * @param node
     *            on which DB/Instance should be unmonitored
     * @throws AlreadyUnmonitoredException
     * @throws CHAException
     */
    public void unmonitor( Database database, Node node )
            throws AlreadyUnmonitoredException, CHAException;

    /**
     * This method is used to get composite CHA status
     * 
     * @return CompositeCHAStatus
     * @throws CHAException
     */
    public CompositeCHAStatus getStatus() throws CHAException;

    /**
     * This method is used to get composite CHA status
     * 
     * @return CompositeCHAStatus
     * @throws CHAException
     */
    public CompositeCHAStatus getStatus( ServerPool serverPool )
            throws CHAException;

    /**
     * This method is used to get composite CHA status
     * 
     * @return CompositeCHAStatus
     * @throws CHAException
     */
    public CompositeCHAStatus getStatus( List<Node> nodes ) throws CHAException;

}
