package oracle.cluster.priv;

/**
 * Told of the progress of a command run on hosts.
 */
public interface ChannelProgressListener
{
}
