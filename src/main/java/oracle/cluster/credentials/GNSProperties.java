package oracle.cluster.credentials;

import oracle.ops.mgmt.trace.Trace;

/*
 * interface for GNS Properties
 */
public interface GNSProperties {
  /** attribute name for GNS property names.
   */
  public static final String GNS_ATTRIBUTES = "GNS_ATTRIBUTES";
  /**
   * Returns the sub domain property for GNS
   * @return String - value of property
   */
  public String getGNSSubDomain() throws CredentialsException;

  /**
  * Returns the sub domain property for GNS
  * @return String - value of property
  */
  public String getGNSSubDomain(String sectionName) throws CredentialsException;

  /**
   * GNS credential property names; lookup works the same way as ASMPropName.
   */
  public enum GNSPropName {
    SUBDOMAIN("SUBDOMAIN");

    private String m_propname;
    GNSPropName(String propname) {
     this.m_propname = propname;
    }
    GNSPropName() {
     this.m_propname = null;
    }
    @Override
    public String toString()
    {
     return m_propname;
    }
    /**
     * Matching is exact and case-sensitive; unknown names throw EnumConstantNotPresentException.
     */
    public static GNSPropName getEnumMember(String value)
    throws EnumConstantNotPresentException {
     for (GNSPropName v : values()) {
      if (v.toString().equals(value)) {
       return v;
      }
     }
     Trace.out("Invalid GNS Property name ["+value+"]");
     throw new EnumConstantNotPresentException(
        GNSPropName.class, value);
    }
   }

}
