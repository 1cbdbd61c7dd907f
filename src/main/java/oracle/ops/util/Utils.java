package oracle.ops.util;

import java.util.regex.Pattern;

/**
 * String helpers.
 */
public class Utils
{
    private Utils()
    {
    }

    /**
     * Joins values with a separator: {"A","B"} and "," give "A,B".
     */
    public static String getString(String[] values, String sep)
    {
        // Null values give null. A null separator throws NullPointerException.
        return values == null ? null : String.join(sep, values);
    }

    /**
     * Splits a string at a separator: "A,B" and "," give {"A","B"}; an empty string gives none.
     */
    public static String[] getStringArray(String s, String sep)
    {
        if (s == null)
            return null;
        if (s.length() == 0)
            return new String[0];
        // The separator is quoted, so "." or "|" matches literally rather than as a regex.
        // Trailing empty fields are dropped: "A," gives {"A"}.
        return s.split(Pattern.quote(sep));
    }
}
