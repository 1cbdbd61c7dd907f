/*
 * Exercises ClusterWindows registry, service and dependency calls on the local node and node2 with
 * the windows platform. twoWindowsNodes sets the locale, platform and node list and fills s_local
 * and s_nodes. These fields are package-visible because ClusterBatchTest calls it too. assertFails
 * runs a call and checks that a ClusterException's message starts with a given PRKC or PRKN id.
 * Most calls come in OnNode, OnNodes and Cluster forms, and a normal run of each test deletes the
 * keys and services it made.
 */
package oracle.ops.mgmt.cluster;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;

import oracle.ops.mgmt.nativesystem.NativeSystem;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Registry, service and dependency jobs through ClusterWindows, on the local node and node2 of
 * the Windows stand-in.
 */
public class ClusterWindowsTest
{
    /**
     * Root key under which the tests create and delete their own subkeys.
     */
    static final String SOFTWARE = "HKEY_LOCAL_MACHINE\\Software";
    static String s_local;
    static String[] s_nodes;

    @BeforeClass
    public static void twoWindowsNodes()
    {
        Locale.setDefault(Locale.ENGLISH);
        System.setProperty("srvm.platform", "windows");
        // Read after the platform is set, then used for both srvm.nodes and s_nodes.
        s_local = NativeSystem.getLocalNode();
        System.setProperty("srvm.nodes", s_local + ",node2");
        s_nodes = new String[] {s_local, "node2"};
    }

    interface Call
    {
        void call() throws Exception;
    }

    /**
     * Only ClusterException is caught; any other exception propagates and fails the test.
     */
    static void assertFails(String prefix, Call call) throws Exception
    {
        try
        {
            call.call();
            fail("no error");
        }
        catch (ClusterException e)
        {
            assertTrue(e.getMessage(), e.getMessage().startsWith(prefix));
        }
    }

    @Test
    public void registryKeys() throws Exception
    {
        ClusterWindows cw = new ClusterWindows();
        String key = SOFTWARE + "\\KeysTest";
        // KeysTest goes on both nodes, A under it on both, and B under A only on node2.
        cw.createRegKeyOnNodes(SOFTWARE, "KeysTest", s_nodes);
        cw.createRegKeyCluster(key, "A");
        cw.createRegKeyOnNode(key + "\\A", "B", "node2");

        assertArrayEquals(new String[] {"A"}, cw.getRegSubKey(key));
        assertArrayEquals(new String[] {"B"}, cw.getRegSubKey(key + "\\A", "node2"));
        assertTrue(cw.regKeyExistsOnNode(key + "\\A\\B", "node2"));
        // False because B exists only on node2, not on every listed node.
        assertFalse(cw.regKeyExistsOnNodes(key + "\\A\\B", s_nodes));
        // Deleting A while it still holds B on node2 is refused with PRKC-1117; the recursive
        // delete below removes the whole tree.
        assertFails("PRKC-1117", () -> cw.deleteRegKeyOnNode(key, "A", "node2"));

        cw.deleteRegRecursiveOnNodes(key, s_nodes);
        assertFalse(cw.regKeyExistsOnNode(key, "node2"));
        // Reading the deleted key gives PRKC-1070 on one node and PRKC-1069 cluster-wide; an
        // unknown node gives PRKC-1116.
        assertFails("PRKC-1070", () -> cw.getRegSubKey(key, "node2"));
        assertFails("PRKC-1069", () -> cw.getRegSubKey(key));
        assertFails("PRKC-1116", () -> cw.createRegKeyOnNode(SOFTWARE, "X", "node9"));
    }

