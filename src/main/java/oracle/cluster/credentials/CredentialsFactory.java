package oracle.cluster.credentials;

import java.security.SecureRandom;
import java.util.HashMap;

import oracle.cluster.impl.credentials.CredentialsFactoryImpl;
import oracle.cluster.util.NotExistsException;

/**
 * Singleton utility class -- delegates to CredentialsFactoryImpl
 * Provides credential related operations
 */
public class CredentialsFactory {

    private static CredentialsFactory s_instance;
    /**
     * The field is an instance field despite the s_ prefix. It is fetched when the singleton is
     * first built.
     */
    private CredentialsFactoryImpl m_factoryImpl = CredentialsFactoryImpl.getInstance();
    private static final String PASSWD_ALGORITHM = "SHA1PRNG";
    private static final int  PASSWORD_LENGTH = 16;

    private static final char[] PUNCTUATION_CHARS = {
      '!','"','#','$','%','&','\'','(',')','*','+','-','.','/',';','<','=','>','@','[',']',
      '^','_','`','{','|','}','~'};

    /**
     * Private constructor to implement the singleton pattern
     */
    private CredentialsFactory() throws CredentialsException {

    }

    /**
     * Gets the singleton instance of the CredentialsFactory
     * @return The singleton
     */
    public synchronized static CredentialsFactory getInstance()
            throws CredentialsException {
        // Synchronized so concurrent first calls create only one instance.
        if (null == s_instance) {
            s_instance = new CredentialsFactory();
        }

        return s_instance;
    }

    /**
     * Return ASMProperties for the given property map.
     *
     * @param propmap - the property map
     */
    public ASMProperties getAndValidateASMProperties(HashMap<String, String> propmap) throws CredentialsException {
        return m_factoryImpl.getASMProperties(propmap);
    }

    /**
     * Get the ASM properties from property map.
     * @param propmap - the property map
     */
    public ASMProperties getASMProperties(HashMap<String, String> propmap) throws CredentialsException
    {
      return m_factoryImpl.getASMProperties(propmap);
    }

    public HashMap<String,String> getCredentialProperties(String credFile,String sectionName) throws CredentialsException
    {
      return m_factoryImpl.getCredentialProperties(credFile, sectionName);
    }

    public String getCredentialProperty(String credFile,String sectionName,String propertyName) throws CredentialsException
    {
      return m_factoryImpl.getCredentialProperty(credFile, sectionName, propertyName);
    }


    /**
     * Get the ASM properties from the given credentials file.
     * @param asmCredFile the ASM credentials file
     * @return the ASM properties
     */
    public ASMProperties getASMProperties(String asmCredFile) throws CredentialsException
    {
      return m_factoryImpl.getASMProperties(asmCredFile);

    }
    
    /**
     * Get the GNS properties from the given credentials file.
     * @param gnsCredFile the GNS credentials file
     * @return the GNS properties
     */
    public GNSProperties getGNSProperties(String gnsCredFile) throws CredentialsException
    {
      return m_factoryImpl.getGNSProperties(gnsCredFile);
    }

    /**
     * Import wallet from given file.
     * @param clientData the client data file
     * @param target the target
     * @return int member id
     */
    public int importWalletFromFile(String clientData, String target) throws CredentialsException
    {
      return m_factoryImpl.importWalletFromFile(clientData,target);

    }

    /**
     * Import wallet from given file.
     * @param clientData the client data file
     * @param target the target
     * @param domain the domain
     * @return int member id
     */
    public int importWalletFromFile(String clientData, String target, String domain) throws CredentialsException
    {
      return m_factoryImpl.importWalletFromFile(clientData,target, domain);
    }

    /**
     * Delete wallet with specified id.
     * @param domain the domain
     * @param memberId the wallet member id
     */
    public void deleteWallet(String domain,int memberId) throws CredentialsException
    {
      m_factoryImpl.deleteWallet(domain,memberId);

    }
    
