package oracle.ops.mgmt.command;

/**
 * Gives the command to run for a command that has been built.
 */
public class CommandFactory
{
    public CommandFactory()
    {
    }

    /**
     * Returns the command to run in place of the given one; it is of the same class.
     *
     * @param cmd  the command built by the caller
     * @param flag reserved, 0
     */
    public Command CreateCommand(Command cmd, int flag)
    {
        // The same instance is returned, and the flag is ignored.
        return cmd;
    }
}