    @Test
    public void registryValues() throws Exception
    {
        ClusterWindows cw = new ClusterWindows();
        String key = SOFTWARE + "\\ValuesTest";
        cw.createRegKeyCluster(SOFTWARE, "ValuesTest");
        cw.setRegValueCluster(key, "s", "text");
        // The stored text reads back unchanged as "%PATH%;x".
        cw.setRegValueOnNodes(key, "e", "%PATH%;x", true, s_nodes);
        cw.setRegValueOnNodes(key, "i", Integer.valueOf(7), s_nodes);
        cw.setRegValueOnNode(key, "b", Byte.valueOf((byte) 3), "node2");
        cw.setRegValueOnNode(key, "a", new String[] {"x", "y"});

        assertEquals("text", cw.getRegStringDataOnNode(key, "s", "node2"));
        assertEquals("%PATH%;x", cw.getRegStringDataOnNode(key, "e"));
        assertEquals(Integer.valueOf(7), cw.getRegIntegerDataOnNode(key, "i", "node2"));
        assertEquals(Byte.valueOf((byte) 3), cw.getRegBinaryDataOnNode(key, "b", "node2"));
        assertArrayEquals(new String[] {"x", "y"}, cw.getRegStringArrayDataOnNode(key, "a"));
        // Reading a string value as an integer returns null rather than failing.
        assertNull(cw.getRegIntegerDataOnNode(key, "s", "node2"));

        cw.deleteRegValueOnNodes(key, "i", s_nodes);
        // After deletion, reading gives PRKC-1120 and deleting again gives PRKC-1121; a missing
        // key gives PRKC-1119 on one node and PRKC-1053 on several; a null string gives PRKC-1051.
        assertFails("PRKC-1120", () -> cw.getRegIntegerDataOnNode(key, "i"));
        assertFails("PRKC-1121", () -> cw.deleteRegValueOnNode(key, "i", "node2"));
        assertFails("PRKC-1119", () -> cw.setRegValueOnNode(key + "\\Missing", "s", "x", "node2"));
        assertFails("PRKC-1053", () -> cw.setRegValueOnNodes(key + "\\Missing", "s", "x", s_nodes));
        assertFails("PRKC-1051", () -> cw.setRegValueOnNode(key, "s", (String) null, "node2"));
        cw.deleteRegRecursiveOnNodes(key, s_nodes);
    }

    @Test
    public void servicesInBlockingMode() throws Exception
    {
        ClusterWindows cw = new ClusterWindows(ClusterWindows.BLOCKING);
        cw.createServiceOnNode("SvcA", "C:\\svca\\bin\\svca.exe", ClusterWindows.AUTO, "node2");
        cw.createServiceOnNodes("SvcA", "C:\\svca\\bin\\svca.exe", ClusterWindows.AUTO, new String[] {s_local});
        cw.createServiceCluster("SvcB", "C:\\svcb\\bin\\svcb.exe", ClusterWindows.MANUAL, "user", "pwd", "DOM");
        // Creating SvcA again on node2 is refused with PRKC-1123, and starting it again later with
        // PRKC-1125.
        assertFails("PRKC-1123", () -> cw.createServiceOnNode("SvcA", "x.exe", ClusterWindows.AUTO, "node2"));

        assertTrue(cw.startServiceCluster("SvcA"));
        assertEquals(ClusterWindows.SERVICE_RUNNING, cw.getServiceStateCluster("SvcA"));
        assertTrue(cw.checkServiceRunningOnNodes("SvcA", s_nodes));
        assertFails("PRKC-1125", () -> cw.startServiceOnNode("SvcA", "node2"));

        assertTrue(cw.stopServiceOnNode("SvcA", "node2"));
        assertEquals(ClusterWindows.SERVICE_STOPPED, cw.getServiceStateOnNode("SvcA", "node2"));
        // Running locally and stopped on node2 gives SERVICE_STATE_DIFFERENT, and
        // checkServiceCluster returns false.
        assertEquals(ClusterWindows.SERVICE_STATE_DIFFERENT, cw.getServiceStateOnNodes("SvcA", s_nodes));
        assertTrue(cw.checkServiceStoppedOnNodes("SvcA", new String[] {"node2"}));
        assertFalse(cw.checkServiceCluster("SvcA"));
        assertFalse(cw.stopServiceOnNodes("SvcA", s_nodes));
        assertTrue(cw.checkServiceExistCluster("SvcB"));

        // "\\SVCA\\" matches SvcA's path C:\svca\bin\svca.exe although its case differs, and it
        // does not occur in SvcB's path, so each node lists SvcA alone.
        Map<String, java.util.List<String>> byImage = cw.getServices4ImagePath(s_nodes, "\\SVCA\\");
        assertEquals(Collections.singletonList("SvcA"), byImage.get("node2"));
        assertEquals(Collections.singletonList("SvcA"), byImage.get(s_local));

        cw.deleteServiceCluster("SvcA");
        // SvcB is removed on node2 only; deleting it on both nodes then fails with PRKC-1127, yet
        // SvcB ends up absent everywhere.
        cw.deleteServiceOnNode("SvcB", "node2");
        assertTrue(cw.checkServiceNotExistCluster("SvcA"));
        // Checking a deleted service gives PRKC-1138.
        assertFails("PRKC-1138", () -> cw.checkServiceRunningOnNode("SvcA", "node2"));
        assertFails("PRKC-1127", () -> cw.deleteServiceOnNodes("SvcB", s_nodes, false, false));
        assertTrue(cw.checkServiceNotExistCluster("SvcB"));
    }

