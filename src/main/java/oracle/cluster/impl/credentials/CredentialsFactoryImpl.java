package oracle.cluster.impl.credentials;

import java.util.HashMap;
import oracle.cluster.credentials.ASMProperties;
import oracle.cluster.credentials.CredentialsException;
import oracle.cluster.credentials.GNSProperties;
import oracle.cluster.util.NotExistsException;

/**
 * Reads credential files and keeps credentials in the cluster's credential store.
 */
public class CredentialsFactoryImpl
{
    public static CredentialsFactoryImpl getInstance() throws CredentialsException
    {
        throw new UnsupportedOperationException();
    }

    public ASMProperties getASMProperties(HashMap<String, String> propmap) throws CredentialsException
    {
        throw new UnsupportedOperationException();
    }

    public ASMProperties getASMProperties(String asmCredFile) throws CredentialsException
    {
        throw new UnsupportedOperationException();
    }

    public GNSProperties getGNSProperties(String gnsCredFile) throws CredentialsException
    {
        throw new UnsupportedOperationException();
    }

    public HashMap<String, String> getCredentialProperties(String credFile, String sectionName) throws CredentialsException
    {
        throw new UnsupportedOperationException();
    }

    public String getCredentialProperty(String credFile, String sectionName, String propertyName) throws CredentialsException
    {
        throw new UnsupportedOperationException();
    }

    public int importWalletFromFile(String clientData, String target) throws CredentialsException
    {
        throw new UnsupportedOperationException();
    }

    public int importWalletFromFile(String clientData, String target, String domain) throws CredentialsException
    {
        throw new UnsupportedOperationException();
    }

    public void deleteWallet(String domain, int memberId) throws CredentialsException
    {
        throw new UnsupportedOperationException();
    }

    public void storeUserpassCredentials(String username, String password, HashMap<String, String> attributes,
            String target, String domain, String owner) throws CredentialsException
    {
        throw new UnsupportedOperationException();
    }

    public void storeWalletCredentials(String walletPath, HashMap<String, String> attributes, String target,
            String domain, String owner) throws CredentialsException
    {
        throw new UnsupportedOperationException();
    }

    public void storeUserpassAndWalletCredentials(String username, String password, String walletPath,
            String walletPassword, HashMap<String, String> attributes, String target, String domain, String owner)
            throws CredentialsException
    {
        throw new UnsupportedOperationException();
    }

    public void deleteCredentials(String target, String domain) throws NotExistsException, CredentialsException
    {
        throw new UnsupportedOperationException();
    }

    public HashMap<String, String> getAttributes(String target, String domain, String[] attrNames)
            throws NotExistsException, CredentialsException
    {
        throw new UnsupportedOperationException();
    }

    public String getUsername(String target, String domain) throws NotExistsException, CredentialsException
    {
        throw new UnsupportedOperationException();
    }
}
