/*
 * Checks the message that AdminHelperException builds from a message id and per-node results. The
 * expected text lists only the nodes whose AdminResult has a non-zero first value, and under each
 * node only the text inside its HLP_EMSG tags, one entry per line; untagged lines are dropped.
 */
package oracle.cluster.adminhelper;

import static org.junit.Assert.assertEquals;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import oracle.cluster.resources.PrCgMsgID;

import org.junit.Test;

public class AdminHelperExceptionTest
{
    private static final String LSEP = System.getProperty("line.separator");

    @Test
    public void messageListsEachNodeWithItsErrorLines()
    {
        Locale.setDefault(Locale.ENGLISH);
        // A LinkedHashMap keeps insertion order, so node1 is expected before node2 in the message.
        Map<String, AdminResult> errors = new LinkedHashMap<String, AdminResult>();
        errors.put("node1", new AdminResult(1, "start" + LSEP + "<HLP_EMSG>disk full</HLP_EMSG>" + LSEP
                + "<HLP_EMSG>no space</HLP_EMSG>"));
        errors.put("node2", new AdminResult(1, "<HLP_EMSG>down</HLP_EMSG>"));
        errors.put("node3", new AdminResult(0, "fine"));

        AdminHelperException e = new AdminHelperException(PrCgMsgID.INTERNAL_ERROR, errors);

        assertEquals("PRCG-1001: An internal error occurred" + LSEP + "node1 : " + LSEP + "disk full" + LSEP
                + "no space" + LSEP + "node2 : " + LSEP + "down" + LSEP, e.getMessage());
    }
}
