/*
 * Tests ClusterWindows node utilities across the local node and node2, as ClusterWindowsTest sets
 * them up once per class: environment PATH, OCX registration, services across a reboot, file
 * permissions, and state read through registry and drive queries. Each test makes a fresh
 * ClusterWindows and checks both results and refusals, matching refusals by their message prefix.
 * Node2's files live under the class-wide folder that srvm.noderoot names.
 */
package oracle.ops.mgmt.cluster;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.util.HashMap;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The node utilities of ClusterWindows on the local node and node2.
 */
public class ClusterWindowsUtilTest
{
    /**
     * Kept for the whole class because srvm.noderoot points at it; the OCX test puts node2's copy
     * of a file under its node2 folder.
     */
    @ClassRule
    public static TemporaryFolder s_root = new TemporaryFolder();

    /**
     * A new folder for each test, used for homes, staging directories and local files.
     */
    @Rule
    public TemporaryFolder m_folder = new TemporaryFolder();

    private static String[] s_nodes;

    /**
     * Runs once before any test, so the two nodes and the node-root property hold for every test
     * here.
     */
    @BeforeClass
    public static void twoNodes()
    {
        ClusterWindowsTest.twoWindowsNodes();
        System.setProperty("srvm.noderoot", s_root.getRoot().getPath());
        s_nodes = ClusterWindowsTest.s_nodes;
    }

    /**
     * Passes only when the call throws one of the two exception types with a message starting with
     * the prefix. The AssertionError from fail is not caught, so a call that succeeds fails the
     * test; any other exception type propagates. The message doubles as the assertion text, so a
     * wrong prefix shows the actual message.
     */
    private static void assertRefused(String prefix, ClusterWindowsTest.Call call) throws Exception
    {
        try
        {
            call.call();
            fail("no error");
        }
        catch (ClusterException | RemoteFileOperationException e)
        {
            assertTrue(e.getMessage(), e.getMessage().startsWith(prefix));
        }
    }

    @Test
    public void updatedEnvironmentShowsInPath() throws Exception
    {
        String home = m_folder.getRoot().getPath();
        ClusterWindows cw = new ClusterWindows();
        cw.updateEnv(s_nodes, home);
        HashMap<String, String> path = cw.getEnvironmentVariable(s_nodes, "PATH", home, false);
        assertTrue(path.get("node2").startsWith(home + "\\bin;"));
        assertTrue(path.get(s_local()).startsWith(home + "\\bin;"));
        // A variable set on neither node is refused rather than giving empty values.
        assertRefused("PRKC-1160", () -> cw.getEnvironmentVariable(s_nodes, "NO_SUCH_VARIABLE_X", home, false));
    }

    private static String s_local()
    {
        return ClusterWindowsTest.s_local;
    }

    @Test
    public void ocxIsRegisteredWhereItExists() throws Exception
    {
        File bin = m_folder.newFolder("home", "bin");
        new File(bin, "x.ocx").createNewFile();
        // Node2's copy sits under the node root's node2 folder, followed by the full local path of
        // bin.
        File node2Bin = new File(new File(s_root.getRoot(), "node2"), bin.getPath());
        node2Bin.mkdirs();
        new File(node2Bin, "x.ocx").createNewFile();

        ClusterWindows cw = new ClusterWindows();
        cw.registerOCX(s_nodes, "x.ocx", null, true, bin.getPath());
        // y.dll exists on no node, and the message names the local node as the failed one.
        assertRefused("PRKC-1095: Registering the OCX or DLL file failed on nodes " + s_local(),
                () -> cw.registerOCX(new String[] {s_local()}, "y.dll", null, true, bin.getPath()));
        assertRefused("PRKC-1097", () -> cw.registerOCX(s_nodes, "x.exe", null, true, bin.getPath()));
    }

    @Test
    public void rebootRestartsOnlyAutomaticServices() throws Exception
    {
        ClusterWindows cw = new ClusterWindows();
        cw.createServiceOnNode("SvcAuto", "auto.exe", ClusterWindows.AUTO, "node2");
        cw.createServiceOnNode("SvcManual", "manual.exe", ClusterWindows.MANUAL, "node2");
        // Starting the manual service first shows that the reboot stops it rather than merely
        // leaving it stopped.
        cw.startServiceOnNode("SvcManual", "node2");
        cw.rebootNode(new String[] {"node2"}, m_folder.getRoot().getPath());
        assertTrue(cw.checkServiceRunningOnNode("SvcAuto", "node2"));
        assertTrue(cw.checkServiceStoppedOnNode("SvcManual", "node2"));
        cw.deleteServiceOnNode("SvcAuto", "node2");
        cw.deleteServiceOnNode("SvcManual", "node2");
    }

    @Test
    public void permissionsAreSetOnExistingFilesOnly() throws Exception
    {
        File file = m_folder.newFile("acl.txt");
        ClusterWindows cw = new ClusterWindows();
        cw.setPermissions(file.getPath(), false);
        assertRefused("PRKC-1131", () -> cw.setPermissions(new File(m_folder.getRoot(), "none").getPath(), false));
        // The node-list form with true is refused even though the file exists locally.
        assertRefused("PRKC-1132", () -> cw.setPermissions(s_nodes, file.getPath(), true));
    }

    @Test
    public void nodeStateIsReadThroughTheRemoteExecutionService() throws Exception
    {
        String dir = m_folder.newFolder("stage").getPath();
        ClusterWindows cw = new ClusterWindows();
        String[] free = cw.getAvailableDriveLetters(s_nodes, dir);
        // Twenty-five of the 26 letters are free on these nodes, and C: is the one in use.
        assertEquals(25, free.length);
        assertFalse(java.util.Arrays.asList(free).contains("C:"));

        assertEquals("WORKGROUP", cw.getWindowsDomain(s_nodes, dir).get("node2"));

        cw.createRegKeyOnNodes(ClusterWindowsTest.SOFTWARE, "Home", s_nodes);
        // As a Java literal this stores \\.\C:\app, which resolves on node2 against the stage
        // directory to C:\app\stage.
        cw.setRegValueOnNodes(ClusterWindowsTest.SOFTWARE + "\\Home", "path", "\\\\.\\C:\\app", s_nodes);
        HashMap<String, String> resolved = cw.resolvePath(s_nodes, ClusterWindowsTest.SOFTWARE + "\\Home\\path", dir);
        assertEquals("C:\\app\\stage", resolved.get("node2"));
        assertRefused("PRKC-1167", () -> cw.resolvePath(s_nodes, ClusterWindowsTest.SOFTWARE + "\\Home\\none", dir));
        cw.deleteRegRecursiveOnNodes(ClusterWindowsTest.SOFTWARE + "\\Home", s_nodes);
        assertRefused("PRKC-1153", () -> cw.getAvailableDriveLetters(new String[] {"node9"}, dir));
    }

    @Test
    public void serviceNamesByVersion() throws Exception
    {
        assertEquals("OracleCRService", ClusterWindows.getCRServiceName(new Version()));
        assertRefused("PRKC-1049: The cluster service is not available for version 9.2.0.1",
                () -> ClusterWindows.getCRServiceName(new Version("9.2.0.1")));
        assertArrayEquals(new String[] {"OracleCMService9i", "OracleCSService"},
                new String[] {ClusterWindows.getClusterServiceName(new Version("9.2")),
                        ClusterWindows.getClusterServiceName(new Version())});
    }
}
