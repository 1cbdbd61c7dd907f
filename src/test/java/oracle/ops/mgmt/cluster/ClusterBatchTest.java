/*
 * Uses ClusterWindowsTest's two-node setup and a class-wide root folder under which node2's files
 * live. onNode2 maps each local path to its node2 copy so the two can be checked side by side.
 * Jobs are queued on a ClusterBatch and take effect at execute, and the folder test reuses one
 * batch over several execute calls. The listener and daemon are shell scripts that record their
 * arguments and working directory.
 */
package oracle.ops.mgmt.cluster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * File, folder and listener jobs queued on ClusterBatch for the local node and node2.
 */
public class ClusterBatchTest
{
    /**
     * One node root for the whole class; m_folder is a new folder for each test.
     */
    @ClassRule
    public static TemporaryFolder s_root = new TemporaryFolder();

    @Rule
    public TemporaryFolder m_folder = new TemporaryFolder();

    @BeforeClass
    public static void twoNodes()
    {
        // Sets the windows platform, English locale and node list first, then roots node2's files
        // in s_root.
        ClusterWindowsTest.twoWindowsNodes();
        System.setProperty("srvm.noderoot", s_root.getRoot().getPath());
    }

    /** The file at the path on node2. */
    private static File onNode2(File file)
    {
        // An absolute path is appended to the node2 folder: /t/a.txt maps to <root>/node2/t/a.txt.
        return new File(new File(s_root.getRoot(), "node2"), file.getPath());
    }

    @Test
    public void filesAreCopiedToTheNodes() throws Exception
    {
        File src = m_folder.newFile("src.txt");
        Files.write(src.toPath(), "data".getBytes());
        File dest = new File(m_folder.getRoot(), "dest.txt");

        ClusterBatch batch = new ClusterBatch();
        batch.copyFileCluster(src.getPath());
        // The destination list includes the local node, so dest is written locally as well as on
        // node2.
        batch.copyFileToNodes(src.getPath(), ClusterWindowsTest.s_nodes, dest.getPath());
        batch.execute();

        assertEquals("data", new String(Files.readAllBytes(onNode2(src).toPath())));
        assertEquals("data", new String(Files.readAllBytes(onNode2(dest).toPath())));
        assertEquals("data", new String(Files.readAllBytes(dest.toPath())));
    }

    @Test
    public void foldersAreCreatedAndRemovedWithOrWithoutTheirContents() throws Exception
    {
        File dir = new File(m_folder.getRoot(), "a/b");
        ClusterBatch batch = new ClusterBatch();
        batch.createDirCluster(dir.getPath());
        batch.execute();
        assertTrue(dir.isDirectory() && onNode2(dir).isDirectory());

        // A file in node2's copy makes removeDirectoryFromCluster remove only the empty local
        // folder; removeDirFromNode then removes node2's copy with its contents.
        Files.write(new File(onNode2(dir), "f").toPath(), "x".getBytes());
        batch.removeDirectoryFromCluster(dir.getPath());
        batch.execute();
        assertFalse(dir.exists());
        assertTrue(onNode2(dir).exists());

        batch.removeDirFromNode("node2", dir.getPath());
        batch.execute();
        assertFalse(onNode2(dir).exists());

        // execute waits for both removals on each node, the empty folder first, then the full one
        File empty = new File(m_folder.getRoot(), "empty");
        File full = new File(m_folder.getRoot(), "full");
        batch.createDirCluster(empty.getPath());
        batch.createDirCluster(full.getPath());
        batch.execute();
        // 300 files go into each copy of full.
        for (int i = 0; i < 300; i++)
        {
            Files.write(new File(full, "f" + i).toPath(), "x".getBytes());
            Files.write(new File(onNode2(full), "f" + i).toPath(), "x".getBytes());
        }
        // A fresh batch holds only the two removals.
        batch = new ClusterBatch();
        batch.removeDirectory(ClusterWindowsTest.s_nodes, empty.getPath());
        batch.removeDirFromNodes(ClusterWindowsTest.s_nodes, full.getPath());
        batch.execute();
        assertFalse(empty.exists() || onNode2(empty).exists() || full.exists() || onNode2(full).exists());
    }

    @Test
    public void filesAreMovedAndLinkedOnANode() throws Exception
    {
        File src = m_folder.newFile("move.txt");
        File moved = new File(m_folder.getRoot(), "moved.txt");
        File link = new File(m_folder.getRoot(), "link.txt");
        ClusterBatch batch = new ClusterBatch();
        // The copy goes to node2 only, the move happens on node2, and the link, with no node
        // given, is made locally.
        batch.copyFileToNodes(src.getPath(), new String[] {"node2"});
        batch.moveFilesOnNode("node2", src.getPath(), moved.getPath());
        batch.linkFilesOnNode(src.getPath(), link.getPath());
        batch.execute();

        assertFalse(onNode2(src).exists());
        assertTrue(onNode2(moved).exists());
        assertEquals(src.toPath(), Files.readSymbolicLink(link.toPath()));
    }

    @Test
    public void listenerAndDaemonStartOnEachNode() throws Exception
    {
        File home = m_folder.newFolder("home");
        File bin = m_folder.newFolder("bin");
        File lsnrctl = new File(bin, "lsnrctl");
        // lsnrctl appends "$1 $2 $(pwd)" to $ORACLE_HOME/ran; the expected lines show it called
        // with start LISTENER and home as ORACLE_HOME, once per node, both into the same file.
        Files.write(lsnrctl.toPath(), "#!/bin/sh\necho \"$1 $2 $(pwd)\" >> \"$ORACLE_HOME/ran\"\n".getBytes());
        lsnrctl.setExecutable(true);
        File opsmd = new File(bin, "opsmd");
        // opsmd appends its working directory to bin/opsmd.ran, named from $0.
        Files.write(opsmd.toPath(), "#!/bin/sh\npwd >> \"$0.ran\"\n".getBytes());
        opsmd.setExecutable(true);

        ClusterBatch batch = new ClusterBatch();
        batch.startListener(ClusterWindowsTest.s_nodes, "LISTENER", home.getPath(), bin.getPath());
        batch.startOPSMDaemonCluster(bin.getPath());
        batch.execute();

        List<String> ran = Files.readAllLines(new File(home, "ran").toPath());
        // Sorted because the order the nodes write in is not fixed.
        ran.sort(null);
        File node2 = new File(s_root.getRoot(), "node2");
        // Canonical paths are used so they compare equal to what pwd prints, one for the local
        // working directory and one for node2's folder.
        List<String> pwds = Arrays.asList(new File(".").getCanonicalFile().getPath(), node2.getCanonicalPath());
        pwds.sort(null);
        assertEquals(Arrays.asList("start LISTENER " + pwds.get(0), "start LISTENER " + pwds.get(1)), ran);

        // the daemon is not waited for
        File daemonRan = new File(bin, "opsmd.ran");
        // Polls up to 100 times at 100 ms, about 10 s, until both nodes have written a line.
        for (int i = 0; i < 100 && (!daemonRan.exists() || Files.readAllLines(daemonRan.toPath()).size() < 2); i++)
            Thread.sleep(100);
        List<String> daemonPwds = Files.readAllLines(daemonRan.toPath());
        daemonPwds.sort(null);
        assertEquals(pwds, daemonPwds);
    }
}