    /**
    * Store username/password credentials.
    * @param username - the username
    * @param password  - the user password
    * @param attributes   - the user attributes
    * @throws CredentialsException
    */
    public void storeUserpassCredentials(
        String username, String password, HashMap<String, String> attributes,
        String target, String domain, String owner)
        throws CredentialsException {
        m_factoryImpl.storeUserpassCredentials(
          username,password,attributes,target,domain,owner);
    }

    /**
     * Store PKI/Wallet credentials
     *
     * @param walletPath  - wallet file
     * @param attributes   - the user attributes
     * @throws CredentialsException
     */
    public void storeWalletCredentials(
        String walletPath,HashMap<String, String> attributes,
        String target, String domain, String owner)
        throws CredentialsException {
      m_factoryImpl.storeWalletCredentials(walletPath,attributes,target,domain,owner);
    }

    /**
    * Store username/password and PKI credentials
    * @param username - the username
    * @param password  - the user password
    * @param walletPath - wallet file
    * @param walletPassword - wallet password
    * @param attributes   - the user attributes
    * @throws CredentialsException - on errors
    */
    public void storeUserpassAndWalletCredentials(
        String username, String password, String walletPath,String walletPassword, HashMap<String, String> attributes,
        String target, String domain, String owner)
        throws CredentialsException {
      m_factoryImpl.storeUserpassAndWalletCredentials(
          username,password,walletPath,walletPassword,attributes,target,domain,owner);
    }

    /**
     * Delete the credentials of the given target and domain
     * @param target  the target
     * @param domain  the domain
     */
    public void deleteCredentials(
        String target, String domain)
        throws NotExistsException,CredentialsException {
        m_factoryImpl.deleteCredentials(target, domain);
    }
    /**
     * Get attributes from the repository.
     *
     * @param attrNames attribute names to get.
     * @return attributes name value pairs.
     */
    public HashMap<String, String> getAttributes(
          String target, String domain, String[] attrNames)
     throws NotExistsException,CredentialsException
     {
        return m_factoryImpl.getAttributes(target, domain, attrNames);
     }//getAttributes

    /**
     * Get username from the repository.
     *
     * @return the username.
     */
    public String getUsername(
      String target, String domain)
        throws NotExistsException,CredentialsException
    {
        return m_factoryImpl.getUsername(target, domain);
    }//getUsername

  /**
   *  Generate a random password of letters, digits and punctuation characters.
   *  @return  generated password.
   */
  public static char[] generateRandomPassword() throws CredentialsException
  {
    try
    {
      SecureRandom sr = SecureRandom.getInstance(PASSWD_ALGORITHM);
      char[] password = new char[PASSWORD_LENGTH];

      // Three character classes: 52 letters, 10 digits, and the punctuation set.
      char[][] chars = new char[3][];

      int x = 0;
      int i = 0;

      //letters
      chars[0] = new char[52]; //a-z and A-Z
      for(i = 'a'; i <= 'z';)
  	  chars[0][x++] = (char)i++;

      for(i = 'A'; i <= 'Z'; )
  	  chars[0][x++] = (char)i++;


      //digits
      x = 0;
      chars[1] = new char[10]; //0-9
      for(i = '0'; i <= '9';)
	  chars[1][x++] = (char)i++;

      x = 0;
      chars[2] = new char[PUNCTUATION_CHARS.length];
      for(i = 0; i < PUNCTUATION_CHARS.length;)
  	  chars[2][x++] = PUNCTUATION_CHARS[i++];

      // Each character first picks a class uniformly and then a character within it. So each
      // punctuation character is more likely than each letter (1/3 × 1/28 vs 1/3 × 1/52). The
      // password is not guaranteed to contain every class.
      for(i = 0; i < PASSWORD_LENGTH; )
      {
  	x = sr.nextInt(chars.length);
  	password[i++]  = chars[x][sr.nextInt(chars[x].length)];
      }
      return password;

    }
    catch (java.security.NoSuchAlgorithmException nsae)
    {
      // A JVM without the SHA1PRNG provider causes a CredentialsException here.
      throw new CredentialsException(nsae);
    }
  }//generateRandomPassword


}
