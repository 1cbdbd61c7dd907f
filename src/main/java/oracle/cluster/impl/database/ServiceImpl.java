package oracle.cluster.impl.database;

import oracle.cluster.database.Service;
import oracle.cluster.impl.SoftwareModuleImpl;
import oracle.cluster.impl.crs.CRSResourceImpl;

/**
 * A database service: its CRS resource, ora.&lt;db name&gt;.&lt;service name&gt;.svc.
 */
public class ServiceImpl extends SoftwareModuleImpl implements Service
{
    public ServiceImpl(CRSResourceImpl res)
    {
        // All behaviour comes from SoftwareModuleImpl working on the resource; this class adds
        // nothing.
        super(res);
    }
}
