/*
 * Stand-in for the cluster daemon (CRS), which the real library reaches through native code.
 */
package oracle.cluster.impl.crs.cops;

import oracle.cluster.crs.CRSException;

/**
 * The calls into the cluster daemon (stand-in).
 */
public class CRSNative
{
    /**
     * Evaluates a what-if request and writes its actions into the request's plan.
     */
    public static void performWhatIf(WhatIf whatif, Stat3 status) throws CRSException
    {
        throw new UnsupportedOperationException();
    }
}
