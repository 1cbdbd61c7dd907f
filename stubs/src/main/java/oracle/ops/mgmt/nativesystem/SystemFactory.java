/*
 * Stand-in for the operating system of the cluster's nodes: picks the platform of the stand-in.
 */
package oracle.ops.mgmt.nativesystem;

import java.util.Locale;

/**
 * Creates the system object of the platform: the system property srvm.platform ("windows" or
 * "unix") chooses it, and when it is unset the platform of this JVM does.
 */
public class SystemFactory
{
    public SystemFactory()
    {
    }

    /**
     * @return a WindowsSystem on Windows, otherwise a UnixSystem
     */
    public NativeSystem CreateSystem()
    {
        String platform = System.getProperty("srvm.platform");
        if (platform == null)
            platform = System.getProperty("os.name").toLowerCase(Locale.ROOT).startsWith("windows") ? "windows" : "unix";
        return platform.equals("windows") ? new WindowsSystem() : new UnixSystem();
    }
}
