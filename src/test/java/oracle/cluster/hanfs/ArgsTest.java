/*
 * Checks the setters of the export, mount and HAVIP argument classes. It shows which values they
 * trim, which they keep as given, and which blank or null values they refuse with a
 * SoftwareModuleException carrying a fixed English message.
 */
package oracle.cluster.hanfs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Locale;

import oracle.cluster.common.SoftwareModuleException;

import org.junit.BeforeClass;
import org.junit.Test;

public class ArgsTest
{
    @BeforeClass
    public static void english()
    {
        // The expected messages are English text, so the locale is fixed for the whole class.
        Locale.setDefault(Locale.ENGLISH);
    }

    private interface Setter
    {
        void set() throws SoftwareModuleException;
    }

    private static void assertRefused(Setter setter, String message)
    {
        try
        {
            setter.set();
            fail("accepted");
        }
        catch (SoftwareModuleException e)
        {
            assertEquals(message, e.getMessage());
        }
    }

    @Test
    public void exportArgsTrimAndRefuseNull() throws Exception
    {
        ExportFSArgs args = new ExportFSArgs();
        args.setExportPath("  /x ");
        args.setExportClients(" *(rw) ");
        // An empty string is accepted and kept as is; only null is refused.
        args.setExportOptions("");
        assertEquals("/x", args.getExportPath());
        assertEquals("*(rw)", args.getExportClients());
        assertEquals("", args.getExportOptions());
        assertRefused(() -> args.setExportPath(null), "PRCT-1001: Unexpected internal error: exporfsargs-error");
    }

    @Test
    public void mountArgsTrimSomeFieldsAndRefuseBlankOrNull() throws Exception
    {
        MountFSArgs args = new MountFSArgs();
        args.setMountFSName(" mnt ");
        args.setMountPointPath(" /mnt ");
        args.setMountOptions("");
        assertEquals("mnt", args.getMountFSName());
        // The mount point path is kept untrimmed, unlike the file system name.
        assertEquals(" /mnt ", args.getMountPointPath());
        assertRefused(() -> args.setExportServer(" "), "PRCC-1001: The value of parameter exportserver is empty or blank");
        // A null user gets the empty-or-blank message PRCC-1001, not the null message PRCC-1002
        // that mountOptions gives.
        assertRefused(() -> args.setUser(null), "PRCC-1001: The value of parameter user is empty or blank");
        assertRefused(() -> args.setMountOptions(null), "PRCC-1002: Parameter mountOptions must not be null");
    }

    @Test
    public void havipArgsRefuseNullOnly() throws Exception
    {
        HAVIPArgs args = new HAVIPArgs();
        args.setDescription("");
        // An empty description and home node are accepted; only a null network or VIP address is
        // refused, each with an internal-error message.
        args.setHomeNode("");
        assertEquals("", args.getDescription());
        assertRefused(() -> args.setNetwork(null), "PRCT-1001: Unexpected internal error: havipargs-error-network");
        assertRefused(() -> args.setVipAddress(null), "PRCT-1001: Unexpected internal error: havipargs-error-vipaddress");
    }
}
