package oracle.cluster.database;

import oracle.cluster.common.SoftwareModule;
import oracle.cluster.crs.CRSResource;
import oracle.cluster.util.NotExistsException;

/**
 * A database service registered with the cluster.
 */
public interface Service extends SoftwareModule
{
    /**
     * @return the CRS resource of the service
     */
    CRSResource crsResource() throws NotExistsException, DatabaseException;
}
