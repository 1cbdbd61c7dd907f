package oracle.cluster.impl.credentials;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import oracle.cluster.credentials.ASMProperties;
import oracle.cluster.credentials.CredentialsException;
import oracle.cluster.credentials.CredentialsException.CredError;
import oracle.cluster.credentials.GNSProperties;
import oracle.cluster.resources.PrCcMsgID;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.trace.Trace;

/**
 * Reads credential files and keeps credentials in the cluster's credential store.
 * A credentials file holds sections: a line [NAME] starts one, and each NAME=value line after it
 * is a property of that section. A client data file is such a file with a CLIENT_DATA section.
 */
public class CredentialsFactoryImpl
{
    /** Section of a client data file. */
    public static final String CLIENT_DATA = "CLIENT_DATA";
    /** Client data property of the user name. */
    public static final String USER = "USER";
    /** Client data property of the client secret. */
    public static final String CLIENT_SECRET = "CLIENT_SECRET";
    /** Client data property of the server secret. */
    public static final String SERVER_SECRET = "SERVER_SECRET";
    /** Domain of the two-argument importWalletFromFile. */
    private static final String DEFAULT_DOMAIN = "default";

    /**
     * Created when the class loads; every caller shares this one store.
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
     * Checks that every key of the map is an ASM property name.
     * @return the ASM properties of the map
     * @throws CredentialsException with CRED_ERROR_ATTRIBUTES for a key that is not one
     */
    public ASMProperties getASMProperties(HashMap<String, String> propmap) throws CredentialsException
    {
        // The first unknown key stops the check. With HashMap order, which bad key gets reported
        // is not fixed. An empty map passes.
        for (String name : propmap.keySet())
        {
            try
            {
                // The returned member is unused; only the exception matters here.
                ASMProperties.ASMPropName.getEnumMember(name);
            }
            catch (EnumConstantNotPresentException e)
            {
                throw failed(new CredentialsException(PrCcMsgID.INVALID_ASM_PROPERTY, name), CredError.CRED_ERROR_ATTRIBUTES);
            }
        }
        // Copied, so later changes to propmap do not reach the returned properties.
        return new ASMPropertiesImpl(new HashMap<String, String>(propmap));
    }

    /**
     * @return the ASM properties of the ASM section of the file
     */
    public ASMProperties getASMProperties(String asmCredFile) throws CredentialsException
    {
        // A file without an ASM_ATTRIBUTES section fails with SECTION_NOT_FOUND before any key is
        // checked.
        return getASMProperties(getCredentialProperties(asmCredFile, ASMProperties.ASM_ATTRIBUTES));
    }

    /**
     * @return the GNS properties of the file
     */
    public GNSProperties getGNSProperties(String gnsCredFile) throws CredentialsException
    {
        // All sections are read now. A missing section only fails later, when a getter names it.
        return new GNSPropertiesImpl(gnsCredFile, readSections(gnsCredFile));
    }

    /**
     * @return the properties of the named section of the file
     */
    public HashMap<String, String> getCredentialProperties(String credFile, String sectionName) throws CredentialsException
    {
        return section(readSections(credFile), credFile, sectionName);
    }

    /**
     * @return the value of the property in the named section of the file
     */
    public String getCredentialProperty(String credFile, String sectionName, String propertyName) throws CredentialsException
    {
        return value(getCredentialProperties(credFile, sectionName), sectionName, propertyName);
    }

    /**
     * Stores the wallet of a client data file as a new member of the default domain.
     * @return the member id
     */
    public int importWalletFromFile(String clientData, String target) throws CredentialsException
    {
        return importWalletFromFile(clientData, target, DEFAULT_DOMAIN);
    }

    /**
     * Stores the wallet of a client data file as a new member of the domain.
     * @return the member id
     */
    public int importWalletFromFile(String clientData, String target, String domain) throws CredentialsException
    {
        try
        {
            // readClientData checks USER and both secrets before the store is touched. Any failure
            // from either call leaves with CRED_ERROR_WALLET, which replaces its earlier code.
            return m_store.addMember(domain, target, readClientData(clientData));
        }
        catch (CredentialsException e)
        {
            throw failed(e, CredError.CRED_ERROR_WALLET);
        }
    }

    /**
     * Removes a wallet member of the domain.
     */
    public void deleteWallet(String domain, int memberId) throws CredentialsException
    {
        if (!m_store.removeMember(domain, memberId))
            throw failed(new CredentialsException(PrCcMsgID.WALLET_NOT_FOUND, memberId, domain), CredError.CRED_ERROR_WALLET);
    }

    /**
     * Stores the user name and password of the target.
     */
    public void storeUserpassCredentials(String username, String password, HashMap<String, String> attributes,
            String target, String domain, String owner) throws CredentialsException
    {
        // Target and domain are checked first, so a call with several bad arguments reports the
        // target with CRED_ERROR_NONE.
        checkTarget(target, domain);
        checkUserpass(username, password);
        // Null wallet path and wallet password mark a user and password entry.
        m_store.store(domain, target, username, password, null, null, attributes, owner);
    }

    /**
     * Stores the wallet file of the target.
     */
    public void storeWalletCredentials(String walletPath, HashMap<String, String> attributes, String target,
            String domain, String owner) throws CredentialsException
    {
        checkTarget(target, domain);
        checkWallet(walletPath);
        m_store.store(domain, target, null, null, walletPath, null, attributes, owner);
    }

