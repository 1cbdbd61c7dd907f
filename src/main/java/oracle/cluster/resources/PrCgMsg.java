package oracle.cluster.resources;

import java.util.ListResourceBundle;

/**
 * English base bundle of the PrCgMsg family (general messages).
 * Locale bundles fall back to it for the keys they do not hold.
 */
public class PrCgMsg extends ListResourceBundle
{
    /**
     * This bundle has a single row, and its message takes no arguments. The value is a String
     * array, so getString throws ClassCastException.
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
            {PrCgMsgID.INTERNAL_ERROR.ID, new String[]{"An internal error occurred", "*Cause: The operation failed in an unexpected way.", "*Action: Look at the trace for details."}}
        };
}
