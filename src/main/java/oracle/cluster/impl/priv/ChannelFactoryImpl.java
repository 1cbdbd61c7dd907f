package oracle.cluster.impl.priv;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import oracle.cluster.install.ConfigurationSetup;
import oracle.cluster.install.UserInfo;
import oracle.cluster.priv.ChannelException;
import oracle.cluster.priv.ChannelProgressListener;
import oracle.cluster.resources.PrCzMsgID;
import oracle.cluster.util.CompositeOperationException;
import oracle.ops.mgmt.command.CommandResult;
import oracle.ops.mgmt.nativesystem.NativeException;
import oracle.ops.mgmt.nativesystem.NativeResult;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.UnixSystem;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

/**
 * Checks and uses root, sudo and pbrun on hosts. A command is run on each host in turn as a shell
 * command line: as the user of the UserInfo, or through a configuration method fed the password
 * of the UserInfo on standard input (ROOT runs it as root through su, so the password is root's;
 * SUDO and PBRUN through the tool at the location given, with the user's own password). Timeouts
 * are in seconds, 0 or less for none. A failure on some of several hosts gives a
 * CompositeOperationException naming them; on the only host, or on all, a ChannelException.
 */
public class ChannelFactoryImpl
{
    /** The su utility of the hosts. */
    private static final String SU = "/bin/su";

    /**
     * Every command line runs through this shell with -c, so the environment exports and quoted
     * arguments are parsed by it.
     */
    private static final String SHELL = "/bin/sh";

    /** The command that the checks of privileges run. */
    private static final String CHECK = "true";

    /** The operating system error code of a timer that expired. */
    private static final int TIMER_EXPIRED = 62;

    /**
     * Made on first use and then shared; getInstance is synchronized so two threads never make two
     * instances.
     */
    private static ChannelFactoryImpl s_instance = null;

    private final UnixSystem m_system = new UnixSystem();

    /**
     * The work on one host.
     */
    private interface HostCall
    {
        /**
         * @return the result; it failed when it has an error string
         */
        NativeResult call(String host) throws NativeException;
    }

    private ChannelFactoryImpl()
    {
    }

    /**
     * @return the one implementation of the channel
     */
    public static synchronized ChannelFactoryImpl getInstance() throws ChannelException
    {
        if (s_instance == null)
            s_instance = new ChannelFactoryImpl();
        return s_instance;
    }

    /**
     * Checks that a command runs as root through su with the password on every host.
     */
    public void checkRootPassword(String[] hosts, String rootPwd, int timeout) throws ChannelException, CompositeOperationException
    {
        // Runs as the current process user, since su itself switches to root once it reads the
        // password from standard input.
        check(hosts, System.getProperty("user.name"), command(ConfigurationSetup.ConfigMethod.ROOT, SU, CHECK, true),
                input(rootPwd), timeout);
    }

    /**
     * Checks that the sudo utility is an executable file at the path on every host.
     */
    public void checkSudoExistence(String[] hosts, String sudopath, String user, String password) throws ChannelException, CompositeOperationException
    {
        // Only the file at the path is tested, on each host; nothing is run.
        checkUtility(hosts, sudopath);
    }

    /**
     * Checks that a command runs as root through sudo, with the user's password, on every host.
     */
    public void checkSudoExecution(String[] hosts, String sudopath, String user, String password, int timeout)
            throws ChannelException, CompositeOperationException
    {
        // The check form adds -k, so a password cached by an earlier sudo cannot make a wrong
        // password pass.
        check(hosts, user, command(ConfigurationSetup.ConfigMethod.SUDO, sudopath, CHECK, true), input(password), timeout);
    }

    /**
     * Checks that the pbrun utility is an executable file at the path on every host.
     */
    public void checkPBRunExistence(String[] hosts, String pbrunpath, String user, String password) throws ChannelException, CompositeOperationException
    {
        checkUtility(hosts, pbrunpath);
    }

    /**
     * Checks that a command runs as root through pbrun, with the user's password, on every host.
     */
    public void checkPBRunExecution(String[] hosts, String pbrunpath, String user, String password, int timeout)
            throws ChannelException, CompositeOperationException
    {
        check(hosts, user, command(ConfigurationSetup.ConfigMethod.PBRUN, pbrunpath, CHECK, true), input(password), timeout);
    }

    /**
     * Runs the command on every host as the user.
     */
    public Map<String, CommandResult> executeCommand(String[] hosts, String cmd, UserInfo userInfo, int timeout) throws ChannelException, CompositeOperationException
    {
        return executeCommand(hosts, cmd, null, null, null, null, userInfo, timeout, null);
    }

