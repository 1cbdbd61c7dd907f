/*
 * Answers ASM property lookups from a map that CredentialsFactoryImpl.getASMProperties has checked
 * for ASM property names and then copied.
 */
package oracle.cluster.impl.credentials;

import java.util.HashMap;
import oracle.cluster.credentials.ASMProperties;
import oracle.cluster.credentials.CredentialsException;

/**
 * ASM properties held in a map of ASM property names to values.
 */
class ASMPropertiesImpl implements ASMProperties
{
    private final HashMap<String, String> m_properties;

    ASMPropertiesImpl(HashMap<String, String> properties)
    {
        m_properties = properties;
    }

    @Override
    public String getASMClusterName() throws CredentialsException
    {
        // CredentialsFactoryImpl.value throws CredentialsException when the key is missing, naming
        // the property and ASM_ATTRIBUTES as its section.
        return CredentialsFactoryImpl.value(m_properties, ASM_ATTRIBUTES, ASMPropName.ASM_CLUSTER_NAME.toString());
    }

    @Override
    public String getClientClusterNames() throws CredentialsException
    {
        return CredentialsFactoryImpl.value(m_properties, ASM_ATTRIBUTES, ASMPropName.CLUSTER_NAMES.toString());
    }
}
