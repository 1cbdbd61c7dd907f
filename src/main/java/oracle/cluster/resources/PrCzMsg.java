package oracle.cluster.resources;

import java.util.ListResourceBundle;

/**
 * English base bundle of the PrCzMsg family (privileged channel messages).
 * Locale bundles fall back to it for the keys they do not hold.
 */
public class PrCzMsg extends ListResourceBundle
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
            {PrCzMsgID.INVALID_PLATFORM.ID, new String[]{"The privileged channel is only supported on Unix systems", "*Cause: A privileged channel was asked for on a system that is not Unix.", "*Action: Use the privileged channel on Unix systems only."}}
        };
}
