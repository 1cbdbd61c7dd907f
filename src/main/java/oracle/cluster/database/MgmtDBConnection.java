package oracle.cluster.database;

/**
 * A connection to the management database.
 */
public interface MgmtDBConnection
{
}
