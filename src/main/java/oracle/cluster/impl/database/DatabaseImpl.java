package oracle.cluster.impl.database;

import oracle.cluster.database.Database;
import oracle.cluster.impl.SoftwareModuleImpl;
import oracle.cluster.impl.crs.CRSResourceImpl;

/**
 * A database: its CRS resource, ora.&lt;db unique name&gt;.db.
 */
public class DatabaseImpl extends SoftwareModuleImpl implements Database
{
    public DatabaseImpl(CRSResourceImpl res)
    {
        // All behaviour comes from SoftwareModuleImpl working on the resource; this class adds
        // nothing.
        super(res);
    }
}
