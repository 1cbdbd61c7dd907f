package oracle.ops.mgmt.command;

/**
 * The outcome of a command: its error text and the operating system's error text.
 */
public class CommandResult
{
    /**
     * Both texts stay null until they are set. A null OS string means no error was recorded.
     */
    private String m_errorString = null;
    private String m_osString = null;

    public CommandResult()
    {
    }

    /**
     * @return the error text of the command, or null
     */
    public String getErrorString()
    {
        return m_errorString;
    }

    public void setErrorString(String errorString)
    {
        m_errorString = errorString;
    }

    /**
     * @return the operating system's error text, or null when there was no error
     */
    public String getOSString()
    {
        return m_osString;
    }

    public void setOSString(String osString)
    {
        m_osString = osString;
    }
}
