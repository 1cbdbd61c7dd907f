package oracle.cluster.resources;

import java.util.ListResourceBundle;

/**
 * English base bundle of the PrCtMsg family (internal error messages).
 * Locale bundles fall back to it for the keys they do not hold.
 */
public class PrCtMsg extends ListResourceBundle
{
    /**
     * The one message takes one argument, the operation that failed. Called without it,
     * MessageFormat leaves {0} in the printed text.
     */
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
            {PrCtMsgID.UNEXPECTED_INTERNAL_ERROR.ID, new String[]{"Unexpected internal error: {0}", "*Cause: The operation named in the message failed in an unexpected way.", "*Action: Look at the trace for details."}}
        };
}
