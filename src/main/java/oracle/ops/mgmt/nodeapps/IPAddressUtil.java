package oracle.ops.mgmt.nodeapps;

/**
 * IP address helpers.
 */
public class IPAddressUtil
{
    /**
     * The IP versions.
     */
    public enum IPAddrType
    {
        /**
         * The declaration order fixes the ordinals: IPv4 0, IPv6 1.
         */
        IPv4,
        IPv6
    }
}
