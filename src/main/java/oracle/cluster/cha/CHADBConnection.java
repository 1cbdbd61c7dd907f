/*
 * Marker type for the CHA database connection, adding no members.
 */
package oracle.cluster.cha;

import oracle.cluster.database.MgmtDBConnection;

public interface CHADBConnection extends MgmtDBConnection {
}
