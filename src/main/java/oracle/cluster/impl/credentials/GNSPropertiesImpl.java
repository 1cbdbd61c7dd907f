/*
 * Looks up the GNS subdomain in the sections that CredentialsFactoryImpl.readSections parsed from
 * a file; the file name is kept only for error messages.
 */
package oracle.cluster.impl.credentials;

import java.util.HashMap;
import oracle.cluster.credentials.CredentialsException;
import oracle.cluster.credentials.GNSProperties;

/**
 * GNS properties read from the sections of a credentials file.
 */
class GNSPropertiesImpl implements GNSProperties
{
    private final String m_file;
    private final HashMap<String, HashMap<String, String>> m_sections;

    GNSPropertiesImpl(String file, HashMap<String, HashMap<String, String>> sections)
    {
        m_file = file;
        m_sections = sections;
    }

    @Override
    public String getGNSSubDomain() throws CredentialsException
    {
        return getGNSSubDomain(GNS_ATTRIBUTES);
    }

    @Override
    public String getGNSSubDomain(String sectionName) throws CredentialsException
    {
        // Throws CredentialsException with SECTION_NOT_FOUND when the file has no such section, or
        // with PROPERTY_NOT_SET when the section lacks SUBDOMAIN.
        return CredentialsFactoryImpl.value(CredentialsFactoryImpl.section(m_sections, m_file, sectionName),
            sectionName, GNSPropName.SUBDOMAIN.toString());
    }
}
