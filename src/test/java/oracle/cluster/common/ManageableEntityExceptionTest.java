/*
 * Checks that ManageableEntityException takes its text from the message bundle of the current
 * default locale. It also checks that the cause's message is appended on a new line, and that a
 * CRSConnectionException is detected anywhere down the cause chain.
 */
package oracle.cluster.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Locale;

import oracle.cluster.crs.CRSConnectionException;
import oracle.cluster.resources.PrCpMsgID;
import oracle.cluster.resources.PrCtMsgID;

import org.junit.After;
import org.junit.Test;

public class ManageableEntityExceptionTest
{
    /**
     * Captured when the test instance is built, before any test changes the locale, so
     * restoreLocale can reinstate it after each test.
     */
    private final Locale m_locale = Locale.getDefault();

    @After
    public void restoreLocale()
    {
        Locale.setDefault(m_locale);
    }

    @Test
    public void messageComesFromTheBundleOfTheDefaultLocale()
    {
        Locale.setDefault(Locale.GERMAN);
        // Each exception is built after setDefault, so its text follows the locale in force at
        // construction.
        assertEquals("PRCP-1006: Wert von Parameter policy ist nicht gültig",
                new ManageableEntityException(PrCpMsgID.INVALID_PARAMETER, "policy").getMessage());
        Locale.setDefault(Locale.ENGLISH);
        assertEquals("PRCP-1006: The value of parameter policy is not valid",
                new ManageableEntityException(PrCpMsgID.INVALID_PARAMETER, "policy").getMessage());
    }

    @Test
    public void causeMessageIsJoinedAndConnectionIssueFoundDownTheChain()
    {
        Locale.setDefault(Locale.ENGLISH);
        CRSConnectionException down = new CRSConnectionException(PrCtMsgID.UNEXPECTED_INTERNAL_ERROR, "down");
        ManageableEntityException middle = new ManageableEntityException(new IllegalStateException("middle", down));
        // The CRSConnectionException lies two causes down, inside the IllegalStateException that
        // middle wraps, and hasCRSConnectionIssue is still expected to find it.
        ManageableEntityException top = new ManageableEntityException(PrCtMsgID.UNEXPECTED_INTERNAL_ERROR, middle, "top");

        // The cause's message is joined with a plain \n, not the platform line separator.
        assertEquals("PRCT-1001: Unexpected internal error: top\nmiddle", top.getMessage());
        assertTrue(top.hasCRSConnectionIssue());
        assertFalse(new ManageableEntityException(new IllegalStateException("x")).hasCRSConnectionIssue());
    }
}
