package oracle.cluster.resources;

import java.util.ListResourceBundle;

/**
 * English base bundle of the PrCzMsg family (privileged channel messages).
 * Locale bundles fall back to it for the keys they do not hold.
 */
public class PrCzMsg extends ListResourceBundle
{
    /**
     * MessageFormat formats numeric arguments by locale, so COMMAND_TIMED_OUT given 1200 as {1}
     * prints "within 1,200 seconds" in English. Passing a String keeps the number as given.
     */
    @Override
    public Object[][] getContents()
    {
        // Most rows take the host as {0}. UTILITY_NOT_FOUND takes the utility path first and the
        // host as {1}.
        return contents;
    }

    /**
     * Each row pairs a message id with its message, cause and action. The {n} placeholders are
     * MessageFormat argument indexes.
     */
    private static final Object[][] contents =
        {
            {PrCzMsgID.INVALID_PLATFORM.ID, new String[]{"The privileged channel is only supported on Unix systems", "*Cause: A privileged channel was asked for on a system that is not Unix.", "*Action: Use the privileged channel on Unix systems only."}},
            {PrCzMsgID.OPERATION_FAILED_ON_HOSTS.ID, new String[]{"The operation failed on the hosts {0}. {1}", "*Cause: The command could not be run, or failed, on the hosts listed, for the reasons given.", "*Action: Correct the errors given for each host and retry."}},
            {PrCzMsgID.HOST_ERROR.ID, new String[]{"The command could not be run on host {0}: {1}", "*Cause: The host, or the tool that gives root privileges there, answered with the error shown.", "*Action: Check that the host is a node of the cluster, that the tool is there and that the password is right."}},
            {PrCzMsgID.COMMAND_TIMED_OUT.ID, new String[]{"The command on host {0} did not end within {1} seconds and was stopped", "*Cause: The command ran longer than the time it was given.", "*Action: Find out why the command takes so long, or give it more time."}},
            {PrCzMsgID.COMMAND_EXIT_STATUS.ID, new String[]{"The command on host {0} ended with exit status {1}: {2}", "*Cause: The command run to check the privileges failed.", "*Action: Correct the error shown in the output of the command."}},
            {PrCzMsgID.UTILITY_NOT_FOUND.ID, new String[]{"The utility {0} is not an executable file on host {1}", "*Cause: No executable file was found at the path given for the utility.", "*Action: Give the path of the utility on that host, or install it there."}}
        };
}
