package oracle.cluster.resources;

import java.util.ListResourceBundle;

/**
 * English base bundle of the PrCcMsg family (parameter check messages).
 * Locale bundles fall back to it for the keys they do not hold.
 */
public class PrCcMsg extends ListResourceBundle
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
            {PrCcMsgID.INVALID_PARAM_VALUE.ID, new String[]{"The value of parameter {0} is empty or blank", "*Cause: An empty or blank value was given for the parameter.", "*Action: Give a value that is not blank."}},
            {PrCcMsgID.PARAM_CANNOT_BE_NULL.ID, new String[]{"Parameter {0} must not be null", "*Cause: No value was given for the parameter.", "*Action: Give a value for the parameter."}}
        };
}
