package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

/**
 * English base bundle of the PrknMsg family (node application messages).
 * Locale bundles fall back to it for the keys they do not hold.
 */
public class PrknMsg extends ListResourceBundle
{
    /**
     * ListResourceBundle builds its key table from this array. Each value is a String array, so
     * getString on these keys throws ClassCastException; read them with getObject or
     * getStringArray.
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the static array itself, so whatever changes its rows changes the bundle for
        // every caller.
        return contents;
    }

    /**
     * Each row pairs a message id with its message, cause and action. The {n} placeholders are
     * MessageFormat argument indexes.
     */
    private static final Object[][] contents =
        {
            {"1022", new String[]{"Could not get the dependencies of service {0} on node {1}: {2}", "*Cause: The dependencies of the service could not be read.", "*Action: Look at the operating system error in the message, correct the cause and try again."}}
        };
}
