package oracle.cluster.impl.whatif;

import java.util.HashMap;
import java.util.Map;

import oracle.cluster.whatif.WhatIfAction;

/**
 * A raw action of a what-if plan, as the cluster daemon reports it: a type and named parameters.
 */
public class WhatIfActionImpl implements WhatIfAction
{
    /**
     * The kinds of raw action; the native code of each is its ordinal.
     */
    public enum ActionType
    {
        ERR_CASE,
        RES_STATE,
        SRV_MOVE
    }

    /** The parameter that holds the error text of an ERR_CASE action. */
    public static final String ERROR_MESSAGE = "ERROR_MESSAGE";

    private final Map<String, String> m_params = new HashMap<String, String>();
    private ActionType m_type;

    public WhatIfActionImpl()
    {
    }

    public void addParam(String name, String value)
    {
        // A name given twice keeps the last value.
        m_params.put(name, value);
    }

    /**
     * @param actionType the native code of the action type
     */
    public void setActionType(int actionType)
    {
        // The code is the ordinal: 0 ERR_CASE, 1 RES_STATE, 2 SRV_MOVE. Reordering the constants
        // changes the decoding, and a code outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        m_type = ActionType.values()[actionType];
    }

    public ActionType getActionType()
    {
        return m_type;
    }

    /**
     * @return the value of the parameter; "" when it is not set
     */
    public String getParamValue(String key)
    {
        String value = m_params.get(key);
        return value == null ? "" : value;
    }

    public String getErrorMessage()
    {
        return getParamValue(ERROR_MESSAGE);
    }
}
