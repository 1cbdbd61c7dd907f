package oracle.cluster.impl.gridhome.credentials;

import static oracle.cluster.impl.credentials.CredentialsFactoryImpl.CLIENT_DATA;
import static oracle.cluster.impl.credentials.CredentialsFactoryImpl.CLIENT_SECRET;
import static oracle.cluster.impl.credentials.CredentialsFactoryImpl.SERVER_SECRET;
import static oracle.cluster.impl.credentials.CredentialsFactoryImpl.USER;

import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import oracle.cluster.gridhome.credentials.Credentials;
import oracle.cluster.gridhome.credentials.CredentialsException;
import oracle.cluster.impl.credentials.CredentialStore;
import oracle.cluster.resources.PrCcMsgID;
import oracle.ops.mgmt.trace.Trace;

/**
 * Creates, exports and imports the client data of grid home clusters. The client data of a
 * cluster is kept in the credential store under the cluster name: the user name, and the two
 * secrets as attributes. Exported, it is a client data file of the credentials file format.
 */
public class CredentialsFactoryImpl
{
    /** Credential store domain of the client data. */
    private static final String DOMAIN = "gridhome";

    /**
     * Built eagerly when the class loads; getInstance only returns it and never throws despite its
     * signature.
     */
    private static final CredentialsFactoryImpl s_instance = new CredentialsFactoryImpl();
    private final CredentialStore m_store = CredentialStore.getInstance();

    private CredentialsFactoryImpl()
    {
    }

    /**
     * @return the one factory
     */
    public static CredentialsFactoryImpl getInstance() throws CredentialsException
    {
        return s_instance;
    }

    /**
     * Stores the user name and the two secrets of the credential as the client data of the cluster.
     */
    public void createClientData(String clusterName, Credentials credential) throws CredentialsException
    {
        // All three are checked before anything is stored, so no partial client data is written.
        // The message names the whole credential, not the missing part.
        if (credential.getUser() == null || credential.getghcPassword() == null || credential.getghsPassword() == null)
            throw new CredentialsException(PrCcMsgID.PARAM_CANNOT_BE_NULL, "credential");
        store(clusterName, credential.getUser(), credential.getghcPassword(), credential.getghsPassword());
    }

    /**
     * Writes the client data of the cluster to a file.
     */
    public void exportClientData(String clusterName, String dataFile, Credentials credential) throws CredentialsException
    {
        String data = exportClientDataBuf(clusterName, credential);
        // FileWriter creates or truncates the file; try-with-resources closes it even when the
        // write fails.
        try (FileWriter out = new FileWriter(dataFile))
        {
            out.write(data);
        }
        catch (IOException e)
        {
            Trace.out(e);
            throw new CredentialsException(PrCcMsgID.FILE_NOT_WRITTEN, e, dataFile);
        }
    }

    /**
     * @return the client data of the cluster, refused when the secrets of the credential are not
     *         the stored ones
     */
    public String exportClientDataBuf(String clusterName, Credentials credential) throws CredentialsException
    {
        CredentialStore.Target data = clientData(clusterName);
        // A null secret in the credential never equals the stored one, so it is refused as a
        // mismatch.
        if (!data.getAttribute(CLIENT_SECRET).equals(credential.getghcPassword())
            || !data.getAttribute(SERVER_SECRET).equals(credential.getghsPassword()))
            throw new CredentialsException(PrCcMsgID.SECRETS_MISMATCH, clusterName);
        // A section header line, then the user, client secret and server secret as key=value
        // lines, each ended by a newline.
        return "[" + CLIENT_DATA + "]\n" + USER + "=" + data.getUser() + "\n"
            + CLIENT_SECRET + "=" + data.getAttribute(CLIENT_SECRET) + "\n"
            + SERVER_SECRET + "=" + data.getAttribute(SERVER_SECRET) + "\n";
    }

    /**
     * Stores the client data of a client data file as that of the cluster.
     */
    public void importClientData(String clusterName, String dataFile) throws CredentialsException
    {
        HashMap<String, String> data;
        try
        {
            // The file is parsed by the general credentials factory. Its exception belongs to
            // another package and is wrapped in this one's.
            data = oracle.cluster.impl.credentials.CredentialsFactoryImpl.getInstance().readClientData(dataFile);
        }
        catch (oracle.cluster.credentials.CredentialsException e)
        {
            throw new CredentialsException(e);
        }
        store(clusterName, data.get(USER), data.get(CLIENT_SECRET), data.get(SERVER_SECRET));
    }

    /**
     * @return the client secret of the cluster
     */
    public String getClientSecret(String clusterName) throws CredentialsException
    {
        return clientData(clusterName).getAttribute(CLIENT_SECRET);
    }

    /**
     * @return the server secret of the cluster
     */
    public String getServerSecret(String clusterName) throws CredentialsException
    {
        return clientData(clusterName).getAttribute(SERVER_SECRET);
    }

    /**
     * Removes the client data of the cluster.
     */
    public void deleteClientCredentials(String clusterName) throws CredentialsException
    {
        // A false from remove means nothing is stored under the name.
        if (!m_store.remove(DOMAIN, clusterName))
            throw new CredentialsException(PrCcMsgID.CLIENT_DATA_NOT_FOUND, clusterName);
    }

    private void store(String clusterName, String user, String clientSecret, String serverSecret)
    {
        HashMap<String, String> secrets = new HashMap<String, String>();
        secrets.put(CLIENT_SECRET, clientSecret);
        secrets.put(SERVER_SECRET, serverSecret);
        m_store.store(DOMAIN, clusterName, user, null, null, null, secrets, user);
    }

    private CredentialStore.Target clientData(String clusterName) throws CredentialsException
    {
        // A null entry becomes CLIENT_DATA_NOT_FOUND, so callers never see null data.
        CredentialStore.Target data = m_store.get(DOMAIN, clusterName);
        if (data == null)
            throw new CredentialsException(PrCcMsgID.CLIENT_DATA_NOT_FOUND, clusterName);
        return data;
    }
}
