package oracle.ops.mgmt.cluster;

/**
 * Receives the responses of the commands that a ClusterConfig has submitted.
 */
class RemoteResponseListener
{
}
