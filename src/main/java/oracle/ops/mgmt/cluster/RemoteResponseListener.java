package oracle.ops.mgmt.cluster;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nativesystem.NativeResult;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.trace.Trace;

/**
 * Runs the submitted commands of a ClusterConfig and receives their responses. The commands of one
 * node run one after another in the order submitted, those of different nodes in parallel. A
 * response takes the command out of the buffer, adds a line to the transaction summary and counts
 * it, and one of a blocking submit releases the semaphore.
 */
class RemoteResponseListener
{
    private final ClientResource m_resource;
    /**
     * This counts responses since creation and is never reset, so waitFor needs a total count, not
     * a per-batch one.
     */
    private int m_completed = 0;
    private boolean m_closed = false;
    private final Map<String, ExecutorService> m_nodeQueues = new HashMap<String, ExecutorService>();

    RemoteResponseListener(ClientResource resource)
    {
        m_resource = resource;
    }

    /**
     * Starts a command, first waiting while the command buffer is full.
     *
     * @param blocking true when the submitter waits on the semaphore for the response
     */
    synchronized void dispatch(final Command command, final boolean blocking) throws InterruptedException
    {
        // After close() this stops waiting, so a command can be added to a full buffer.
        while (m_resource.isBufferFull() && !m_closed)
            wait();
        m_resource.getBuffer().add(command);
        // The local node maps to "" and other names are lowercased, so different spellings of one
        // node share a queue and keep their order.
        String node = NativeSystem.isLocalNode(command.getNodeName()) ? "" : command.getNodeName().toLowerCase();
        ExecutorService queue = m_nodeQueues.get(node);
        if (queue == null)
        {
            // One thread per node keeps that node's commands in submission order. It is a daemon
            // so an idle queue does not keep the JVM alive.
            queue = Executors.newSingleThreadExecutor(task -> {
                Thread thread = new Thread(task, "ClusterConfig " + node);
                thread.setDaemon(true);
                return thread;
            });
            m_nodeQueues.put(node, queue);
        }
        queue.execute(() -> {
            command.execute();
            // execute() keeps an exception from run in the result, so a response follows a failed
            // command too.
            responseReceived(command, blocking);
        });
    }

    private synchronized void responseReceived(Command command, boolean blocking)
    {
        NativeResult result = command.getCommandResult();
        String line = command.getClass().getSimpleName() + " on " + result.getNodeName() + ": "
                + (result.getStatus() ? "done" : "failed: " + result.getOSString());
        if (!result.getStatus())
            Trace.out(line);
        m_resource.setTransactionSummary(line);
        m_resource.getBuffer().remove(command);
        m_completed++;
        // Only blocking submits release, so the permits match the submitters waiting.
        if (blocking)
            m_resource.getSemaphore().release();
        notifyAll();
    }

    /**
     * Waits until at least n responses have come, or none is outstanding, or the listener is
     * closed.
     */
    synchronized void waitFor(int n) throws InterruptedException
    {
        // This also returns with fewer than n responses once nothing is outstanding.
        while (m_completed < n && m_resource.getBuffer().getFillCount() > 0 && !m_closed)
            wait();
    }

    /**
     * Stops all waiting; the commands already submitted still run.
     */
    synchronized void close()
    {
        m_closed = true;
        // shutdown() lets queued commands finish, and their responses are still recorded.
        for (ExecutorService queue : m_nodeQueues.values())
            queue.shutdown();
        notifyAll();
    }
}
