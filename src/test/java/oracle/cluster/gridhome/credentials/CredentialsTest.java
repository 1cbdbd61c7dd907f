/*
 * Checks the grid home Credentials class. A combined password string splits at ? into client and
 * server passwords and joins back unchanged, and the setters refuse blank or null values with
 * English PRCC-1001 or PRCC-1002 messages.
 */
package oracle.cluster.gridhome.credentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;

public class CredentialsTest
{
    @BeforeClass
    public static void english()
    {
        // The expected messages are English, so the default locale is fixed once for the class.
        Locale.setDefault(Locale.ENGLISH);
    }

    @Test
    public void passwordStringSplitsAndJoinsAgain()
    {
        Credentials credentials = new Credentials("client?server");
        assertEquals("client", credentials.getghcPassword());
        assertEquals("server", credentials.getghsPassword());
        assertEquals("client?server", credentials.getPassword());
    }

    @Test
    public void blankAndNullValuesAreRefused() throws Exception
    {
        Credentials credentials = new Credentials();
        // A whitespace-only value counts as blank, and each message names its parameter; both
        // password setters report it as password.
        assertRefused(() -> credentials.setUserName("  "), "PRCC-1001: The value of parameter userName is empty or blank");
        assertRefused(() -> credentials.setUserName(null), "PRCC-1002: Parameter userName must not be null");
        assertRefused(() -> credentials.setghcPassword(""), "PRCC-1001: The value of parameter password is empty or blank");
        assertRefused(() -> credentials.setghsPassword(null), "PRCC-1002: Parameter password must not be null");
    }

    private interface Setter
    {
        void set() throws CredentialsException;
    }

    private static void assertRefused(Setter setter, String message)
    {
        try
        {
            setter.set();
            fail("accepted");
        }
        catch (CredentialsException e)
        {
            assertEquals(message, e.getMessage());
        }
    }
}
