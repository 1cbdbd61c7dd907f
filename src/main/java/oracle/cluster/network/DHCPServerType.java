package oracle.cluster.network;

/**
 * The kind of DHCP server that gives an address.
 */
public enum DHCPServerType
{
}
