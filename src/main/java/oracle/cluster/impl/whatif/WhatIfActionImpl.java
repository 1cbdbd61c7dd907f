package oracle.cluster.impl.whatif;

import oracle.cluster.whatif.WhatIfAction;

/**
 * A raw action of a what-if plan, as the cluster daemon reports it: a type and named parameters.
 */
public class WhatIfActionImpl implements WhatIfAction
{
    /**
     * The kinds of raw action.
     */
    public enum ActionType
    {
        ERR_CASE,
        RES_STATE,
        SRV_MOVE
    }

    public WhatIfActionImpl()
    {
        throw new UnsupportedOperationException();
    }

    public void addParam(String name, String value)
    {
        throw new UnsupportedOperationException();
    }

    public void setActionType(int actionType)
    {
        throw new UnsupportedOperationException();
    }

    public ActionType getActionType()
    {
        throw new UnsupportedOperationException();
    }

    public String getParamValue(String key)
    {
        throw new UnsupportedOperationException();
    }

    public String getErrorMessage()
    {
        throw new UnsupportedOperationException();
    }
}
