package oracle.cluster.credentials;

import oracle.ops.mgmt.trace.Trace;

/*
 * interface for ASM Properties
 */
public interface ASMProperties {
  /** attribute name for ASM property names.
   */
  public static final String ASM_ATTRIBUTES = "ASM_attributes";
  /**
   * Returns the cluster name property for ASM
   * @return String - value of property
   */
  public String getASMClusterName() throws CredentialsException;

  /**
   * Returns cluster names property used by client cluster for ASM storage.
   * @return String - value of property
   */
  public String getClientClusterNames() throws CredentialsException;

  /**
   * Names of ASM credential properties. toString gives the exact string used as the property key,
   * and getEnumMember matches it case-sensitively.
   */
  public enum ASMPropName {
    CLIENT_CLUSTER_VERSION("CLIENT_CLUSTER_VERSION"),
    CLUSTER_GUID("CLUSTER_GUID"),
    ASM_DISCOVERY_ADDRESS("ASM_DISCOVERY_ADDRESS"),
    CLUSTER_NAMES("CLUSTER_NAMES"),
    ASM_CLUSTER_GUID("ASM_CLUSTER_GUID"),
    ASM_CLUSTER_NAME("ASM_CLUSTER_NAME"),
    ASM_ACCESS_MODE("ASM_ACCESS_MODE"),
    VERSION("VERSION");

    private String m_propname;
    ASMPropName(String propname) {
     this.m_propname = propname;
    }
    /**
     * No constant uses this constructor; it would leave toString returning null.
     */
    ASMPropName() {
     this.m_propname = null;
    }
    @Override
    public String toString()
    {
     return m_propname;
    }
    public static ASMPropName getEnumMember(String value)
    throws EnumConstantNotPresentException {
     for (ASMPropName v : values()) {
      if (v.toString().equals(value)) {
       return v;
      }
     }
     Trace.out("Invalid ASM Property name ["+value+"]");
     throw new EnumConstantNotPresentException(
        ASMPropName.class, value);
    }
   }

}
