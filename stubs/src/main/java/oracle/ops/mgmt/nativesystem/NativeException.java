/*
 * Stand-in for the operating system of the cluster's nodes: the error an operating system call
 * answers with.
 */
package oracle.ops.mgmt.nativesystem;

/**
 * An error of the operating system of a node, with its code and text (stand-in).
 */
public class NativeException extends Exception
{
    private final int m_errorCode;

    public NativeException(int errorCode, String message)
    {
        super(message);
        m_errorCode = errorCode;
    }

    /**
     * @return the operating system's error code
     */
    public int getErrorCode()
    {
        return m_errorCode;
    }
}
