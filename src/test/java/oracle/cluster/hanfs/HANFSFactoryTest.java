/*
 * Exercises HANFSFactory on a two-node cluster named through srvm.nodes. It covers the HAVIP life
 * cycle (creation, lookup, start, relocation, modification and removal), export file systems
 * started and stopped together with their HAVIP, mounts running on both nodes, duplicate creation,
 * and upgrading an export's version. Each test uses its own t6 names and 127.6.0.x addresses and
 * removes what it creates.
 */
package oracle.cluster.hanfs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import oracle.cluster.nodeapps.Network;
import oracle.cluster.server.Node;
import oracle.cluster.util.AlreadyExistsException;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.AlreadyStoppedException;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.nodeapps.VIPAddress;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class HANFSFactoryTest
{
    private static final Node N1 = new Node("hn1");
    private static final Node N2 = new Node("hn2");
    private static String s_nodes;
    private static HANFSFactory s_factory;

    @BeforeClass
    public static void setUp() throws Exception
    {
        // Expected messages are compared as English text.
        Locale.setDefault(Locale.ENGLISH);
        // Saved so tearDown can restore the caller's node list, or clear it if it was unset.
        s_nodes = System.getProperty("srvm.nodes");
        System.setProperty("srvm.nodes", "hn1,hn2");
        s_factory = HANFSFactory.getInstance();
    }

    @AfterClass
    public static void tearDown()
    {
        if (s_nodes == null)
            System.clearProperty("srvm.nodes");
        else
            System.setProperty("srvm.nodes", s_nodes);
    }

    /** A HAVIP of the name at the loopback address, its reachability unchecked. */
    private static HAVIP havip(String name, String address, String homeNode) throws Exception
    {
        return s_factory.createHAVIP(new VIPAddress(address), name, 1, "255.0.0.0", null, null, "test", true, homeNode);
    }

    @Test
    public void havipLifeCycle() throws Exception
    {
        try
        {
            // This call leaves out the final two arguments that havip passes, and the loopback
            // address answers, so creation is refused with PRCR-1300.
            s_factory.createHAVIP(new VIPAddress("127.0.0.1"), "t6vip1", 1, "255.0.0.0", null, null, "in use");
            fail("created at an address in use");
        }
        catch (HAVIPException e)
        {
            assertEquals("PRCR-1300: Address 127.0.0.1 is in use: a host answers at it", e.getMessage());
        }
        HAVIP vip = havip("t6vip1", "127.6.0.1", "hn1");
        assertEquals("127.6.0.1", s_factory.getHAVIP("t6vip1").address().getHostAddress());
        assertEquals("hn1", s_factory.getHAVIPbyAddress("127.6.0.1").getHomeNode());
        vip.start();
        assertEquals(N1, vip.runningNode());
        // With two nodes, relocating away from hn1 is expected to land on hn2.
        vip.relocate(false);
        assertEquals(N2, vip.runningNode());
        // Address, network number and description change while the VIP runs, and it is still
        // running afterwards, as the remove check below shows.
        vip.modify(new VIPAddress("127.6.0.2"), new Network(2), "moved", true);
        assertEquals("127.6.0.2", vip.address().getHostAddress());
        assertEquals(2, vip.network().getNumber());
        assertEquals("moved", vip.getDescription());
        try
        {
            // Unforced removal of a running VIP throws AlreadyRunningException and leaves it
            // running; forced removal then succeeds.
            vip.remove(false);
            fail("removed while running");
        }
        catch (AlreadyRunningException e)
        {
            assertTrue(vip.isRunning());
        }
        vip.remove(true);
        try
        {
            s_factory.getHAVIP("t6vip1");
            fail("found after removal");
        }
        catch (NotExistsException e)
        {
            // The resource name wraps the VIP name as ora.<name>.havip, so t6vip1 gives
            // ora.t6vip1.havip.
            assertEquals("PRCR-1101: Resource ora.t6vip1.havip is not registered with the cluster", e.getMessage());
        }
    }

    @Test
    public void exportOnHavip() throws Exception
    {
        HAVIP vip = havip("t6vip2", "127.6.0.3", "hn2");
        // The export is tied to HAVIP t6vip2, so getExportFSs for that name lists it.
        ExportFS export = s_factory.createExportFS("t6vip2", "t6exp2", "/export/t6", "*", "rw", null);
        List<ExportFS> exports = s_factory.getExportFSs("t6vip2");
        assertEquals(1, exports.size());
        assertEquals("/export/t6", exports.get(0).getExportPath());
        // Starting the exports for the HAVIP also starts the VIP, on its home node hn2.
        s_factory.startExportFSforHAVIP("t6vip2");
        assertTrue(export.isRunning(N2));
        assertEquals(N2, vip.runningNode());
        try
        {
            s_factory.startExportFSforHAVIP("t6vip2");
            fail("started twice");
        }
        catch (AlreadyRunningException e)
        {
            // all running already
        }
        s_factory.stopExportFSforHAVIP("t6vip2", false);
        // Stopping through the HAVIP stops both the export and the VIP.
        assertFalse(export.isRunning() || vip.isRunning());
        try
        {
            s_factory.stopExportFSforHAVIP("t6vip2", false);
            fail("stopped twice");
        }
        catch (AlreadyStoppedException e)
        {
            // all stopped already
        }
        ExportFSArgs args = new ExportFSArgs();
        args.setExportOptions(" ro ");
        // Only the options are set in args, so modify stores them trimmed and leaves the clients
        // at *.
        export.modify(args);
        assertEquals("ro", export.getExportOptions());
        assertEquals("*", export.getExportClients());
        // Both are stopped at this point, so unforced removal is enough.
        export.remove(false);
        vip.remove(false);
    }

    @Test
    public void mountOnBothNodes() throws Exception
    {
        MountFSArgs args = new MountFSArgs();
        args.setMountFSName("t6mnt");
        args.setMountPointPath("/mnt/t6");
        args.setExportServer("127.6.0.4");
        args.setExportPath("/export/t6");
        MountFS mount = s_factory.createMountFS(args);
        // A mount is found by its mount point path through getMountFS and by its name through
        // getMountFSbyName.
        assertEquals("t6mnt", s_factory.getMountFS("/mnt/t6").getMountFSName());
        assertEquals("/mnt/t6", s_factory.getMountFSbyName("t6mnt").getMountPointPath());
        mount.start(Arrays.asList(N1, N2));
        assertTrue(mount.isRunning(N1) && mount.isRunning(N2));
        MountFSArgs change = new MountFSArgs();
        change.setMountOptions("ro");
        change.setUser("grid");
        // change sets only the options and the user, so the export server given at creation is
        // kept.
        mount.modifyMountFS(change);
        assertEquals("ro", mount.getMountOptions());
        assertEquals(Arrays.asList("grid"), mount.getUsers());
        assertEquals("127.6.0.4", mount.getExportServer());
        // Forced removal, since the mount is still running on both nodes.
        mount.remove(true);
        try
        {
            s_factory.getMountFS("/mnt/t6");
            fail("found after removal");
        }
        catch (NotExistsException e)
        {
            // removed
        }
    }

    @Test
    public void createTwice() throws Exception
    {
        HAVIP vip = havip("t6vip3", "127.6.0.5", null);
        try
        {
            // A different address does not help: reusing the name is refused with PRCR-1102.
            havip("t6vip3", "127.6.0.6", null);
            fail("created twice");
        }
        catch (AlreadyExistsException e)
        {
            assertEquals("PRCR-1102: Resource ora.t6vip3.havip is already registered with the cluster", e.getMessage());
        }
        vip.remove(false);
    }

    @Test
    public void upgradeExport() throws Exception
    {
        // No HAVIP is named, and the export starts at 12.1.0.1.0, so the upgrade has a version to
        // raise.
        ExportFS export = s_factory.createExportFS(null, "t6exp5", "/export/t6u", "*", "", new Version("12.1.0.1.0"));
        // The upgrade is expected to move the export to 12.1.0.2.0.
        s_factory.upgradeExportFS12101To12102LastPhase();
        assertEquals("12.1.0.2.0", export.version().toString());
        export.remove(false);
    }
}
