/*
 * Stand-in for the Unix operating system of the cluster's nodes: runs programs on the nodes as
 * processes of this machine and does the privilege step of su, sudo and pbrun itself, against
 * the accounts of the system property srvm.accounts. The sudo credentials each user has cached
 * on a node are kept in memory for the life of the JVM.
 */
package oracle.ops.mgmt.nativesystem;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * The Unix system of the nodes (stand-in). The accounts of the nodes are those of the system
 * property srvm.accounts, read at each call: comma-separated entries user:password, which hold on
 * every node, or node/user:password, which hold on that node only and come first there. The tools
 * su, sudo and pbrun are known by their file name; each must be an executable file on the node,
 * reads the password from the first line of standard input, checks it against the node's accounts
 * and runs the rest of its command line as a plain process of this machine, with USER and LOGNAME
 * naming the user it runs as.
 */
public class UnixSystem extends NativeSystem
{
    private static final String SHELL = "/bin/sh";

    /** node/user of each sudo credential cached. */
    private static final Set<String> s_sudoCache = new HashSet<String>();

    @Override
    public boolean isUnixSystem()
    {
        return true;
    }

    /**
     * Runs a program on a node as a user, the way a shell of that user there would, and waits for
     * it.
     *
     * @param node the node
     * @param user the user the program runs as
     * @param command the program and its arguments
     * @param input the text on standard input
     * @param timeout the seconds the program may run; 0 or less for no limit
     * @return the result: success for exit status 0, the exit status as operating system error
     *         code and the output lines (standard error joined)
     * @throws NativeException when the node is not in the cluster, su, sudo or pbrun is missing or
     *         refuses, the program cannot start or the timeout passed (code 62; the program is
     *         stopped)
     */
    public NativeResult run(String node, String user, List<String> command, String input, int timeout)
            throws NativeException
    {
        String name = resolveNode(node);
        List<String> cmd = new ArrayList<String>(command);
        String tool = new File(cmd.get(0)).getName();
        if (tool.equals("su") || tool.equals("sudo") || tool.equals("pbrun"))
        {
            File file = getFile(node, cmd.get(0));
            if (!file.isFile())
                throw new NativeException(2, cmd.get(0) + ": No such file or directory");
            if (!file.canExecute())
                throw new NativeException(13, cmd.get(0) + ": Permission denied");
            cmd.remove(0);
            String[] lines = input.split("\n", 2);
            String password = lines[0];
            String rest = lines.length > 1 ? lines[1] : "";
            if (tool.equals("sudo"))
            {
                boolean stdin = cmd.remove("-S");
                boolean kill = cmd.remove("-k");
                String key = name + "/" + user;
                synchronized (s_sudoCache)
                {
                    if (cmd.isEmpty() && kill)
                    {
                        s_sudoCache.remove(key);
                        return result(name, 0, "");
                    }
                    // Cached credentials here last for the life of the JVM, while sudo itself lets
                    // them lapse after its timeout and asks for the password again.
                    if (kill || !s_sudoCache.contains(key))
                    {
                        if (!stdin)
                            throw new NativeException(1, "sudo: a terminal is required to read the password");
                        checkPassword(name, user, password, "sudo: 1 incorrect password attempt");
                        if (!kill)
                            s_sudoCache.add(key);
                        input = rest;
                    }
                }
                user = "root";
            }
            else if (tool.equals("pbrun"))
            {
                checkPassword(name, user, password, "pbrun: Authentication failed");
                input = rest;
                user = "root";
            }
            else
            {
                cmd.remove("-");
                int c = cmd.indexOf("-c");
                String target = c != 0 && !cmd.isEmpty() ? cmd.get(0) : "root";
                checkPassword(name, target, password, "su: Authentication failure");
                cmd = c < 0 ? Arrays.asList(SHELL) : Arrays.asList(SHELL, "-c", cmd.get(c + 1));
                input = rest;
                user = target;
            }
        }
        return exec(node, name, user, cmd, input, timeout);
    }

    private static NativeResult exec(String node, String name, String user, List<String> cmd, String input, int timeout)
            throws NativeException
    {
        ProcessBuilder builder = processOn(node, cmd);
        // Only USER and LOGNAME name the target user in this stub; the process still runs under
        // this JVM's own account, unlike real su and sudo, which run the program as that user.
        builder.environment().put("USER", user);
        builder.environment().put("LOGNAME", user);
        Process process;
        try
        {
            process = builder.start();
        }
        catch (IOException e)
        {
            throw new NativeException(2, cmd.get(0) + ": " + e.getMessage());
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        Thread reader = new Thread(() -> copy(process.getInputStream(), output));
        reader.start();
        try (OutputStream in = process.getOutputStream())
        {
            in.write(input.getBytes(StandardCharsets.UTF_8));
        }
        catch (IOException e)
        {
            // the program ended without reading its input
        }
        try
        {
            if (timeout <= 0)
                process.waitFor();
            else if (!process.waitFor(timeout, TimeUnit.SECONDS))
            {
                process.descendants().forEach(ProcessHandle::destroyForcibly);
                process.destroyForcibly().waitFor();
                throw new NativeException(62, "Timer expired after " + timeout + " seconds");
            }
            reader.join();
        }
        catch (InterruptedException e)
        {
            process.destroyForcibly();
            Thread.currentThread().interrupt();
            throw new NativeException(4, "Interrupted system call");
        }
        return result(name, process.exitValue(), output.toString(StandardCharsets.UTF_8));
    }

    private static void copy(InputStream in, ByteArrayOutputStream out)
    {
        try
        {
            in.transferTo(out);
        }
        catch (IOException e)
        {
            // the program was stopped
        }
    }

    private static NativeResult result(String name, int exitCode, String output)
    {
        NativeResult result = new NativeResult();
        result.setNodeName(name);
        result.setStatus(exitCode == 0);
        result.setOSErrCode(exitCode);
        result.setOutputString(output.isEmpty() ? new String[0] : output.split("\\R"));
        return result;
    }

    /**
     * Checks the password of the user's account on the node.
     *
     * @throws NativeException with the refusal when the account is unknown or the password wrong
     */
    private static void checkPassword(String name, String user, String password, String refusal)
            throws NativeException
    {
        String all = null;
        String own = null;
        for (String entry : System.getProperty("srvm.accounts", "").split(","))
        {
            int colon = entry.indexOf(':');
            String head = colon < 0 ? "" : entry.substring(0, colon).trim();
            int slash = head.indexOf('/');
            if (!head.substring(slash + 1).equals(user))
                continue;
            if (slash < 0 && all == null)
                all = entry.substring(colon + 1);
            else if (slash >= 0 && head.substring(0, slash).equalsIgnoreCase(name))
                own = entry.substring(colon + 1);
        }
        if (!password.equals(own != null ? own : all))
            throw new NativeException(1, refusal);
    }
}
