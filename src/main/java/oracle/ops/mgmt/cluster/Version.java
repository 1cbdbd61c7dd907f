package oracle.ops.mgmt.cluster;

/**
 * A software version such as 12.1.0.2.0.
 */
public class Version
{
    /**
     * The version of this software.
     */
    private static final String CURRENT = "12.1.0.2.0";

    private final String m_version;

    /**
     * The current software version.
     */
    public Version()
    {
        this(CURRENT);
    }

    /**
     * @param version a dotted version, e.g. "12.1.0.1"
     */
    public Version(String version)
    {
        // A null version throws NullPointerException.
        m_version = version.trim();
    }

    /**
     * @return true for a release before 10i
     */
    public static boolean isPre10i(Version version)
    {
        // Only the first dotted part counts: "9.2.0" gives 9 and true, "12.1.0.2.0" gives 12 and
        // false. A non-numeric first part throws NumberFormatException.
        return Integer.parseInt(version.m_version.split("\\.")[0]) < 10;
    }

    @Override
    public String toString()
    {
        return m_version;
    }
}
