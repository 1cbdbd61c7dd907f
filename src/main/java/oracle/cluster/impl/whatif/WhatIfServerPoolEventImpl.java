package oracle.cluster.impl.whatif;

import java.util.ArrayList;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.crs.CRSException;
import oracle.cluster.impl.crs.CRSAttributeNotFoundException;
import oracle.cluster.impl.crs.ResourceAttribute;
import oracle.cluster.impl.crs.cops.CRSNative;
import oracle.cluster.server.ServerGroupException;
import oracle.cluster.server.ServerPool;
import oracle.cluster.util.NotExistsException;
import oracle.cluster.whatif.WhatIfServerPoolEvent;

/**
 * An operation on a server pool: first entity the pool name. The attributes are those the
 * cluster daemon holds for localPool when given, else for the pool; an Add without localPool
 * starts with none, for the caller to add (MIN_SIZE).
 */
public class WhatIfServerPoolEventImpl extends WhatIfOperationEventImpl implements WhatIfServerPoolEvent
{
    public WhatIfServerPoolEventImpl(ServerPool pool, WhatIfServerPoolOperation op, boolean isForced, ServerPool localPool)
            throws NotExistsException, CRSAttributeNotFoundException, CRSException, SoftwareModuleException, ServerGroupException
    {
        // Attributes come from the cluster by pool name. The second entity is always null.
        super(pool.getName(), op == WhatIfServerPoolOperation.Add && localPool == null ? new ArrayList<ResourceAttribute>()
            : WhatIfResourceEventImpl.attributes(CRSNative.getServerPoolAttributes((localPool != null ? localPool : pool).getName())),
            null, isForced, op);
    }
}
