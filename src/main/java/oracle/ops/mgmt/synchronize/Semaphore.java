package oracle.ops.mgmt.synchronize;

/**
 * A counting semaphore: acquire waits until a permit is available and takes it, release adds one.
 */
public class Semaphore
{
    private int m_count;
    private final String m_name;

    /**
     * @param initial the number of permits available at first
     * @param name    a name for tracing
     */
    public Semaphore(int initial, String name)
    {
        // The initial count may be zero. Then acquire blocks until some release brings the count
        // above zero.
        m_count = initial;
        m_name = name;
    }

    /**
     * Waits for a permit and takes it.
     */
    public synchronized void acquire() throws InterruptedException
    {
        // This is a loop, not an if: notifyAll wakes every waiter, only one takes the new permit,
        // and the rest must wait again.
        while (m_count <= 0)
            wait();
        m_count--;
    }

    /**
     * Adds a permit and wakes a waiting thread.
     */
    public synchronized void release()
    {
        m_count++;
        notifyAll();
    }

    @Override
    public String toString()
    {
        return m_name;
    }
}
