package oracle.cluster.impl.crs;

import java.util.HashMap;

import oracle.cluster.crs.CRSException;
import oracle.cluster.crs.CRSResource;

/**
 * A resource registered with the cluster daemon, by name.
 */
public class CRSResourceImpl implements CRSResource
{
    /**
     * @return for each instance of the resource, the server it last ran on
     */
    public HashMap<String, String> fetchLastServers() throws CRSException
    {
        throw new UnsupportedOperationException();
    }
}