    /**
     * Runs the command with the environment ("NAME=value" each) and arguments on every host as
     * the user.
     */
    public Map<String, CommandResult> executeCommand(String[] hosts, String cmd, String[] envList, String[] argList,
            UserInfo userInfo, int timeout) throws ChannelException, CompositeOperationException
    {
        return executeCommand(hosts, cmd, envList, argList, null, null, userInfo, timeout, null);
    }

    /**
     * Runs the command on every host through the method, with the tool at the location.
     */
    public Map<String, CommandResult> executeCommand(String[] hosts, String cmd, ConfigurationSetup.ConfigMethod mode,
            String location, UserInfo userInfo, int timeout) throws ChannelException, CompositeOperationException
    {
        return executeCommand(hosts, cmd, null, null, mode, location, userInfo, timeout, null);
    }

    /**
     * Runs the command with the environment and arguments on every host through the method.
     */
    public Map<String, CommandResult> executeCommand(String[] hosts, String cmd, String[] envList, String[] argList,
            ConfigurationSetup.ConfigMethod mode, String location, UserInfo userInfo, int timeout) throws ChannelException, CompositeOperationException
    {
        return executeCommand(hosts, cmd, envList, argList, mode, location, userInfo, timeout, null);
    }

    /**
     * Runs the command on every host as the user, telling the listener.
     */
    public Map<String, CommandResult> executeCommand(String[] hosts, String cmd, UserInfo userInfo, int timeout,
            ChannelProgressListener progressListener) throws ChannelException, CompositeOperationException
    {
        return executeCommand(hosts, cmd, null, null, null, null, userInfo, timeout, progressListener);
    }

    /**
     * Runs the command with the environment and arguments on every host as the user, telling the
     * listener.
     */
    public Map<String, CommandResult> executeCommand(String[] hosts, String cmd, String[] envList, String[] argList,
            UserInfo userInfo, int timeout, ChannelProgressListener progressListener) throws ChannelException, CompositeOperationException
    {
        return executeCommand(hosts, cmd, envList, argList, null, null, userInfo, timeout, progressListener);
    }

    /**
     * Runs the command on every host through the method, telling the listener.
     */
    public Map<String, CommandResult> executeCommand(String[] hosts, String cmd, ConfigurationSetup.ConfigMethod mode,
            String location, UserInfo userInfo, int timeout, ChannelProgressListener progressListener) throws ChannelException, CompositeOperationException
    {
        return executeCommand(hosts, cmd, null, null, mode, location, userInfo, timeout, progressListener);
    }

    /**
     * Runs the command with the environment and arguments on every host, as the user or through
     * the method (null for none) with the tool at the location (null for su), telling the
     * listener (or null) of each host as it starts and ends.
     *
     * @return the result of each host: its exit status as operating system error code and output
     */
    public Map<String, CommandResult> executeCommand(String[] hosts, String cmd, String[] envList, String[] argList,
            ConfigurationSetup.ConfigMethod mode, String location, UserInfo userInfo, int timeout,
            ChannelProgressListener progressListener) throws ChannelException, CompositeOperationException
    {
        // Each entry becomes an export ahead of the command: FOO=a b gives export FOO='a b'; .
        // With no '=', eq is -1, so the whole entry is quoted.
        StringBuilder line = new StringBuilder();
        for (String env : envList == null ? new String[0] : envList)
        {
            int eq = env.indexOf('=');
            line.append("export ").append(env, 0, eq + 1).append(quote(env.substring(eq + 1))).append("; ");
        }
        line.append(cmd);
        for (String arg : argList == null ? new String[0] : argList)
            line.append(' ').append(quote(arg));
        List<String> command = command(mode, location, line.toString(), false);
        // Running as the user needs no password, so nothing is fed; a method gets the password as
        // one line.
        String input = mode == null ? "" : input(userInfo.getPassword());
        // The command line and input are built once and reused for every host.
        return onHosts(hosts, timeout, progressListener,
                host -> m_system.run(host, userInfo.getName(), command, input, timeout));
    }

    /**
     * Drops the sudo credentials that the user has cached on every host.
     */
    public void invalidateSudoCredentialsCache(String[] hosts, String sudoPath, UserInfo userInfo) throws ChannelException, CompositeOperationException
    {
        // Runs as the user with no input and no timeout; a non-zero exit from sudo -k counts as a
        // failure on that host.
        check(hosts, userInfo.getName(), Arrays.asList(sudoPath, "-k"), "", 0);
    }

    private static String input(String password)
    {
        // The newline ends the line that su, sudo or pbrun read as the password; with no password
        // nothing is fed.
        return password == null ? "" : password + "\n";
    }

    private static String quote(String text)
    {
        // Single quotes stop the shell expanding anything; a quote inside is closed, escaped and
        // reopened, so it's becomes 'it'\''s'.
        return "'" + text.replace("'", "'\\''") + "'";
    }

