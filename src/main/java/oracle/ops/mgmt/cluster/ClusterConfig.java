package oracle.ops.mgmt.cluster;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.NotDirectoryException;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;
import java.util.function.IntFunction;
import java.util.stream.Stream;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.command.CommandFactory;
import oracle.ops.mgmt.command.service.CheckServiceCommand;
import oracle.ops.mgmt.command.service.CreateServiceCommand;
import oracle.ops.mgmt.command.service.DeleteServiceCommand;
import oracle.ops.mgmt.command.service.StartServiceCommand;
import oracle.ops.mgmt.command.service.StopServiceCommand;
import oracle.ops.mgmt.nativesystem.NativeResult;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

/**
 * Runs operations on the nodes of the cluster. Each operation builds one command per node and
 * submits them; the commands run on their nodes in parallel. The state of an instance (command
 * buffer, blocking semaphore, response listener, transaction summary) is kept in its
 * ClientResource.
 *
 * The service methods without a synchronous flag run now: they wait for their commands and throw
 * a ClusterException naming each node that failed. The forms with the flag return at once when it
 * is false, and a node's failure is then traced; checks and states always wait, as they answer
 * only once they have run. Cluster-wide calls run on the active nodes.
 */
public class ClusterConfig implements ClusterService
{
    /**
     * This is the same bundle as ClusterCmd uses; the messages 1123 to 1127, 1138 and 1174 come
     * from it.
     */
    private static MessageBundle s_msgBundle = MessageBundle.getMessageBundle("Prkc");

    private final GetActiveNodes m_activeNodes;

    private final ClientResource m_resource;

    /**
     * The listener is built on the resource, so it can only be set once the resource exists.
     */
    private ClusterConfig(GetActiveNodes activeNodes, int n)
    {
        m_activeNodes = activeNodes;
        m_resource = new ClientResource(n);
        m_resource.setListener(new RemoteResponseListener(m_resource));
    }

    /**
     * Returns a new configuration of the cluster; each caller destroys its own.
     */
    public static ClusterConfig init() throws ClusterException
    {
        // The resource is sized by the active node count, so one command per node fits.
        GetActiveNodes activeNodes = GetActiveNodes.create();
        return new ClusterConfig(activeNodes, activeNodes.getNodeNumber());
    }

    /**
     * Returns a new configuration sized for n commands.
     */
    public static ClusterConfig init(int n) throws ClusterException
    {
        // Here n is taken as given and need not match the number of active nodes.
        return new ClusterConfig(GetActiveNodes.create(), n);
    }

    /**
     * Returns the number of active nodes of the cluster.
     */
    public int getNodeNumber()
    {
        return m_activeNodes.getNodeNumber();
    }

    /**
     * Runs each command on its node. Every command holds a result afterwards, also when this
     * throws.
     *
     * @param synchronous true to return when all commands have finished, false to return once
     *                    they are started
     * @throws ClusterException when a command names a node that is not in the cluster
     */
    public void submit(Command[] commands, boolean synchronous) throws ClusterException
    {
        // When there is no listener, every command runs in this thread and none is reported as not
        // run.
        RemoteResponseListener listener = m_resource.getListener();
        List<Command> notRun = new ArrayList<Command>();
        int started = 0;
        try
        {
            for (Command command : commands)
            {
                // Without a listener nothing can be dispatched, so the command must run in this
                // thread.
                if (listener == null || !NativeSystem.isClusterNode(command.getNodeName()))
                {
                    // run here, so that it has a result: on a node outside the cluster it fails
                    command.execute();
                    if (listener != null)
                        notRun.add(command);
                    continue;
                }
                // The wait below takes one semaphore permit per dispatched command, so started
                // must count exactly these.
                listener.dispatch(command, synchronous);
                started++;
            }
            // An asynchronous call skips the wait. A command run in this thread has already
            // finished and takes no permit.
            for (int i = 0; synchronous && i < started; i++)
                m_resource.getSemaphore().acquire();
        }
        catch (InterruptedException e)
        {
            // The interrupt can only come from acquire, after every command was dispatched or run.
            // The flag is restored so that callers still see it.
            Thread.currentThread().interrupt();
            throw new ClusterException(e.getMessage(), e);
        }
        // Nodes outside the cluster are reported together once the others have run; with a and b
        // outside, the message names "a,b".
        if (!notRun.isEmpty())
        {
            List<String> nodes = new ArrayList<String>();
            for (Command command : notRun)
                nodes.add(command.getNodeName());
            // The commands go with the exception, so the caller can read their results.
            throw new ClusterException(s_msgBundle.getMessage("1174", true, String.join(",", nodes)),
                    notRun.toArray(new Command[0]));
        }
    }

