package oracle.cluster.gridhome.credentials;

import java.util.HashMap;

import oracle.cluster.resources.PrCcMsgID;
import oracle.ops.mgmt.trace.Trace;

/**
 * Holds credentials information 
 */
public class Credentials {
    /**
     * The user name and both passwords are never empty or blank when set through a setter, but
     * they stay null until set.
     */
    private String m_userName  = null;
    private String m_password  = null;
    private String m_ghcpassword  = null;
    private String m_ghspassword  = null;
    private String m_clientData = null;
    private HashMap<String, String> m_properties = null;
    private static final String SERVER_PASSWD_SEP = "?";

    /**
     * Constructor
     */
    public Credentials() {
        Trace.out("credentials empty constructor");
    }

    /**
     * Constructor with password string
     * @param pass - login password (ghcpassword?ghspassword)
     */
    public Credentials(String pass) {
        Trace.out("credentials constructor with pass string");
        // The split pattern escapes the separator because split takes a regex and "?" alone is a
        // quantifier. The input must contain the separator, or reading pwarr[1] throws
        // ArrayIndexOutOfBoundsException. With "a?b?c" only "a" and "b" are kept, and a null pass
        // throws NullPointerException.
        String[] pwarr = pass.split("\\"+SERVER_PASSWD_SEP);
        m_ghcpassword = pwarr[0];
        m_ghspassword = pwarr[1];
    }
    
    /**
     * This method sets the user name
     * @param userName - user name
     * @throws CredentialsException 
     */
    public void setUserName(String userName) throws CredentialsException{ 
        assertNotNull(userName,"userName");
        assertNotEmptyString(userName,"userName");
        m_userName = userName;
    }

    /**
     * This method retrieves the user name
     * @return user name
     */
    public String getUser( ){
        return m_userName;
    }

    /** 
     * This method sets the ghc password 
     * @param password - ghc password
     * @throws CredentialsException 
     */
    public void setghcPassword(String password) throws CredentialsException{
        assertNotNull(password, "password");
        assertNotEmptyString( password,"password");
        m_ghcpassword  = password ;
    }    

    /** 
     * This method sets the ghs password 
     * @param password - ghs password
     * @throws CredentialsException 
     */
    public void setghsPassword(String password) throws CredentialsException{
        assertNotNull(password, "password");
        assertNotEmptyString( password,"password");
        m_ghspassword  = password ;
    }    

    /**
     * This method retrieves the password
     * @return - password  : password string is composed of : ghcpassword+SEP+ghspassword 
     */
    public String getPassword( ){
        // Yields "x?y" for ghc "x" and ghs "y". An unset half shows up as the text "null", so the
        // result only splits back through the String constructor when both halves are set.
        return m_ghcpassword + SERVER_PASSWD_SEP + m_ghspassword;
    }
   
    /**
     * This method retrieves the ghc password
     * @return - ghc password
     */
    public String getghcPassword( ){
        return m_ghcpassword ;
    }
    /**
     * This method retrieves the ghs password
     * @return - ghs password
     */
    public String getghsPassword( ){
        return m_ghspassword ;
    }

    /**
     * This method sets the client data
     * @param clientData - client data
     * @throws CredentialsException 
     */
    public void setClientData(String clientData) throws CredentialsException { 
        assertNotNull(clientData, "clientData");
	// Unlike the user name and passwords, an empty or blank client data string is accepted.
	m_clientData = clientData; 
    }

    /**
     * This method retrieves the client data
     * @return - client data
     */
    public String getClientData( ) { 
        return m_clientData;
    }

    /**
     * This method sets the properties
     * @param properties - properties
     * @throws CredentialsException 
     */
    public void setProperties(HashMap<String, String> properties) throws CredentialsException { 
        assertNotNull(properties,"properties");
        // The caller's map is kept as given, so later changes to it are seen through
        // getProperties.
        m_properties  = properties;
    }

    /**
     * This method retrieves the properties
     * @return - properties
     */
    public HashMap<String, String> getProperties( ) { 
        return m_properties;
    }
    
    /**
     * Ensures non-empty string
     */
    private void assertNotEmptyString(String str,String name) throws CredentialsException {
        // The null test duplicates assertNotNull, so this check also works when called on its own.
        // Blank strings such as "  " are rejected too.
        if ((str == null) || (str.trim().length() == 0)) {
            throw new CredentialsException(PrCcMsgID.INVALID_PARAM_VALUE,name); 
	}
    }

    /**
     * Ensures non-null object/string
     */
    private void assertNotNull(Object o,String name) throws CredentialsException {
        if (o == null) {
            throw new CredentialsException(PrCcMsgID.PARAM_CANNOT_BE_NULL,name); 
        }
    }
}
