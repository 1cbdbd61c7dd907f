/*
 * Covers the shared CredentialsFactory instance: random password generation, reading sections and
 * ASM and GNS properties from a credentials file with bracketed sections, and validating an ASM
 * property map. It also covers storing, reading and deleting user and password credentials under a
 * target and a domain. assertRefused fails the test when a call returns normally instead of
 * throwing CredentialsException.
 */
package oracle.cluster.credentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import oracle.cluster.util.NotExistsException;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CredentialsFactoryTest
{
    @Rule
    public TemporaryFolder m_folder = new TemporaryFolder();

    @Test
    public void randomPasswordHas16CharactersOfTheThreeClasses() throws Exception
    {
        // A character passes if it is an ASCII letter or digit or appears in this set.
        String punctuation = "!\"#$%&'()*+-./;<=>@[]^_`{|}~";
        char[] password = CredentialsFactory.generateRandomPassword();
        assertEquals(16, password.length);
        for (char c : password)
            assertTrue(String.valueOf(c), Character.isLetterOrDigit(c) && c < 128 || punctuation.indexOf(c) >= 0);
    }

    @Test
    public void credentialsFileGivesSectionsAndASMAndGNSProperties() throws Exception
    {
        File file = m_folder.newFile("cred.txt");
        // Under OTHER, the line SUBDOMAIN=x=y is expected to yield the value x=y, so only the
        // first = separates the key from the value.
        Files.write(file.toPath(), ("[ASM_attributes]\nASM_CLUSTER_NAME=asm1\nCLUSTER_NAMES=c1,c2\n"
            + "[GNS_ATTRIBUTES]\nSUBDOMAIN=gns.example.com\n[OTHER]\nSUBDOMAIN=x=y\n").getBytes());
        String path = file.getPath();
        CredentialsFactory factory = CredentialsFactory.getInstance();
        assertEquals(Map.of("SUBDOMAIN", "x=y"), factory.getCredentialProperties(path, "OTHER"));
        assertEquals("c1,c2", factory.getCredentialProperty(path, ASMProperties.ASM_ATTRIBUTES, "CLUSTER_NAMES"));
        ASMProperties asm = factory.getASMProperties(path);
        assertEquals("asm1", asm.getASMClusterName());
        assertEquals("c1,c2", asm.getClientClusterNames());
        GNSProperties gns = factory.getGNSProperties(path);
        assertEquals("gns.example.com", gns.getGNSSubDomain());
        // Without a section name, getGNSSubDomain reads GNS_ATTRIBUTES; with one, it reads the
        // named section.
        assertEquals("x=y", gns.getGNSSubDomain("OTHER"));
        // An absent section and an absent file are both expected to throw CredentialsException.
        assertRefused(() -> factory.getCredentialProperties(path, "NONE"));
        assertRefused(() -> factory.getCredentialProperties(path + ".missing", "OTHER"));
    }

    @Test
    public void asmPropertyMapWithUnknownKeyIsRefused() throws Exception
    {
        // COLOR is not an ASM attribute, so validation fails with CRED_ERROR_ATTRIBUTES even
        // though ASM_CLUSTER_NAME is valid.
        HashMap<String, String> map = new HashMap<String, String>(Map.of("ASM_CLUSTER_NAME", "asm1", "COLOR", "red"));
        try
        {
            CredentialsFactory.getInstance().getAndValidateASMProperties(map);
            fail("accepted");
        }
        catch (CredentialsException e)
        {
            assertEquals(CredentialsException.CredError.CRED_ERROR_ATTRIBUTES, e.getCredError());
        }
    }

    @Test
    public void storedUserpassCredentialsAreReadAndDeleted() throws Exception
    {
        CredentialsFactory factory = CredentialsFactory.getInstance();
        factory.storeUserpassCredentials("scott", "secret", new HashMap<String, String>(Map.of("a", "1", "b", "2")),
            "userpassTarget", "userpassDomain", "owner");
        assertEquals("scott", factory.getUsername("userpassTarget", "userpassDomain"));
        // Only names that were both requested and stored come back: c was never stored, and b was
        // not asked for.
        assertEquals(Map.of("a", "1"), factory.getAttributes("userpassTarget", "userpassDomain", new String[]{"a", "c"}));
        factory.deleteCredentials("userpassTarget", "userpassDomain");
        try
        {
            // A second delete finds nothing and throws NotExistsException.
            factory.deleteCredentials("userpassTarget", "userpassDomain");
            fail("deleted twice");
        }
        catch (NotExistsException e)
        {
        }
    }

    private interface Call
    {
        void call() throws CredentialsException;
    }

    private static void assertRefused(Call call)
    {
        try
        {
            call.call();
            fail("accepted");
        }
        catch (CredentialsException e)
        {
        }
    }
}
