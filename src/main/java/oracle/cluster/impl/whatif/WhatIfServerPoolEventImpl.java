package oracle.cluster.impl.whatif;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.crs.CRSException;
import oracle.cluster.impl.crs.CRSAttributeNotFoundException;
import oracle.cluster.server.ServerGroupException;
import oracle.cluster.server.ServerPool;
import oracle.cluster.util.NotExistsException;
import oracle.cluster.whatif.WhatIfServerPoolEvent;

/**
 * An operation on a server pool.
 */
public class WhatIfServerPoolEventImpl extends WhatIfEventImpl implements WhatIfServerPoolEvent
{
    public WhatIfServerPoolEventImpl(ServerPool pool, WhatIfServerPoolOperation op, boolean isForced, ServerPool localPool)
            throws NotExistsException, CRSAttributeNotFoundException, CRSException, SoftwareModuleException, ServerGroupException
    {
        throw new UnsupportedOperationException();
    }
}
