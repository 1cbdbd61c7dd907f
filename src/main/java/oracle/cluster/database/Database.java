package oracle.cluster.database;

import oracle.cluster.common.SoftwareModule;
import oracle.cluster.crs.CRSResource;
import oracle.cluster.util.NotExistsException;

/**
 * A database registered with the cluster.
 */
public interface Database extends SoftwareModule
{
    /**
     * @return the CRS resource of the database
     */
    CRSResource crsResource() throws NotExistsException, DatabaseException;
}