    /**
     * @return the command line that runs the shell line through the method; a check makes sudo
     *         ask for the password even when it has cached credentials
     */
    private static List<String> command(ConfigurationSetup.ConfigMethod mode, String location, String line, boolean check)
    {
        // With no method the shell runs directly as the user given to the run.
        if (mode == null)
            return Arrays.asList(SHELL, "-c", line);
        switch (mode)
        {
            case ROOT:
                // Without a location the su of the hosts is used.
                return Arrays.asList(location == null ? SU : location, "root", "-c", line);
            case SUDO:
                // -S makes sudo read the password from standard input rather than a terminal.
                return check ? Arrays.asList(location, "-S", "-k", SHELL, "-c", line)
                        : Arrays.asList(location, "-S", SHELL, "-c", line);
            default:
                // PBRUN, and any other method, gets the tool followed by the shell with no extra
                // flags.
                return Arrays.asList(location, SHELL, "-c", line);
        }
    }

    /**
     * Runs the command on every host; a non-zero exit status is a failure.
     */
    private void check(String[] hosts, String user, List<String> command, String input, int timeout)
            throws ChannelException, CompositeOperationException
    {
        onHosts(hosts, timeout, null, host ->
        {
            NativeResult result = m_system.run(host, user, command, input, timeout);
            // A failed status becomes an error string with host, exit code and output, which is
            // what onHosts counts as a failure.
            if (!result.getStatus())
                result.setErrorString(MessageBundle.getMessage(PrCzMsgID.COMMAND_EXIT_STATUS, false, host,
                        result.getOSErrCode(), String.join(" ", result.getOutputString())));
            return result;
        });
    }

    private void checkUtility(String[] hosts, String path) throws ChannelException, CompositeOperationException
    {
        // The timeout 0 only reaches the message of a timed-out host; a file test has none.
        onHosts(hosts, 0, null, host ->
        {
            File file = NativeSystem.getFile(host, path);
            NativeResult result = new NativeResult();
            result.setNodeName(host);
            // The path must be a regular file that can be executed; a directory or a file without
            // execute permission fails.
            result.setStatus(file.isFile() && file.canExecute());
            if (!result.getStatus())
                result.setErrorString(MessageBundle.getMessage(PrCzMsgID.UTILITY_NOT_FOUND, false, path, host));
            return result;
        });
    }

    /**
     * Does the work on every host in turn, telling the listener.
     *
     * @throws CompositeOperationException naming the hosts that failed, when some did
     * @throws ChannelException when all failed
     */
    private Map<String, CommandResult> onHosts(String[] hosts, int timeout, ChannelProgressListener listener, HostCall call)
            throws ChannelException, CompositeOperationException
    {
        // Linked maps keep the hosts in the order given, for the results and for the names and
        // errors in the message.
        Map<String, CommandResult> results = new LinkedHashMap<String, CommandResult>();
        Map<String, String> failures = new LinkedHashMap<String, String>();
        // Hosts run one after another; a failure on one never stops the rest. With no hosts the
        // empty map is returned.
        for (String host : hosts)
        {
            if (listener != null)
                listener.hostStarted(host);
            NativeResult result;
            try
            {
                result = call.call(host);
            }
            catch (NativeException e)
            {
                result = new NativeResult();
                result.setNodeName(host);
                result.setException(e);
                result.setOSErrCode(e.getErrorCode());
                result.setOSString(e.getMessage());
                // An expired timer gets its own message naming the timeout in seconds.
                result.setErrorString(e.getErrorCode() == TIMER_EXPIRED
                        ? MessageBundle.getMessage(PrCzMsgID.COMMAND_TIMED_OUT, false, host, timeout)
                        : MessageBundle.getMessage(PrCzMsgID.HOST_ERROR, false, host, e.getMessage()));
            }
            if (result.getErrorString() != null)
            {
                Trace.out("channel: " + result.getErrorString());
                failures.put(host, result.getErrorString());
            }
            // Hosts are the keys, so a host given twice keeps only its last result.
            results.put(host, result);
            if (listener != null)
                listener.hostEnded(host, result);
        }
        if (failures.isEmpty())
            return results;
        String names = String.join(", ", failures.keySet());
        String errors = String.join("; ", failures.values());
        // Some but not all failed: the results of the hosts that worked are not returned, only the
        // failures named.
        if (failures.size() < hosts.length)
            throw new CompositeOperationException(PrCzMsgID.OPERATION_FAILED_ON_HOSTS, names, errors);
        throw new ChannelException(PrCzMsgID.OPERATION_FAILED_ON_HOSTS, names, errors);
    }
}
