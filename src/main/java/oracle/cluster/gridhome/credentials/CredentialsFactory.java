package oracle.cluster.gridhome.credentials;

import oracle.cluster.impl.gridhome.credentials.CredentialsFactoryImpl;

/**
 * Creates the credentials objects
 */ 
public class CredentialsFactory 
{
    /**
     * Creation is not synchronized, so two threads calling getInstance at the same time may each
     * build a factory, and the one stored last wins.
     */
    private static CredentialsFactory s_instance = null;
    /**
     * This is an instance field despite its prefix, set once per CredentialsFactory. Every method
     * below only forwards to it.
     */
    private CredentialsFactoryImpl m_factoryImpl = null;

    /**
     * Constructor
     */
    private CredentialsFactory() throws CredentialsException 
    {
	// A failure in the implementation's getInstance propagates, and s_instance stays null so that
	// a later call retries.
	m_factoryImpl = CredentialsFactoryImpl.getInstance();
    }

    /**
     * Gets an instance of CredentialsFactory
     */
    public static CredentialsFactory getInstance() throws CredentialsException 
    {
	if (null == s_instance)
          s_instance = new CredentialsFactory();

	return s_instance;
    }

    /**
     * Creates the client data for the given cluster from the
     * user credential.
     * @param  clusterName - the cluster name
     * @param  credential  - user credential
     * @throws CredentialsException
     */
    public void createClientData(String clusterName, Credentials credential) 
        throws CredentialsException
    {
	m_factoryImpl.createClientData(clusterName, credential);
    }

    /**
     * Exports the client data of the given cluster to a file
     * @param  clusterName - the cluster name
     * @param  dataFile    - the file to which client data be exported
     * @param credential   - Credential
     * @throws CredentialsException
     */
    public void exportClientData(String clusterName, 
	    		      String dataFile, 
			      Credentials credential) throws CredentialsException
    {
	m_factoryImpl.exportClientData(clusterName, dataFile, credential);
    }

  
    /**
     * Exports the client data of the given cluster to a string buffer
     * @param  clusterName - cluster name
     * @param credential   - Credential
     * @return the exported client data
     * @throws CredentialsException
     */
    public String exportClientDataBuf(String clusterName, 
                              Credentials credential) throws CredentialsException
    {
        return m_factoryImpl.exportClientDataBuf(clusterName, credential);
    }

    /**
     * Imports the client data from an input file
     * @param  clusterName - the cluster name
     * @param  dataFile - the file name from where client data is imported
     */
    public void importClientData(String clusterName, String dataFile) 
    	throws CredentialsException
    { 
	m_factoryImpl.importClientData(clusterName, dataFile);
    } 

    /**
     * Get the client secret
     * @param clusterName - Cluster name
     * @return the client secret
     * @throws CredentialsException
     */
    public String getClientSecret(String clusterName) throws CredentialsException
    { 
	return m_factoryImpl.getClientSecret(clusterName);
    }

    /**
     * Get gridhome server secret
     * @param clusterName - Cluster name
     * @throws CredentialsException
     */
    public String getServerSecret(String clusterName) throws CredentialsException
    { 
	return m_factoryImpl.getServerSecret(clusterName);
    } 

    /**
     * Delete the client credentials of the given cluster
     * @param clusterName - Cluster name
     * @throws CredentialsException
     */
    public void deleteClientCredentials(String clusterName) throws CredentialsException 
    { 
	m_factoryImpl.deleteClientCredentials(clusterName);
    } 
}
