/*
 * Exercises client data in the grid home CredentialsFactory. One cluster's data is created,
 * exported to a file and deleted; that file is then imported under another cluster name, or as a
 * wallet through the general credentials factory. Export is also expected to be refused when the
 * given secrets do not match. credentials builds a Credentials holding user grid and the given
 * client and server passwords.
 */
package oracle.cluster.gridhome.credentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CredentialsFactoryTest
{
    @Rule
    public TemporaryFolder m_folder = new TemporaryFolder();

    private static Credentials credentials(String client, String server) throws CredentialsException
    {
        Credentials credentials = new Credentials();
        credentials.setUserName("grid");
        credentials.setghcPassword(client);
        credentials.setghsPassword(server);
        return credentials;
    }

    /** Creates the client data of the cluster, exports it to a file and deletes it again. */
    private String exported(String cluster) throws Exception
    {
        CredentialsFactory factory = CredentialsFactory.getInstance();
        String file = m_folder.newFile().getPath();
        factory.createClientData(cluster, credentials("c?1", "s=1"));
        factory.exportClientData(cluster, file, credentials("c?1", "s=1"));
        // The exported file stays in the temporary folder after the cluster's own data is deleted,
        // so each import works from the file alone.
        factory.deleteClientCredentials(cluster);
        return file;
    }

    @Test
    public void exportedClientDataImportsForAnotherCluster() throws Exception
    {
        CredentialsFactory factory = CredentialsFactory.getInstance();
        factory.importClientData("importedCluster", exported("exportingCluster"));
        // The secrets come back under the new cluster name exactly as exported, including the ?
        // and = characters.
        assertEquals("c?1", factory.getClientSecret("importedCluster"));
        assertEquals("s=1", factory.getServerSecret("importedCluster"));
        factory.deleteClientCredentials("importedCluster");
        try
        {
            factory.getClientSecret("importedCluster");
            fail("client data kept");
        }
        catch (CredentialsException e)
        {
        }
    }

    @Test
    public void clientDataFileImportsAsWallet() throws Exception
    {
        oracle.cluster.credentials.CredentialsFactory factory = oracle.cluster.credentials.CredentialsFactory.getInstance();
        // The returned id names the wallet; a second delete with the same id is expected to throw.
        int id = factory.importWalletFromFile(exported("walletCluster"), "walletTarget", "walletDomain");
        factory.deleteWallet("walletDomain", id);
        try
        {
            factory.deleteWallet("walletDomain", id);
            fail("deleted twice");
        }
        catch (oracle.cluster.credentials.CredentialsException e)
        {
        }
    }

    @Test
    public void exportWithWrongSecretsIsRefused() throws Exception
    {
        CredentialsFactory factory = CredentialsFactory.getInstance();
        factory.createClientData("wrongSecretsCluster", credentials("c1", "s1"));
        try
        {
            // This server secret differs from the one given at creation, so the export is refused.
            factory.exportClientDataBuf("wrongSecretsCluster", credentials("c1", "other"));
            fail("exported");
        }
        catch (CredentialsException e)
        {
        }
        factory.deleteClientCredentials("wrongSecretsCluster");
    }
}