    @Test
    public void serviceDependencies() throws Exception
    {
        ClusterWindows cw = new ClusterWindows();
        cw.createServiceCluster("SvcDep", "C:\\dep.exe", ClusterWindows.AUTO);
        // Dependencies are appended in order, A,B and then C; removing A and C leaves B on both
        // nodes.
        cw.createServiceDepOnNodes("SvcDep", new String[] {"A", "B"}, s_nodes);
        cw.createServiceDepCluster("SvcDep", new String[] {"C"});
        assertArrayEquals(new String[] {"A", "B", "C"}, cw.queryServiceDepOnNode("SvcDep", "node2"));

        cw.removeServiceDepCluster("SvcDep", new String[] {"A", "C"});
        Map<String, String[]> deps = cw.queryServiceDepCluster("SvcDep");
        assertArrayEquals(new String[] {"B"}, deps.get("node2"));
        assertArrayEquals(new String[] {"B"}, deps.get(s_local));

        cw.removeServiceDepOnNode("SvcDep", new String[] {"B"}, "node2");
        assertArrayEquals(new String[0], cw.queryServiceDepOnNode("SvcDep", "node2"));
        // Querying a missing service gives PRKN-1022, adding dependencies to it gives PRKC-1124,
        // and removing an empty list gives PRKC-1133.
        assertFails("PRKN-1022", () -> cw.queryServiceDepOnNode("NoSvc", "node2"));
        assertFails("PRKC-1124", () -> cw.createServiceDepOnNodes("NoSvc", new String[] {"A"}, s_nodes));
        assertFails("PRKC-1133", () -> cw.removeServiceDepCluster("SvcDep", new String[0]));
        cw.deleteServiceCluster("SvcDep");
    }

    @Test
    public void batchModeRunsQueuedCallsByExecute() throws Exception
    {
        ClusterWindows blocking = new ClusterWindows();
        // SvcBase is created right away through the blocking instance so the batched dependency
        // call below has a service to attach to.
        blocking.createServiceCluster("SvcBase", "C:\\base.exe", ClusterWindows.AUTO);

        ClusterWindows batch = new ClusterWindows(ClusterWindows.BATCH);
        batch.createRegKeyOnNodes(SOFTWARE, "BatchTest", s_nodes);
        batch.setRegValueOnNodes(SOFTWARE + "\\BatchTest", "v", "batched", s_nodes);
        batch.createServiceOnNodes("SvcBatch", "C:\\batch.exe", ClusterWindows.AUTO, s_nodes);
        batch.startServiceOnNodes("SvcBatch", s_nodes);
        batch.createServiceDepOnNodes("SvcBase", new String[] {"SvcX"}, s_nodes);
        // The batched calls are queued until this point; afterwards every node has the value and
        // SvcBatch running, which the blocking instance reads back.
        batch.execute();

        for (String node : s_nodes)
        {
            assertEquals("batched", blocking.getRegStringDataOnNode(SOFTWARE + "\\BatchTest", "v", node));
            assertEquals(ClusterWindows.SERVICE_RUNNING, blocking.getServiceStateOnNode("SvcBatch", node));
        }
        assertEquals(Arrays.asList("SvcX"), Arrays.asList(blocking.queryServiceDepOnNode("SvcBase", "node2")));
        blocking.stopServiceCluster("SvcBatch");
        blocking.deleteServiceCluster("SvcBatch");
        blocking.deleteServiceCluster("SvcBase");
        blocking.deleteRegRecursiveOnNodes(SOFTWARE + "\\BatchTest", s_nodes);
    }
}