    /**
     * Stores the user name, password and wallet file of the target.
     */
    public void storeUserpassAndWalletCredentials(String username, String password, String walletPath,
            String walletPassword, HashMap<String, String> attributes, String target, String domain, String owner)
            throws CredentialsException
    {
        checkTarget(target, domain);
        checkUserpass(username, password);
        checkWallet(walletPath);
        // walletPassword is never checked and may be null.
        m_store.store(domain, target, username, password, walletPath, walletPassword, attributes, owner);
    }

    /**
     * Removes the credentials of the target.
     */
    public void deleteCredentials(String target, String domain) throws NotExistsException, CredentialsException
    {
        // A missing target raises NotExistsException, not CredentialsException.
        if (!m_store.remove(domain, target))
            throw new NotExistsException(PrCcMsgID.CREDENTIALS_NOT_FOUND, target, domain);
    }

    /**
     * @return the named attributes that the target holds, by name
     */
    public HashMap<String, String> getAttributes(String target, String domain, String[] attrNames)
            throws NotExistsException, CredentialsException
    {
        CredentialStore.Target stored = stored(target, domain);
        HashMap<String, String> attributes = new HashMap<String, String>();
        // Names the target does not hold are left out of the result. A repeated name gives one
        // entry.
        for (String name : attrNames)
        {
            if (stored.getAttribute(name) != null)
                attributes.put(name, stored.getAttribute(name));
        }
        return attributes;
    }

    /**
     * @return the user name of the target
     */
    public String getUsername(String target, String domain) throws NotExistsException, CredentialsException
    {
        return stored(target, domain).getUser();
    }

    /**
     * Reads the client data section of a client data file.
     * @return the user name and the two secrets, by property name
     */
    public HashMap<String, String> readClientData(String file) throws CredentialsException
    {
        HashMap<String, String> data = getCredentialProperties(file, CLIENT_DATA);
        // Each call only checks that the property is present; an empty value passes. Extra
        // properties stay in the returned map.
        for (String name : new String[]{USER, CLIENT_SECRET, SERVER_SECRET})
            value(data, CLIENT_DATA, name);
        return data;
    }

    private CredentialStore.Target stored(String target, String domain) throws NotExistsException
    {
        CredentialStore.Target stored = m_store.get(domain, target);
        if (stored == null)
            throw new NotExistsException(PrCcMsgID.CREDENTIALS_NOT_FOUND, target, domain);
        return stored;
    }

    private static void checkTarget(String target, String domain) throws CredentialsException
    {
        check(target, "target", CredError.CRED_ERROR_NONE);
        check(domain, "domain", CredError.CRED_ERROR_NONE);
    }

    private static void checkUserpass(String username, String password) throws CredentialsException
    {
        check(username, "username", CredError.CRED_ERROR_USERPASS);
        check(password, "password", CredError.CRED_ERROR_USERPASS);
    }

    private static void checkWallet(String walletPath) throws CredentialsException
    {
        check(walletPath, "walletPath", CredError.CRED_ERROR_WALLET);
        // The path must name an existing regular file; a directory or a missing path fails.
        if (!new File(walletPath).isFile())
            throw failed(new CredentialsException(PrCcMsgID.FILE_NOT_READABLE, walletPath), CredError.CRED_ERROR_WALLET);
    }

    private static void check(String value, String name, CredError code) throws CredentialsException
    {
        if (value == null)
            throw failed(new CredentialsException(PrCcMsgID.PARAM_CANNOT_BE_NULL, name), code);
        // Whitespace-only values such as "  " are rejected like empty ones, but with a different
        // message.
        if (value.trim().isEmpty())
            throw failed(new CredentialsException(PrCcMsgID.INVALID_PARAM_VALUE, name), code);
    }

    /**
     * Returns the same exception with its code set, so callers can write throw failed(...).
     */
    private static CredentialsException failed(CredentialsException e, CredError code)
    {
        e.setErrorCode(code);
        return e;
    }

    /**
     * @return the sections of the file by name
     */
    static HashMap<String, HashMap<String, String>> readSections(String file) throws CredentialsException
    {
        HashMap<String, HashMap<String, String>> sections = new HashMap<String, HashMap<String, String>>();
        // try-with-resources closes the file on every path. FileReader reads in the platform
        // default charset.
        try (BufferedReader in = new BufferedReader(new FileReader(file)))
        {
            HashMap<String, String> section = null;
            for (String line = in.readLine(); line != null; line = in.readLine())
            {
                // The whole untrimmed line must be the header, so "[A] " is not one. A repeated
                // header replaces the earlier section. "[]" makes a section named "".
                if (line.startsWith("[") && line.endsWith("]"))
                {
                    section = new HashMap<String, String>();
                    sections.put(line.substring(1, line.length() - 1), section);
                }
                else if (section != null && line.indexOf('=') > 0)
                    section.put(line.substring(0, line.indexOf('=')), line.substring(line.indexOf('=') + 1));
            }
        }
        catch (IOException e)
        {
            Trace.out(e);
            // A missing file is an IOException too, so it also ends here as FILE_NOT_READABLE.
            throw new CredentialsException(PrCcMsgID.FILE_NOT_READABLE, e, file);
        }
        return sections;
    }

    static HashMap<String, String> section(HashMap<String, HashMap<String, String>> sections, String file,
            String name) throws CredentialsException
    {
        // containsKey, so a section that is present but empty is returned rather than failing.
        if (!sections.containsKey(name))
            throw new CredentialsException(PrCcMsgID.SECTION_NOT_FOUND, file, name);
        return sections.get(name);
    }

    static String value(HashMap<String, String> properties, String section, String name) throws CredentialsException
    {
        // containsKey, so a property written as "K=" returns "" rather than failing.
        if (!properties.containsKey(name))
            throw new CredentialsException(PrCcMsgID.PROPERTY_NOT_SET, name, section);
        return properties.get(name);
    }
}
