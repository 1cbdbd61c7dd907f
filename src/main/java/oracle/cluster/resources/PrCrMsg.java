package oracle.cluster.resources;

import java.util.ListResourceBundle;

/**
 * English base bundle of the PrCrMsg family (what-if messages).
 * Locale bundles fall back to it for the keys they do not hold.
 */
public class PrCrMsg extends ListResourceBundle
{
    @Override
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Each row pairs a message id with its message, cause and action. The {n} placeholders are
     * MessageFormat argument indexes.
     */
    private static final Object[][] contents =
        {
            {PrCrMsgID.WHATIF_RETURNED_ERROR.ID, new String[]{"The what-if evaluation returned an error: {0}", "*Cause: The cluster could not evaluate the event.", "*Action: Correct the event described in the message and try again."}},
            {PrCrMsgID.WHATIF_FAILED.ID, new String[]{"The what-if evaluation failed", "*Cause: The cluster daemon could not be asked to evaluate the event.", "*Action: Look at the accompanying message, make sure the cluster stack is running and try again."}}
        };
}
