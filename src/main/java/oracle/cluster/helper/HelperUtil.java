package oracle.cluster.helper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the output of the helper.
 */
public class HelperUtil implements HelperConstants
{
    private HelperUtil()
    {
    }

    /**
     * Returns the error texts of helper output: the text between HELPER_ERROR_TAG_START and
     * HELPER_ERROR_TAG_END, one entry per error; an error may span several lines.
     *
     * @param lines the output lines
     * @return the errors, or null when there is none
     */
    public static String[] fetchError(String[] lines)
    {
        // An error may open on one line and close on a later one, so it is carried across lines.
        List<String> errors = new ArrayList<String>();
        StringBuilder error = null;
        for (String line : lines)
        {
            String rest = line;
            // One line may hold several errors; the rest after each end tag is scanned again.
            while (rest != null)
            {
                if (error == null)
                {
                    int start = rest.indexOf(HELPER_ERROR_TAG_START);
                    if (start < 0)
                        break;
                    error = new StringBuilder();
                    rest = rest.substring(start + HELPER_ERROR_TAG_START.length());
                }
                int end = rest.indexOf(HELPER_ERROR_TAG_END);
                if (end < 0)
                {
                    // No end tag on this line: keep the text with a line separator. An error whose
                    // end tag never comes is not returned.
                    error.append(rest).append(LSEP);
                    rest = null;
                }
                else
                {
                    errors.add(error.append(rest, 0, end).toString());
                    error = null;
                    rest = rest.substring(end + HELPER_ERROR_TAG_END.length());
                }
            }
        }
        // Null rather than an empty array. E.g. "x START a" then "b END y" gives one error "a",
        // LSEP, "b".
        return errors.isEmpty() ? null : errors.toArray(new String[0]);
    }
}
