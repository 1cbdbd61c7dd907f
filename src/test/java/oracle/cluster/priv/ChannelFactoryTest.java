/*
 * Tests ChannelFactory running commands on two hosts, the local node and host2, with the unix
 * platform. setUp saves the system properties and points srvm.noderoot at a temporary folder. It
 * sets account passwords through srvm.accounts and creates empty executable sudo files on both
 * hosts and su on host2 through NativeSystem.getFile. failure runs a call that has to throw,
 * checks the exception's class and returns its message. The tests cover argument passing, sudo
 * with right and wrong passwords, the root password and sudo checks, timeouts, listener order, and
 * a child JVM started with the windows platform.
 */
package oracle.cluster.priv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import oracle.cluster.install.ConfigurationSetup.ConfigMethod;
import oracle.cluster.install.UserInfo;
import oracle.cluster.resources.PrCzMsgID;
import oracle.cluster.util.CompositeOperationException;
import oracle.ops.mgmt.command.CommandResult;
import oracle.ops.mgmt.nativesystem.NativeResult;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nls.MessageBundle;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ChannelFactoryTest
{
    @ClassRule
    public static TemporaryFolder s_folder = new TemporaryFolder();

    /**
     * Resolved when the class loads, before setUp changes any property.
     */
    private static final String LOCAL = NativeSystem.getLocalNode();
    private static final String[] HOSTS = {LOCAL, "host2"};
    private static final UserInfo GRID = new UserInfo("grid", "gridpw");
    /**
     * A copy of every system property, set back whole in tearDown so that each srvm key set here
     * is undone.
     */
    private static Properties s_saved;
    private static String s_sudo;

    @FunctionalInterface
    private interface Call
    {
        void run() throws Exception;
    }

    @BeforeClass
    public static void setUp() throws Exception
    {
        s_saved = (Properties) System.getProperties().clone();
        System.setProperty("srvm.platform", "unix");
        System.setProperty("srvm.nodes", LOCAL + ",host2");
        System.setProperty("srvm.noderoot", s_folder.getRoot().getPath());
        // grid's password is gridpw everywhere except host2, where it is "other"; GRID carries
        // gridpw, so running as grid fails only on host2.
        System.setProperty("srvm.accounts", "root:rootpw,grid:gridpw,host2/grid:other");
        // The same sudo path is mapped to a per-host file by NativeSystem.getFile.
        s_sudo = new File(s_folder.getRoot(), "bin/sudo").getPath();
        for (File file : new File[] {NativeSystem.getFile(LOCAL, s_sudo), NativeSystem.getFile("host2", s_sudo),
                NativeSystem.getFile("host2", "/bin/su")})
        {
            file.getParentFile().mkdirs();
            // createNewFile returns false for a file that already exists, so each file has to be
            // new and made executable.
            assertTrue(file.createNewFile() && file.setExecutable(true));
        }
    }

    @AfterClass
    public static void tearDown()
    {
        System.setProperties(s_saved);
    }

    /**
     * A call that returns normally reaches fail, whose AssertionError is not caught; the return
     * after it only satisfies the compiler.
     */
    private static String failure(Class<? extends Exception> type, Call call) throws Exception
    {
        try
        {
            call.run();
        }
        catch (Exception e)
        {
            // The assert message is the exception's toString, so a wrong type shows the actual
            // exception.
            assertEquals(e.toString(), type, e.getClass());
            return e.getMessage();
        }
        fail("no failure");
        return null;
    }

    @Test
    public void echoWithArgumentsRunsOnBothHosts() throws Exception
    {
        // The output "a  b it's" shows each argument arrives intact, keeping its double space and
        // quote, joined by single spaces.
        Map<String, CommandResult> results = ChannelFactory.getInstance().executeCommand(HOSTS, "echo",
                null, new String[] {"a  b", "it's"}, GRID, 10);
        assertEquals(2, results.size());
        for (String host : HOSTS)
            assertArrayEquals(new String[] {"a  b it's"}, ((NativeResult) results.get(host)).getOutputString());
    }

    @Test
    public void sudoRunsWithTheRightPasswordAndFailsOnTheHostWithAWrongOne() throws Exception
    {
        ChannelFactory channel = ChannelFactory.getInstance();
        // Run through sudo, $USER expands to root on the local host.
        Map<String, CommandResult> results = channel.executeCommand(new String[] {LOCAL}, "echo $USER",
                ConfigMethod.SUDO, s_sudo, GRID, 10);
        assertArrayEquals(new String[] {"root"}, ((NativeResult) results.get(LOCAL)).getOutputString());
        // With both hosts, host2's wrong grid password fails the whole call, and the message names
        // host2 but not the local host.
        String message = failure(CompositeOperationException.class,
                () -> channel.executeCommand(HOSTS, "true", ConfigMethod.SUDO, s_sudo, GRID, 10));
        assertTrue(message, message.contains("host2") && message.contains("incorrect password"));
        assertFalse(message, message.contains(LOCAL));
    }

    @Test
    public void wrongRootPasswordFails() throws Exception
    {
        String[] host2 = {"host2"};
        // rootpw matches the root entry in srvm.accounts, so only the second call fails.
        ChannelFactory.getInstance().checkRootPassword(host2, "rootpw", 10);
        String message = failure(ChannelException.class,
                () -> ChannelFactory.getInstance().checkRootPassword(host2, "bad", 10));
        assertTrue(message, message.contains("Authentication failure"));
    }

    @Test
    public void missingSudoFails() throws Exception
    {
        // s_sudo exists on both hosts; with an x appended it exists on neither, so the message
        // names both.
        ChannelFactory.getInstance().checkSudoExistence(HOSTS, s_sudo, "grid", "gridpw");
        String message = failure(ChannelException.class,
                () -> ChannelFactory.getInstance().checkSudoExistence(HOSTS, s_sudo + "x", "grid", "gridpw"));
        assertTrue(message, message.contains(LOCAL) && message.contains("host2"));
    }

    @Test
    public void commandPastItsTimeoutIsStopped() throws Exception
    {
        long start = System.nanoTime();
        // A one-second timeout on sleep 30: the message gives "1 seconds", and finishing in under
        // 10 s (10_000_000_000 ns) shows the command was stopped rather than waited for.
        String message = failure(ChannelException.class,
                () -> ChannelFactory.getInstance().executeCommand(new String[] {LOCAL}, "sleep 30", GRID, 1));
        assertTrue(message, message.contains("1 seconds"));
        assertTrue(System.nanoTime() - start < 10_000_000_000L);
    }

    @Test
    public void listenerHearsEveryHost() throws Exception
    {
        List<String> heard = new ArrayList<String>();
        // The expected list shows each host started and ended before the next one starts, in HOSTS
        // order.
        ChannelFactory.getInstance().executeCommand(HOSTS, "true", GRID, 10, new ChannelProgressListener()
        {
            public void hostStarted(String host)
            {
                heard.add("start " + host);
            }

            public void hostEnded(String host, CommandResult result)
            {
                heard.add("end " + host);
            }
        });
        assertEquals(List.of("start " + LOCAL, "end " + LOCAL, "start host2", "end host2"), heard);
    }

    /**
     * Child JVM: asks for the channel and prints the message of the failure.
     */
    public static void main(String[] args)
    {
        try
        {
            // With srvm.platform set to windows, getInstance throws; the message is printed
            // without a newline so the parent can compare the exact text.
            ChannelFactory.getInstance();
        }
        catch (ChannelException e)
        {
            System.out.print(e.getMessage());
        }
    }

    @Test
    public void windowsPlatformIsRefused() throws Exception
    {
        String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
        // A child JVM gets the windows platform without touching this JVM's unix settings; stderr
        // is merged so any stack trace would spoil the output comparison.
        Process child = new ProcessBuilder(java, "-Dsrvm.platform=windows", "-cp", System.getProperty("java.class.path"),
                getClass().getName()).redirectErrorStream(true).start();
        String output = new String(child.getInputStream().readAllBytes());
        // main catches the ChannelException, so the child exits with 0.
        assertEquals(0, child.waitFor());
        assertEquals(MessageBundle.getMessage(PrCzMsgID.INVALID_PLATFORM, true), output);
    }
}
