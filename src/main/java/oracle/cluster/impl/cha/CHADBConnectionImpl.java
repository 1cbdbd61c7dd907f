package oracle.cluster.impl.cha;

import java.sql.Connection;

import oracle.cluster.cha.CHADBConnection;

/**
 * An open JDBC connection to the management database.
 */
class CHADBConnectionImpl implements CHADBConnection
{
    /**
     * Held as opened by CHAFactoryImpl.createDBConnection.
     */
    private final Connection m_conn;

    CHADBConnectionImpl(Connection conn)
    {
        m_conn = conn;
    }
}
