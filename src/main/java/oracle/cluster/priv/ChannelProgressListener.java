package oracle.cluster.priv;

import oracle.ops.mgmt.command.CommandResult;

/**
 * Told of the progress of a command run on hosts.
 */
public interface ChannelProgressListener
{
    /**
     * The command starts on the host.
     */
    void hostStarted(String host);

    /**
     * The command has ended on the host, with its result (a failed one when it could not run).
     */
    void hostEnded(String host, CommandResult result);
}
