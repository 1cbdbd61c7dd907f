/*
 * Checks how ClusterOperationException classifies each node's result. Success with no OS string is
 * SUCCESS, an OS string gives ERROR even when the status is true, a false status gives ERROR, and
 * an attached exception gives EXCEPTION. A node with no result throws NoSuchNodeException, also
 * for an exception built from a nested exception, which holds no result nodes.
 */
package oracle.ops.mgmt.cluster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Locale;

import oracle.ops.mgmt.nativesystem.NativeResult;

import org.junit.Test;

public class ClusterOperationExceptionTest
{
    private static NativeResult result(String node, boolean status, String osString, Exception e)
    {
        NativeResult r = new NativeResult();
        r.setNodeName(node);
        r.setStatus(status);
        r.setOSString(osString);
        r.setException(e);
        return r;
    }

    @Test
    public void nodesAreClassifiedAndUnknownNodesRefused()
    {
        // English locale so the PRKC message text can be compared exactly.
        Locale.setDefault(Locale.ENGLISH);
        ClusterOperationException e = new ClusterOperationException("1069", new NativeResult[] {
                result("ok", true, null, null), result("warned", true, "disk low", null),
                result("failed", false, "access denied", null), result("thrown", true, null, new Exception("x"))});
        try
        {
            assertEquals(ClusterOperationException.SUCCESS, e.getStatus("ok"));
            assertEquals(ClusterOperationException.ERROR, e.getStatus("warned"));
            assertEquals(ClusterOperationException.ERROR, e.getStatus("failed"));
            assertEquals(ClusterOperationException.EXCEPTION, e.getStatus("thrown"));
            assertEquals("access denied", e.getErrorMessage("failed"));
        }
        catch (NoSuchNodeException unexpected)
        {
            throw new AssertionError(unexpected);
        }
        try
        {
            e.getStatus("other");
            fail("no such node");
        }
        catch (NoSuchNodeException expected)
        {
            assertEquals("PRKC-1072: There is no result for node other", expected.getMessage());
        }
        // The code "1069" is prefixed with "PRKC-" in the message.
        assertTrue(e.getMessage().startsWith("PRKC-1069: "));

        ClusterOperationException nested = new ClusterOperationException("1069", new Exception("x"));
        assertEquals(0, nested.getResultNodes().length);
        try
        {
            nested.getStatus("ok");
            fail("no such node");
        }
        catch (NoSuchNodeException expected)
        {
        }
    }
}
