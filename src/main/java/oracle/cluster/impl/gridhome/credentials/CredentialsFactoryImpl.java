package oracle.cluster.impl.gridhome.credentials;

import oracle.cluster.gridhome.credentials.Credentials;
import oracle.cluster.gridhome.credentials.CredentialsException;

/**
 * Creates, exports and imports the client data of grid home clusters.
 */
public class CredentialsFactoryImpl
{
    public static CredentialsFactoryImpl getInstance() throws CredentialsException
    {
        throw new UnsupportedOperationException();
    }

    public void createClientData(String clusterName, Credentials credential) throws CredentialsException
    {
        throw new UnsupportedOperationException();
    }

    public void exportClientData(String clusterName, String dataFile, Credentials credential) throws CredentialsException
    {
        throw new UnsupportedOperationException();
    }

    public String exportClientDataBuf(String clusterName, Credentials credential) throws CredentialsException
    {
        throw new UnsupportedOperationException();
    }

    public void importClientData(String clusterName, String dataFile) throws CredentialsException
    {
        throw new UnsupportedOperationException();
    }

    public String getClientSecret(String clusterName) throws CredentialsException
    {
        throw new UnsupportedOperationException();
    }

    public String getServerSecret(String clusterName) throws CredentialsException
    {
        throw new UnsupportedOperationException();
    }

    public void deleteClientCredentials(String clusterName) throws CredentialsException
    {
        throw new UnsupportedOperationException();
    }
}
