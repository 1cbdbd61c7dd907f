/*
 * Maps each policy-set and server-pool error identifier to its German message text as a java.util
 * ListResourceBundle. ResourceBundle.getBundle picks this class for a German locale by its _de
 * suffix. Any key that is not listed here is looked up further along the locale's parent chain.
 */
package oracle.cluster.resources;

import java.util.ListResourceBundle;

/**
 * The implicit public no-argument constructor is what ResourceBundle uses to create the instance
 * by reflection.
 */
public class PrCpMsg_de extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this once, on the first lookup, and copies every pair into its own
     * hash map.
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the static array itself, not a copy. Because the pairs are cached after the
        // first lookup, later edits to this array do not reach getObject.
        return contents;
    }

    /**
     * Each value is a three-string array: the German message, then the cause and the action, which
     * stay in English here. Read it with getObject or getStringArray, because getString would
     * throw ClassCastException. Placeholders are positional, so INVALID_SERVER_POOL_LIST with
     * arguments sp1,sp2 and p1 reads "Die Liste der für die Policy p1 angegebenen Serverpools
     * sp1,sp2...". DUMMY is keyed by name() instead of its ID field, and all three of its strings
     * are German. A null key or value throws NullPointerException when the table loads, and a
     * repeated key keeps the later row.
     */
    private static final Object[][] contents =
        {
            {PrCpMsgID.DUPLICATE_SERVER_POOLS_FOUND_FOR_POLICYSET.ID, new String[]{"Serverpoolliste {0} für Policy-Set enthält eine doppelte Serverpooldefinition", "*Cause: The supplied server pool list had duplicate entries.", "*Action: Ensure that the server pool list provided for the policy set does not have any duplicate entries."}},
            {PrCpMsgID.DUPLICATE_SERVER_POOLS_FOUND_FOR_POLICY.ID, new String[]{"Die Konfigurations-Policy {0} hat eine Serverpoolliste {1}, die nicht mit der Serverpoolliste des Konfigurations-Policy-Sets übereinstimmt", "*Cause: The supplied server pool list had duplicate entries.", "*Action: Ensure that the server pool list specified for the policy is exactly same to the server pool list of policy set."}},
            {PrCpMsgID.INVALID_SERVER_POOL_LIST.ID, new String[]{"Die Liste der für die Policy {1} angegebenen Serverpools {0} und die Serverpools für das Policy-Set stimmen nicht überein.", "*Cause: The supplied server pool list for the policy did not match the server pool list supplied for the policy set.", "*Action: Make sure that the server pool list for the policy and the server pool list for the policy set must contain same server pools."}},
            {PrCpMsgID.DUPLICATE_POLICIES_FOUND.ID, new String[]{"Die Policy-Liste {0} enthält doppelte Policy-Definitionen", "*Cause: The supplied policy list had duplicate entries.", "*Action: Ensure sure that the policy list provided for the policy set does not contain duplicate entries."}},
            {PrCpMsgID.POLICYSET_INPUT_VALIDATION_FAILED.ID, new String[]{"Eingabevalidierung für Policy-Set aufgrund von Fehlern ({0}) nicht erfolgreich.", "*Cause: One or more inputs supplied for the policy set was incorrect.", "*Action: Examine the accompanying error message for details."}},
            {PrCpMsgID.INVALID_PARAMETER.ID, new String[]{"Wert von Parameter {0} ist nicht gültig", "*Cause: This is an internal error. The value for the specified parameter is null or empty string.", "*Action: Contact Oracle Support Services."}},
            {PrCpMsgID.POLICYSET_RETRIEVAL_FAILED.ID, new String[]{"Policy-Set konnte nicht abgerufen werden, weil Clusterware-Stack nicht hochgefahren ist", "*Cause: An attempt to retrieve the policy set has failed as the clusterware stack was not up.", "*Action: Bring up clusterware stack and retry the operation."}},
            {PrCpMsgID.INCONSISTENT_POLICIES_EXIST.ID, new String[]{"Das Policy-Set enthält Policys, die nicht mit dem SRVM-Framework konsistent sind.", "*Cause: An attempt to retrieve policies from a policy set failed because the policy set contained policies inconsistent with SRVM framework.", "*Action: Contact Oracle Support Services."}},
            {PrCpMsgID.INVALID_RESOURCE_LIST.ID, new String[]{"Die Liste der Ressourcen {0}, die für Policy {1} angegeben wird, ist nicht identisch mit den anderen Policys dieser Policy-Gruppe.", "*Cause: The resource list for the policy did not match the resource list supplied for other policies of this policy set.", "*Action: Make sure that the resource list for all the policies of this policy set contains same resources."}},
            {PrCpMsgID.DUMMY.name(), new String[]{"Dummy-Meldung", "Ursache", "Maßnahme"}}


        };
}
