package oracle.ops.mgmt.trace;

/**
 * Debug trace. Lines go to standard error, and only when the system property srvm.trace is true.
 */
public class Trace
{
    private Trace()
    {
    }

    /**
     * @return true when tracing is on
     */
    public static boolean isEnabled()
    {
        // The property is read on every call, so setting it while the program runs turns tracing
        // on or off at once.
        return Boolean.getBoolean("srvm.trace");
    }

    /**
     * Traces a line.
     */
    public static void out(String msg)
    {
        if (isEnabled())
            System.err.println("[" + Thread.currentThread().getName() + "] " + msg);
    }

    /**
     * Traces an exception with its stack.
     */
    public static void out(Throwable t)
    {
        // printStackTrace also writes to standard error, so stack lines interleave with
        // out(String) lines.
        if (isEnabled())
            t.printStackTrace();
    }
}