    /**
     * Waits until at least n operations of this instance have finished, or none is outstanding;
     * returns at once after destroy().
     */
    public void waitToCleanUp(int n) throws InterruptedException
    {
        // With no listener there is nothing to wait for, so this returns at once.
        RemoteResponseListener listener = m_resource.getListener();
        if (listener != null)
            listener.waitFor(n);
    }

    /**
     * Releases the configuration: waiting stops and the listener is dropped. It may be called
     * more than once.
     */
    public void destroy()
    {
        // After a first call there may be no listener; a second call skips close but still traces
        // and cleans up.
        RemoteResponseListener listener = m_resource.getListener();
        if (listener != null)
            listener.close();
        Trace.out(m_resource.getTransactionSummary());
        m_resource.cleanUp();
        m_resource.setStatus(ClientResource.DEAD);
    }

    /**
     * This is the capitalised form that ClusterService declares; it only delegates.
     */
    @Override
    public void Execute()
    {
        execute();
    }

    /**
     * Waits for every operation submitted and still outstanding.
     */
    @Override
    public void execute()
    {
        try
        {
            // MAX_VALUE works as a count that is never reached, so this waits until nothing is
            // outstanding.
            waitToCleanUp(Integer.MAX_VALUE);
        }
        catch (InterruptedException e)
        {
            // An interrupt ends the wait early. The flag is restored rather than thrown, as
            // neither form declares an exception.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * @return the commands made for the nodes, each as the command factory gives it
     */
    @SuppressWarnings("unchecked")
    static <T extends Command> T[] build(IntFunction<T[]> array, String[] nodes, Function<String, T> make)
    {
        // The array constructor keeps the element type, so check gets a CheckServiceCommand[]
        // rather than a Command[].
        T[] commands = array.apply(nodes.length);
        CommandFactory factory = new CommandFactory();
        for (int i = 0; i < nodes.length; i++)
            commands[i] = (T) factory.CreateCommand(make.apply(nodes[i]), 0);
        return commands;
    }

    /**
     * @return the msgId lines of the bundle for the commands that failed, or null when none did;
     *         each line's arguments are the service, the more values, the node and its error
     */
    static String errors(MessageBundle bundle, Command[] commands, String msgId, String service, String... more)
    {
        // Failure lines are joined by newlines; two failing nodes give two lines and no trailing
        // break.
        StringBuilder errors = new StringBuilder();
        for (Command command : commands)
        {
            NativeResult result = command.getCommandResult();
            if (result.getStatus())
                continue;
            List<Object> args = new ArrayList<Object>();
            args.add(service);
            for (String arg : more)
                args.add(arg);
            args.add(command.getNodeName());
            args.add(result.getOSString());
            // The arguments run as service, then the extra values, then the node, then the OS
            // error. For 1125 that is (service, node, error).
            errors.append(errors.length() == 0 ? "" : "\n").append(bundle.getMessage(msgId, true, args.toArray()));
        }
        // A null return, not an empty string, means no command failed; run tests for exactly that.
        return errors.length() == 0 ? null : errors.toString();
    }

    /**
     * Submits the commands; when synchronous, a failure throws the msgId error of every node that
     * failed, or, when failures are allowed, is traced and gives false.
     */
    private boolean run(Command[] commands, boolean synchronous, boolean allowFailure, String msgId, String service)
            throws ClusterException
    {
        submit(commands, synchronous);
        // Asynchronous commands have no results yet, so they count as success.
        String errors = synchronous ? errors(s_msgBundle, commands, msgId, service) : null;
        if (errors == null)
            return true;
        // Unless failures are allowed, every failing node ends up in a single exception.
        if (!allowFailure)
            throw new ClusterException(errors);
        // An allowed failure is only traced, and the caller sees false.
        Trace.out(errors);
        return false;
    }

    private CheckServiceCommand[] check(String service, String[] nodes, int code) throws ClusterException
    {
        CheckServiceCommand[] commands = build(CheckServiceCommand[]::new, nodes,
                node -> new CheckServiceCommand(service, node, code));
        // Checks always wait, because the answer is read from the finished commands. A check that
        // fails to run throws 1138 rather than reporting a state.
        run(commands, true, false, "1138", service);
        return commands;
    }

    private boolean inState(String service, String[] nodes, int code) throws ClusterException
    {
        // Any node that is not in the state gives false; an empty node list gives true.
        for (CheckServiceCommand command : check(service, nodes, code))
            if (!command.isValidState())
                return false;
        return true;
    }

    private int state(String service, String[] nodes) throws ClusterException
    {
        // SERVICE_INVALID marks that no node has been read yet, and it is returned as is when the
        // node list is empty.
        int state = ClusterWindows.SERVICE_INVALID;
        for (CheckServiceCommand command : check(service, nodes, CheckServiceCommand.CURRENT_STATE))
        {
            // Two nodes that differ end the loop at once; for example, running on one node and
            // stopped on another gives SERVICE_STATE_DIFFERENT.
            if (state != ClusterWindows.SERVICE_INVALID && state != command.getCurrentState())
                return ClusterWindows.SERVICE_STATE_DIFFERENT;
            state = command.getCurrentState();
        }
        return state;
    }

    private String[] cluster()
    {
        // These are the active nodes by internal name, the list every cluster-wide call uses.
        return m_activeNodes.getInternalNodeList();
    }

    // --- files, folders, listener and daemon ---

    /**
     * The work of a file, folder or program operation on one node.
     */
    private interface Operation
    {
        void run(String node, NativeResult result) throws Exception;
    }

    /**
     * Runs the operation on each node; when synchronous, a node where it failed is traced and
     * gives false.
     */
    private boolean runOn(String[] nodes, boolean synchronous, Operation operation) throws ClusterException
    {
        // Each node gets its own command, which passes its own node name to the shared operation.
        Command[] commands = new Command[nodes.length];
        for (int i = 0; i < nodes.length; i++)
        {
            commands[i] = new Command(nodes[i])
            {
                @Override
                protected void run(NativeResult result) throws Exception
                {
                    operation.run(getNodeName(), result);
                }
            };
        }
        submit(commands, synchronous);
        boolean status = true;
        // Failures are only known when synchronous, so an asynchronous call returns true.
        for (int i = 0; synchronous && i < commands.length; i++)
        {
            NativeResult result = commands[i].getCommandResult();
            if (!result.getStatus())
            {
                Trace.out("Failed on node " + result.getNodeName() + ": " + result.getOSString());
                status = false;
            }
        }
        return status;
    }

    private static void copy(File from, File to) throws IOException
    {
        // A bare file name has no parent and needs no folder. If mkdirs fails, the copy below
        // throws.
        if (to.getParentFile() != null)
            to.getParentFile().mkdirs();
        Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    private static Operation copyTo(String srcFile, String destFile)
    {
        // The source is read on this node (null); the destination is written on the target node.
        return (node, result) -> copy(NativeSystem.getFile(null, srcFile), NativeSystem.getFile(node, destFile));
    }

    private static Operation removeDir(String dir, boolean recursive)
    {
        return (node, result) -> {
            Path path = NativeSystem.getFile(node, dir).toPath();
            // A plain file or a missing path fails here, so the deletes below only ever run on a
            // folder.
            if (!Files.isDirectory(path))
                throw new NotDirectoryException(path.toString());
            if (recursive)
            {
                try (Stream<Path> tree = Files.walk(path))
                {
                    // Reverse order puts children before their folder (a/b/c, then a/b, then a),
                    // so each folder is empty by the time it is deleted. The try closes the walk
                    // stream.
                    for (Path p : (Iterable<Path>) tree.sorted(Comparator.reverseOrder())::iterator)
                        Files.delete(p);
                }
            }
            else
                Files.delete(path);
        };
    }

    /**
     * Runs a program on the node and waits for it; it fails when the exit code is not 0. Its
     * output lines become the result's output.
     */
    private static void runProgram(String node, NativeResult result, String home, String... command)
            throws Exception
    {
        ProcessBuilder builder = NativeSystem.processOn(node, Arrays.asList(command));
        // ORACLE_HOME is set for this one process only, not for this JVM.
        builder.environment().put("ORACLE_HOME", home);
        Process process = builder.start();
        // Output is read to the end before waitFor, so the program does not block on a full output
        // pipe. Bytes are decoded with the default charset.
        String output = new String(process.getInputStream().readAllBytes());
        // The pattern \R matches any line break, so CRLF and LF output give the same lines.
        result.setOutputString(output.split("\\R"));
        int exitCode = process.waitFor();
        // A non-zero exit turns into a failed result for that node, with the output in the
        // message.
        if (exitCode != 0)
            throw new IOException(command[0] + " exited with " + exitCode + ": " + output);
    }

    private String[] otherNodes()
    {
        List<String> nodes = new ArrayList<String>();
        // This node is left out, as it already holds the file at that path.
        for (String node : cluster())
            if (!NativeSystem.isLocalNode(node))
                nodes.add(node);
        return nodes.toArray(new String[0]);
    }

    /**
     * Copies a file of this node to the same path on all other nodes.
     */
    public boolean copyFileCluster(String file, boolean synchronous) throws ClusterException
    {
        return runOn(otherNodes(), synchronous, copyTo(file, file));
    }

    /**
     * Copies a file of this node to the destination on all nodes.
     */
    public boolean copyFileCluster(String srcFile, String destFile, boolean synchronous) throws ClusterException
    {
        return runOn(cluster(), synchronous, copyTo(srcFile, destFile));
    }

    /**
     * Copies a file of this node to the destination on the node; existing files are replaced
     * whatever the copy option.
     */
    public boolean copyFileBetweenNodes(String copyOption, String srcFile, String node, String destFile,
            boolean synchronous) throws ClusterException
    {
        return runOn(new String[] {node}, synchronous, copyTo(srcFile, destFile));
    }

    /**
     * Copies a file of the node to the destination on this node.
     */
    public boolean copyFileFromNode(String node, String srcFile, String destFile, boolean synchronous)
            throws ClusterException
    {
        // Here the source is on the node and the destination on this node, the reverse of copyTo.
        return runOn(new String[] {node}, synchronous,
                (n, result) -> copy(NativeSystem.getFile(n, srcFile), NativeSystem.getFile(null, destFile)));
    }

    /**
     * Copies a file of this node to the same path on the nodes.
     */
    public boolean copyFileToNodes(String file, String[] nodes, boolean synchronous) throws ClusterException
    {
        return runOn(nodes, synchronous, copyTo(file, file));
    }

    /**
     * Copies a file of this node to the destination on the nodes.
     */
    public boolean copyFileToNodes(String srcFile, String[] nodes, String destFile, boolean synchronous)
            throws ClusterException
    {
        return runOn(nodes, synchronous, copyTo(srcFile, destFile));
    }

    /**
     * Creates a folder, with the folders above it, on all nodes.
     */
    public boolean createDirCluster(String dir, boolean synchronous) throws ClusterException
    {
        return createDirInNodes(cluster(), dir, synchronous);
    }

    /**
     * Creates a folder, with the folders above it, on the node.
     */
    public boolean createDirInNode(String node, String dir, boolean synchronous) throws ClusterException
    {
        return createDirInNodes(new String[] {node}, dir, synchronous);
    }

    /**
     * Creates a folder, with the folders above it, on the nodes.
     */
    public boolean createDirInNodes(String[] nodes, String dir, boolean synchronous) throws ClusterException
    {
        // createDirectories also succeeds when the folder already exists.
        return runOn(nodes, synchronous,
                (node, result) -> Files.createDirectories(NativeSystem.getFile(node, dir).toPath()));
    }

    /**
     * Removes a folder on all nodes.
     *
     * @param recursive true to remove the folder with its contents, false when it must be empty
     */
    public boolean removeDirCluster(String dir, boolean flag, boolean recursive, boolean synchronous)
            throws ClusterException
    {
        return removeDirFromNodes(cluster(), dir, flag, recursive, synchronous);
    }

    /**
     * Removes a folder on the node.
     *
     * @param recursive true to remove the folder with its contents, false when it must be empty
     */
    public boolean removeDirFromNode(String node, String dir, boolean flag, boolean recursive, boolean synchronous)
            throws ClusterException
    {
        return removeDirFromNodes(new String[] {node}, dir, flag, recursive, synchronous);
    }

    /**
     * Removes a folder on the nodes.
     *
     * @param recursive true to remove the folder with its contents, false when it must be empty
     */
    public boolean removeDirFromNodes(String[] nodes, String dir, boolean flag, boolean recursive,
            boolean synchronous) throws ClusterException
    {
        return runOn(nodes, synchronous, removeDir(dir, recursive));
    }

    /**
     * Removes a file on all nodes.
     */
    public boolean removeFileCluster(String file, boolean synchronous) throws ClusterException
    {
        return removeFileFromNodes(cluster(), file, synchronous);
    }

    /**
     * Removes a file on the node.
     */
    public boolean removeFileFromNode(String node, String file, boolean synchronous) throws ClusterException
    {
        return removeFileFromNodes(new String[] {node}, file, synchronous);
    }

    /**
     * Removes a file on the nodes.
     */
    public boolean removeFileFromNodes(String[] nodes, String file, boolean synchronous) throws ClusterException
    {
        return runOn(nodes, synchronous,
                (node, result) -> Files.delete(NativeSystem.getFile(node, file).toPath()));
    }

    /**
     * Moves a file on the node, replacing the destination.
     */
    public boolean moveFilesOnNode(String node, String srcFile, String destFile, boolean synchronous)
            throws ClusterException
    {
        // The move happens entirely on the node, and an existing destination is replaced.
        return runOn(new String[] {node}, synchronous, (n, result) -> Files.move(
                NativeSystem.getFile(n, srcFile).toPath(), NativeSystem.getFile(n, destFile).toPath(),
                StandardCopyOption.REPLACE_EXISTING));
    }

    /**
     * Makes the destination on the node a symbolic link to the source file.
     */
    public boolean linkFilesOnNode(String node, String srcFile, String destFile, boolean synchronous)
            throws ClusterException
    {
        // The link is created at destFile pointing to srcFile, and it fails if destFile already
        // exists.
        return runOn(new String[] {node}, synchronous, (n, result) -> Files.createSymbolicLink(
                NativeSystem.getFile(n, destFile).toPath(), NativeSystem.getFile(n, srcFile).toPath()));
    }

    /**
     * Starts the listener on the nodes: runs "&lt;lsnrctlLocation&gt;/lsnrctl start &lt;listenerName&gt;"
     * with ORACLE_HOME set to the home, and waits for it.
     */
    public boolean startListener(String[] nodes, String listenerName, String oracleHome, String lsnrctlLocation,
            boolean synchronous) throws ClusterException
    {
        // runProgram waits for lsnrctl, so each node's result follows its exit code.
        return runOn(nodes, synchronous,
                (node, result) -> runProgram(node, result, oracleHome,
                        new File(lsnrctlLocation, "lsnrctl").getPath(), "start", listenerName));
    }

    /**
     * Starts the program opsmd of the folder opsmdLocation on all nodes.
     */
    public void startOPSMDaemonCluster(String opsmdLocation, boolean synchronous) throws ClusterException
    {
        startOPSMDaemonOnNodes(cluster(), opsmdLocation, synchronous);
    }

    /**
     * Starts the program opsmd of the folder opsmdLocation on the nodes; it keeps running, so it
     * is not waited for.
     */
    public void startOPSMDaemonOnNodes(String[] nodes, String opsmdLocation, boolean synchronous)
            throws ClusterException
    {
        // Output is discarded so the daemon never blocks on an unread pipe; success only means it
        // started. The result is not returned, so a failure is only traced.
        runOn(nodes, synchronous,
                (node, result) -> NativeSystem
                        .processOn(node, Arrays.asList(new File(opsmdLocation, "opsmd").getPath()))
                        .redirectOutput(ProcessBuilder.Redirect.DISCARD).start());
    }

    // --- service forms with the synchronous flag ---

    public boolean startServiceCluster(String service, boolean synchronous) throws ClusterException
    {
        return startServiceOnNodes(service, cluster(), synchronous);
    }

    public boolean startServiceOnNodes(String service, String[] nodes, boolean synchronous) throws ClusterException
    {
        // A start that fails throws 1125 naming each node where it failed.
        return run(build(Command[]::new, nodes, node -> new StartServiceCommand(service, node)),
                synchronous, false, "1125", service);
    }

    public boolean checkServiceCluster(String service, boolean synchronous) throws ClusterException
    {
        return checkServiceOnNodes(service, cluster(), synchronous);
    }

    public boolean checkServiceOnNodes(String service, String[] nodes, boolean synchronous) throws ClusterException
    {
        // Checking a service means checking that it is running.
        return checkServiceRunningOnNodes(service, nodes, synchronous);
    }

    public int getServiceStateCluster(String service, boolean synchronous) throws ClusterException
    {
        return state(service, cluster());
    }

    public int getServiceStateOnNodes(String service, String[] nodes, boolean synchronous) throws ClusterException
    {
        return state(service, nodes);
    }

    public boolean checkServiceRunningCluster(String service, boolean synchronous) throws ClusterException
    {
        return inState(service, cluster(), ClusterWindows.SERVICE_RUNNING);
    }

    public boolean checkServiceRunningOnNodes(String service, String[] nodes, boolean synchronous)
            throws ClusterException
    {
        return inState(service, nodes, ClusterWindows.SERVICE_RUNNING);
    }

    public boolean checkServiceStoppedCluster(String service, boolean synchronous) throws ClusterException
    {
        return inState(service, cluster(), ClusterWindows.SERVICE_STOPPED);
    }

    public boolean checkServiceStoppedOnNodes(String service, String[] nodes, boolean synchronous)
            throws ClusterException
    {
        return inState(service, nodes, ClusterWindows.SERVICE_STOPPED);
    }

    public boolean checkServiceExistCluster(String service, boolean synchronous) throws ClusterException
    {
        return inState(service, cluster(), CheckServiceCommand.EXISTS);
    }

    public boolean checkServiceExistOnNodes(String service, String[] nodes, boolean synchronous)
            throws ClusterException
    {
        return inState(service, nodes, CheckServiceCommand.EXISTS);
    }

    public boolean checkServiceNotExistCluster(String service, boolean synchronous) throws ClusterException
    {
        return inState(service, cluster(), CheckServiceCommand.NOT_EXISTS);
    }

    public boolean checkServiceNotExistOnNodes(String service, String[] nodes, boolean synchronous)
            throws ClusterException
    {
        return inState(service, nodes, CheckServiceCommand.NOT_EXISTS);
    }

    public boolean stopServiceCluster(String service, boolean synchronous) throws ClusterException
    {
        // A stop that fails throws 1126.
        return run(build(Command[]::new, cluster(), node -> new StopServiceCommand(service, node)),
                synchronous, false, "1126", service);
    }

    public boolean createServiceCluster(String service, String filepath, int startMode, boolean synchronous)
            throws ClusterException
    {
        return createServiceOnNodes(service, filepath, cluster(), startMode, synchronous);
    }

    public boolean createServiceOnNodes(String service, String filepath, String[] nodes, int startMode,
            boolean synchronous) throws ClusterException
    {
        // The service is created with no account, password or domain.
        return createServiceOnNodes(service, filepath, startMode, null, null, null, nodes, synchronous);
    }

    public boolean createServiceCluster(String service, String filepath, int startMode, String acctName, String pwd,
            String domain, boolean synchronous) throws ClusterException
    {
        return createServiceOnNodes(service, filepath, startMode, acctName, pwd, domain, cluster(), synchronous);
    }

    public boolean createServiceOnNodes(String service, String filepath, int startMode, String acctName, String pwd,
            String domain, String[] nodes, boolean synchronous) throws ClusterException
    {
        // A create that fails throws 1123.
        return run(build(Command[]::new, nodes,
                node -> new CreateServiceCommand(service, filepath, startMode, acctName, pwd, domain, node)),
                synchronous, false, "1123", service);
    }

    public boolean deleteServiceCluster(String service, boolean synchronous) throws ClusterException
    {
        // A delete that fails throws 1127.
        return run(build(Command[]::new, cluster(), node -> new DeleteServiceCommand(service, node)),
                synchronous, false, "1127", service);
    }

    // --- ClusterService: run now ---

    @Override
    public boolean startServiceCluster(String service) throws ClusterException
    {
        return startServiceCluster(service, true);
    }

    @Override
    public boolean startServiceOnNodes(String service, String[] nodes) throws ClusterException
    {
        return startServiceOnNodes(service, nodes, true);
    }

    @Override
    public boolean checkServiceCluster(String service) throws ClusterException
    {
        return checkServiceCluster(service, true);
    }

    @Override
    public boolean checkServiceOnNodes(String service, String[] nodes) throws ClusterException
    {
        return checkServiceOnNodes(service, nodes, true);
    }

    @Override
    public int getServiceStateCluster(String service) throws ClusterException
    {
        return getServiceStateCluster(service, true);
    }

    @Override
    public int getServiceStateOnNodes(String service, String[] nodes) throws ClusterException
    {
        return getServiceStateOnNodes(service, nodes, true);
    }

    @Override
    public boolean checkServiceRunningCluster(String service) throws ClusterException
    {
        return checkServiceRunningCluster(service, true);
    }

    @Override
    public boolean checkServiceRunningOnNodes(String service, String[] nodes) throws ClusterException
    {
        return checkServiceRunningOnNodes(service, nodes, true);
    }

    @Override
    public boolean checkServiceStoppedCluster(String service) throws ClusterException
    {
        return checkServiceStoppedCluster(service, true);
    }

    @Override
    public boolean checkServiceStoppedOnNodes(String service, String[] nodes) throws ClusterException
    {
        return checkServiceStoppedOnNodes(service, nodes, true);
    }

    @Override
    public boolean checkServiceExistCluster(String service) throws ClusterException
    {
        return checkServiceExistCluster(service, true);
    }

    @Override
    public boolean checkServiceExistOnNodes(String service, String[] nodes) throws ClusterException
    {
        return checkServiceExistOnNodes(service, nodes, true);
    }

    @Override
    public boolean checkServiceNotExistCluster(String service) throws ClusterException
    {
        return checkServiceNotExistCluster(service, true);
    }

    @Override
    public boolean checkServiceNotExistOnNodes(String service, String[] nodes) throws ClusterException
    {
        return checkServiceNotExistOnNodes(service, nodes, true);
    }

    @Override
    public boolean stopServiceCluster(String service) throws ClusterException
    {
        return stopServiceCluster(service, true);
    }

    @Override
    public boolean stopServiceOnNodes(String service, String[] nodes) throws ClusterException
    {
        // With both flags false, a node that cannot stop the service makes this throw.
        return stopServiceOnNodes(service, nodes, false, false);
    }

    /**
     * Stops the service on the nodes. With allowNotRmvable a node where it could not be stopped is
     * traced and gives false instead of an exception; all nodes run this version, so
     * allowUnmatchedVer changes nothing.
     */
    @Override
    public boolean stopServiceOnNodes(String service, String[] nodes, boolean allowNotRmvable,
            boolean allowUnmatchedVer) throws ClusterException
    {
        // This always waits, so allowNotRmvable always takes effect.
        return run(build(Command[]::new, nodes, node -> new StopServiceCommand(service, node)), true,
                allowNotRmvable, "1126", service);
    }

    @Override
    public boolean createServiceCluster(String service, String filepath, int startMode) throws ClusterException
    {
        return createServiceCluster(service, filepath, startMode, true);
    }

    @Override
    public boolean createServiceOnNodes(String service, String filepath, int startMode, String[] nodes)
            throws ClusterException
    {
        return createServiceOnNodes(service, filepath, nodes, startMode, true);
    }

    @Override
    public boolean createServiceCluster(String service, String filepath, int startMode, String acctName, String pwd,
            String domain) throws ClusterException
    {
        return createServiceCluster(service, filepath, startMode, acctName, pwd, domain, true);
    }

    @Override
    public boolean createServiceOnNodes(String service, String filepath, int startMode, String acctName, String pwd,
            String domain, String[] nodes) throws ClusterException
    {
        return createServiceOnNodes(service, filepath, startMode, acctName, pwd, domain, nodes, true);
    }

    @Override
    public boolean deleteServiceCluster(String service) throws ClusterException
    {
        return deleteServiceCluster(service, true);
    }

    @Override
    public boolean deleteServiceOnNodes(String service, String[] nodes) throws ClusterException
    {
        // With both flags false, a node that cannot delete the service makes this throw.
        return deleteServiceOnNodes(service, nodes, false, false);
    }

    /**
     * Deletes the service on the nodes; the flags are read as by
     * {@link #stopServiceOnNodes(String, String[], boolean, boolean)}.
     */
    @Override
    public boolean deleteServiceOnNodes(String service, String[] nodes, boolean allowNotRmvable,
            boolean allowUnmatchedVer) throws ClusterException
    {
        return run(build(Command[]::new, nodes, node -> new DeleteServiceCommand(service, node)), true,
                allowNotRmvable, "1127", service);
    }
}
