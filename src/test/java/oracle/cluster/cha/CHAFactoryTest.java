/*
 * Exercises the CHA held by CHAFactory's single instance on a two-node cluster named through the
 * srvm.nodes property. It covers creation, duplicate creation, start and stop with per-node
 * status, database monitoring, removal while running, and database connections taken from
 * srvm.cha.dburl. The class setup swaps in the node list and the class teardown restores it. The
 * per-test teardown forcibly removes any CHA a test left, so each test starts with none
 * configured.
 */
package oracle.cluster.cha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Arrays;
import java.util.Collections;

import oracle.cluster.database.DBConnectionException;
import oracle.cluster.database.Database;
import oracle.cluster.database.DatabaseFactory;
import oracle.cluster.impl.crs.CRSResourceImpl;
import oracle.cluster.server.Node;
import oracle.cluster.util.AlreadyExistsException;
import oracle.cluster.util.AlreadyMonitoredException;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.cluster.Version;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class CHAFactoryTest
{
    private static final Node N1 = new Node("cn1");
    private static final Node N2 = new Node("cn2");
    private static String s_nodes;

    @BeforeClass
    public static void setUpClass()
    {
        // Saves the caller's value so tearDownClass can put it back; null means the property was
        // unset.
        s_nodes = System.getProperty("srvm.nodes");
        System.setProperty("srvm.nodes", "cn1,cn2");
    }

    @AfterClass
    public static void tearDownClass()
    {
        // A null saved value must be cleared rather than set, because System.setProperty rejects a
        // null value.
        if (s_nodes == null)
            System.clearProperty("srvm.nodes");
        else
            System.setProperty("srvm.nodes", s_nodes);
        System.clearProperty("srvm.cha.dburl");
    }

    @After
    public void tearDown() throws Exception
    {
        try
        {
            // Forced removal works even while the CHA is running; when a test already removed it,
            // NotExistsException is raised and ignored.
            CHAFactory.getInstance().getCHA().remove(true);
        }
        catch (NotExistsException e)
        {
            // removed by the test itself
        }
    }

    private static CHA create() throws Exception
    {
        return CHAFactory.getInstance().createCHA(new Version(), false);
    }

    @Test
    public void createThenGetThenCreateAgain() throws Exception
    {
        create();
        // A CHA created with a default Version is expected to report 12.1.0.2.0.
        assertEquals("12.1.0.2.0", CHAFactory.getInstance().getCHA().version().toString());
        try
        {
            create();
            fail();
        }
        catch (AlreadyExistsException e)
        {
        }
    }

    @Test
    public void statusShowsErrorOfStoppedNode() throws Exception
    {
        CHA cha = create();
        cha.start(Arrays.asList(N1, N2));
        CompositeCHAStatus status = cha.getStatus();
        assertEquals(2, status.getAllCHAStatus().size());
        assertFalse(status.isError());
        // Stopping only cn2 makes the composite status an error while cn1's own status stays
        // clean, and cn2's error message names that node.
        cha.stop(Arrays.asList(N2), false);
        status = cha.getStatus();
        assertTrue(status.isError());
        assertFalse(status.getCHAStatus(N1).isError());
        assertTrue(status.getCHAStatus(N2).getErrorMessage().contains("cn2"));
        try
        {
            // node9 is not in srvm.nodes, so monitoring it is refused with PRCR-1103 and a
            // trailing line separator.
            cha.monitor(new Node("node9"));
            fail();
        }
        catch (CHAException e)
        {
            assertEquals("PRCR-1103: node9 is not a server of the cluster" + System.lineSeparator(),
                    e.getMessage());
        }
    }

    @Test
    public void monitorDatabase() throws Exception
    {
        // The database resource is started on cn1 only, so the status for cn2 is expected to show
        // OFFLINE with a warning.
        CRSResourceImpl res = new CRSResourceImpl("ora.chadb.db");
        res.register("ora.database.type", Collections.<String, String>emptyMap());
        try
        {
            Database db = DatabaseFactory.getInstance().getDatabase("chadb");
            res.start("cn1");
            CHA cha = create();
            cha.monitor(db);
            cha.monitor(db, N1, "chadb_1");
            CompositeCHAStatus status = cha.getStatus();
            assertEquals("ONLINE", status.getCHAStatus(N1).getMonitoringInstanceModelName().get("chadb_1"));
            assertEquals("OFFLINE", status.getCHAStatus(N2).getMonitoringInstanceModelName().get("ora.chadb.db"));
            assertTrue(status.getCHAStatus(N2).isWarning());
            try
            {
                // The database is already monitored on N1 through instance chadb_1, so another
                // monitor call for N1 throws AlreadyMonitoredException.
                cha.monitor(db, N1);
                fail();
            }
            catch (AlreadyMonitoredException e)
            {
            }
            cha.unmonitor(db);
            cha.unmonitor(db, N1);
            assertTrue(cha.getStatus().getCHAStatus(N1).getMonitoringInstanceModelName().isEmpty());
        }
        finally
        {
            res.stop(null);
            res.unregister();
        }
    }

    @Test
    public void removeWhileRunning() throws Exception
    {
        CHA cha = create();
        cha.start();
        try
        {
            // Unforced removal of a running CHA is refused and leaves it configured; the forced
            // removal in tearDown cleans it up afterwards.
            cha.remove(false);
            fail();
        }
        catch (AlreadyRunningException e)
        {
        }
        assertTrue(cha.isConfigured());
    }

    @Test
    public void createDBConnection() throws Exception
    {
        System.setProperty("srvm.cha.dburl", "jdbc:h2:mem:chamgmt");
        assertTrue(CHAFactory.getInstance().createDBConnection() != null);
        // the in-memory database lives while a connection to it is open; shut it down
        try (Connection c = DriverManager.getConnection("jdbc:h2:mem:chamgmt;IFEXISTS=TRUE"))
        {
            // Shuts the in-memory H2 database down through a second connection; IFEXISTS keeps
            // that connection from creating a new, empty database.
            c.createStatement().execute("SHUTDOWN");
        }
        // The test relies on nothing answering as an H2 server on loopback port 1, so
        // createDBConnection must throw DBConnectionException.
        System.setProperty("srvm.cha.dburl", "jdbc:h2:tcp://127.0.0.1:1/chamgmt");
        try
        {
            CHAFactory.getInstance().createDBConnection();
            fail();
        }
        catch (DBConnectionException e)
        {
        }
    }
}
