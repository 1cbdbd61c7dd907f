/*
 * Maps each PrCpMsgID id string to a three-string array of message, cause and action for
 * configuration policy and policy set checks. Every row uses its constant's ID string as the key
 * except the DUMMY row, which is keyed by the constant's name "DUMMY" rather than by its ID
 * "1999", so getID returns a string that is not the key of that row. The rows take at most two
 * arguments, and the two-argument rows fill their placeholders in argument order rather than in
 * text order.
 */
package oracle.cluster.resources;

import java.util.ListResourceBundle;

/**
 * English base bundle of the PrCpMsg family (configuration policy messages).
 * Locale bundles fall back to it for the keys they do not hold.
 */
public class PrCpMsg extends ListResourceBundle
{
    /**
     * Placeholders number the arguments by position, not by where they appear in the text:
     * DUPLICATE_SERVER_POOLS_FOUND_FOR_POLICY takes the policy first and the list second, so the
     * arguments ("night", "[sp1, sp1]") read "The server pool list [sp1, sp1] of configuration
     * policy night names a server pool more than once". INVALID_SERVER_POOL_LIST takes the
     * opposite order, with the pools as {0} and the policy as {1}.
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the shared static array, not a copy; each value is a String[] of message, cause
        // and action, so callers read it with getStringArray or getObject, because getString would
        // throw ClassCastException.
        return contents;
    }

    /**
     * Each row pairs a message id with its message, cause and action. The {n} placeholders are
     * MessageFormat argument indexes.
     */
    private static final Object[][] contents =
        {
            {PrCpMsgID.DUPLICATE_SERVER_POOLS_FOUND_FOR_POLICYSET.ID, new String[]{"The server pool list {0} of the policy set names a server pool more than once", "*Cause: The server pool list given for the policy set held the same server pool twice.", "*Action: Give each server pool of the policy set only once."}},
            {PrCpMsgID.DUPLICATE_SERVER_POOLS_FOUND_FOR_POLICY.ID, new String[]{"The server pool list {1} of configuration policy {0} names a server pool more than once", "*Cause: The server pool list given for the policy held the same server pool twice.", "*Action: Give each server pool of the policy only once."}},
            {PrCpMsgID.INVALID_SERVER_POOL_LIST.ID, new String[]{"The server pools {0} of policy {1} are not the server pools of the policy set", "*Cause: The server pool list of the policy did not match the server pool list of the policy set.", "*Action: Give the policy exactly the server pools of the policy set."}},
            {PrCpMsgID.DUPLICATE_POLICIES_FOUND.ID, new String[]{"The policy list {0} holds a policy more than once", "*Cause: The policy list given for the policy set held two policies of the same name.", "*Action: Give each policy of the policy set only once."}},
            {PrCpMsgID.POLICYSET_INPUT_VALIDATION_FAILED.ID, new String[]{"The policy set is not valid: {0}", "*Cause: One or more parts of the policy set were wrong.", "*Action: Correct the errors listed in the message and try again."}},
            {PrCpMsgID.INVALID_PARAMETER.ID, new String[]{"The value of parameter {0} is not valid", "*Cause: An internal error: the parameter was null or an empty string.", "*Action: Pass a value for the parameter."}},
            {PrCpMsgID.POLICYSET_RETRIEVAL_FAILED.ID, new String[]{"The policy set could not be read because the cluster stack is not running", "*Cause: The policy set was asked for while the cluster stack was down.", "*Action: Start the cluster stack and try again."}},
            {PrCpMsgID.INCONSISTENT_POLICIES_EXIST.ID, new String[]{"The stored policy set holds policies that do not agree with each other", "*Cause: The policy set stored in the cluster broke the rules that a policy set must keep.", "*Action: Register a valid policy set."}},
            {PrCpMsgID.INVALID_RESOURCE_LIST.ID, new String[]{"The resources {0} of policy {1} are not those of the other policies of the policy set", "*Cause: The databases ranked by the policy differed from those of the other policies.", "*Action: Rank the same databases in every policy of the policy set."}},
            {PrCpMsgID.DUMMY.name(), new String[]{"Placeholder message", "*Cause: Placeholder cause", "*Action: Placeholder action"}},
            {PrCpMsgID.POLICY_NOT_IN_SET.ID, new String[]{"The policy to activate {0} is not a policy of the policy set", "*Cause: The policy named to be activated was not in the policy list of the policy set.", "*Action: Name a policy of the policy set, or add the policy to the set first."}}
        };
}
