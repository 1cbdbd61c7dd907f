/*
 * Verifies that methods registered with InterruptHandler run when the JVM exits. It launches this
 * class's main in a child JVM with the same classpath and checks for the marker file that main's
 * handler writes. The number of extra arguments picks the scenario: none keeps the registrations,
 * one unregisters them, and two unregisters and then registers mark again.
 */
package oracle.cluster.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class InterruptHandlerTest
{
    @Rule
    public TemporaryFolder m_folder = new TemporaryFolder();

    /**
     * The method the child JVM registers; it runs on a new instance at exit.
     */
    public static class Marker
    {
        public void mark(String path) throws Exception
        {
            // The written file is the only sign the parent can see that the handler ran.
            Files.write(Paths.get(path), "exited".getBytes());
        }

        public void fail()
        {
            throw new IllegalStateException("handler failed");
        }
    }

    /**
     * Child JVM: registers Marker.fail and Marker.mark for the file given, unregisters when asked,
     * registers Marker.mark again when asked, and exits.
     */
    public static void main(String[] args) throws Exception
    {
        InterruptHandler handler = new InterruptHandler();
        // Registered before mark, so a throwing handler comes first; the test still expects mark
        // to write its file.
        handler.registerInterruptHandler(Marker.class.getMethod("fail"), null);
        handler.registerInterruptHandler(Marker.class.getMethod("mark", String.class),
                Collections.<Object>singletonList(args[0]));
        if (args.length > 1)
            handler.unRegisterInterruptHandler();
        if (args.length > 2)
            handler.registerInterruptHandler(Marker.class.getMethod("mark", String.class),
                    Collections.<Object>singletonList(args[0]));
        System.exit(0);
    }

    private File runChild(String... args) throws Exception
    {
        // Each scenario gets its own file name from its argument count, so one run cannot see
        // another run's marker.
        File marker = new File(m_folder.getRoot(), "marker" + args.length);
        String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
        String[] cmd = new String[] {java, "-cp", System.getProperty("java.class.path"), getClass().getName(),
                marker.getPath()};
        String[] all = Arrays.copyOf(cmd, cmd.length + args.length);
        System.arraycopy(args, 0, all, cmd.length, args.length);
        // inheritIO passes the child's output to this console, and a non-zero exit code fails the
        // test before the file is checked.
        assertEquals(0, new ProcessBuilder(all).inheritIO().start().waitFor());
        return marker;
    }

    @Test
    public void registeredMethodRunsAtExitUnlessUnregistered() throws Exception
    {
        // Marker.fail runs first and throws; Marker.mark still runs
        assertTrue(runChild().exists());
        assertFalse(runChild("unregister").exists());
        assertTrue(runChild("unregister", "register").exists());
    }
}
