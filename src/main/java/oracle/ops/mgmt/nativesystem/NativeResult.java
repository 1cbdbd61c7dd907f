package oracle.ops.mgmt.nativesystem;

import oracle.ops.mgmt.command.CommandResult;

/**
 * The outcome of a command on one node: status, node, operating system error, exception and the
 * command's own result and output lines.
 */
public class NativeResult extends CommandResult
{
    /**
     * A new result counts as a failure with no node, no exception and error code 0 until the
     * setters run.
     */
    private boolean m_status = false;
    private String m_nodeName = null;
    private Exception m_exception = null;
    /**
     * 0 means no operating system error.
     */
    private int m_osErrCode = 0;
    private String[] m_resultString = null;
    private String[] m_outputString = null;

    public NativeResult()
    {
    }

    /**
     * @return true when the command succeeded
     */
    public boolean getStatus()
    {
        return m_status;
    }

    public void setStatus(boolean status)
    {
        m_status = status;
    }

    /**
     * @return the node the command ran on
     */
    public String getNodeName()
    {
        return m_nodeName;
    }

    public void setNodeName(String nodeName)
    {
        m_nodeName = nodeName;
    }

    /**
     * @return the exception the command ended with, or null
     */
    public Exception getException()
    {
        return m_exception;
    }

    public void setException(Exception exception)
    {
        m_exception = exception;
    }

    /**
     * @return the lines of the operating system's error text, or null when there is none
     */
    public String[] getOSStrings()
    {
        // getOSString comes from CommandResult. \R splits at any line break, so "a\r\nb" gives
        // {"a", "b"}; a text without breaks gives one element.
        return getOSString() == null ? null : getOSString().split("\\R");
    }

    /**
     * @return the operating system's error code; non-zero means an error
     */
    public int getOSErrCode()
    {
        return m_osErrCode;
    }

    public void setOSErrCode(int osErrCode)
    {
        m_osErrCode = osErrCode;
    }

    /**
     * @return the results of the command, one string per result
     */
    public String[] getResultString()
    {
        return m_resultString;
    }

    /**
     * The array is stored as given, so later changes to it by the caller show through
     * getResultString.
     */
    public void setResultString(String[] resultString)
    {
        m_resultString = resultString;
    }

    /**
     * @return the output lines of the command
     */
    public String[] getOutputString()
    {
        return m_outputString;
    }

    public void setOutputString(String[] outputString)
    {
        m_outputString = outputString;
    }

    /**
     * @return the whole result as one text: the status, then the operating system error
     */
    public String getNativeResultString()
    {
        // Example: success without OS text gives "SUCCESS"; failure with text "denied" gives
        // "FAILURE: denied".
        return (m_status ? "SUCCESS" : "FAILURE") + (getOSString() == null ? "" : ": " + getOSString());
    }
}
