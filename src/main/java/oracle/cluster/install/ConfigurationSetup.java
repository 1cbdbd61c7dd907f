package oracle.cluster.install;

/**
 * The setup of privileged configuration.
 */
public class ConfigurationSetup
{
    /**
     * The ways a command gains root privileges.
     */
    public enum ConfigMethod
    {
        /**
         * ChannelFactoryImpl runs ROOT through su, SUDO with -S; PBRUN is its default case.
         */
        ROOT,
        SUDO,
        PBRUN
    }
}
