package oracle.ops.mgmt.cluster;

import oracle.ops.mgmt.synchronize.Semaphore;
import oracle.ops.mgmt.trace.Trace;

/**
 * Internal Use Only
 * 
 * Resource tracking object, which holds a single outstanding 
 * request buffer, transaction summary, blocking semaphore, listener, 
 * and a boolean status indicator.
 */
class ClientResource
{
    private boolean                 m_status;

    private CommandBuffer           m_commandBuffer;

    private StringBuffer            m_transactionSummary;

    private RemoteResponseListener  m_remoteResponseListener   = null;

    public static final boolean     ALIVE                      = true;

    public static final boolean     DEAD                       = false;

    private int                     m_commandBufferLength      = 0;

    /**
     * The default constructor scales the requested length by this factor, so a request of 4 gives
     * a buffer of 200 entries.
     */
    private final static int        LENGTH_MULTIPLIER          = 50;

    private final     Semaphore     m_blockingSemaphore;
    
    /**
     * Constructs an instance whose command buffer length is 
     * 50x the length specified.
     * 
     * @param cmdBufLen integer length of command buffer.
     */
    public ClientResource(int cmdBufLen)
    {
        this(cmdBufLen, true);
    }

    /**
     * Constructs an instance of this class.
     * 
     */
    ClientResource(int cmdBufLen, boolean lengthMultiplier)
    {
        // set the command buffer length equal to 50 times
        if (lengthMultiplier)
        {
            // The int multiplication is not range checked, so a very large cmdBufLen can overflow
            // to a negative length.
            m_commandBufferLength = cmdBufLen * LENGTH_MULTIPLIER;
        }
        else
        {
            m_commandBufferLength = cmdBufLen;
        }

        // seed the blocking semaphore with an initial availability of 0
        m_blockingSemaphore = new Semaphore(0,
                                            "ClientResource "
                                                    + "Constructor:Blocking Semaphore owned by "
                                                    + Thread.currentThread()
                                                            .getName());

        // mark this object "alive"
        m_status = ALIVE;

        // initialize the command buffer with the total length
        m_commandBuffer = new CommandBuffer(m_commandBufferLength);

        // initialize the transaction summary
        m_transactionSummary = new StringBuffer();
    }

    // get the length of the current command buffer
    protected int getCommandBufferLength()
    {
        return m_commandBufferLength;
    }

    /**
     * The buffer is cleared in place but the summary is replaced and the listener dropped; the
     * status and semaphore are left as they are.
     */
    protected void cleanUp()
    {
        clearCommandBuffer();

        m_transactionSummary = new StringBuffer();

        // remove the remote response listener
        m_remoteResponseListener = null;
    }

    /**
     * Check if the command buffer is full.
     * 
     * @return boolean true if the command buffer is full; false
     *         otherwise.
     */
    protected boolean isBufferFull()
    {
        // Full means the fill count is exactly equal to the computed length; a count past that
        // length does not report full.
        if (m_commandBuffer.getFillCount() == m_commandBufferLength) { return true; }

        return false;
    }

    // clear all entries from the command buffer
    protected void clearCommandBuffer()
    {
        m_commandBuffer.clearAll();
    }

    // append a line to the transaction summary
    protected void setTransactionSummary(String summary)
    {
        // Every appended entry ends with a newline, so the summary text always ends with one
        // unless it is empty.
        m_transactionSummary.append(summary + "\n");
    }

    // get the contents of the transaction summary
    protected String getTransactionSummary()
    {
        return m_transactionSummary.toString();
    }

    // return a reference to the current request buffer
    protected CommandBuffer getBuffer()
    {
        return m_commandBuffer;
    }

    // return a reference to the listener associated with this instance.
    protected RemoteResponseListener getListener()
    {
        Trace.out("Calling getListener");

        return m_remoteResponseListener;
    }

    // associate a listener with this unit
    protected void setListener(RemoteResponseListener theListener)
    {
        Trace.out("Inside setListener");

        // A null listener is only traced and is still stored, which detaches any earlier listener.
        if (theListener == null)
        {
            Trace.out("cry out");
        }

        m_remoteResponseListener = theListener;
    }

    protected Semaphore getSemaphore()
    {
        return m_blockingSemaphore;
    }

    // set the status of this instance
    protected void setStatus(boolean status)
    {
        m_status = status;
    }

    // get the current status
    protected boolean getStatus()
    {
        return m_status;
    }
}
