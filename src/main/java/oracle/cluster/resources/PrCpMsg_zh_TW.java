/*
 * Supplies Traditional Chinese text for the same error identifiers. ResourceBundle.getBundle
 * chooses it for a zh_TW locale, and keys missing here are resolved through the parent chain.
 */
package oracle.cluster.resources;

import java.util.ListResourceBundle;

/**
 * Instances hold no state of their own, and every instance reads the one static table.
 */
public class PrCpMsg_zh_TW extends ListResourceBundle
{
    /**
     * ListResourceBundle invokes this lazily on the first lookup and builds a hash map from the
     * pairs. It throws NullPointerException for a null key or value.
     */
    @Override
    public Object[][] getContents()
    {
        // The field is returned directly, without a copy.
        return contents;
    }

    /**
     * Values are String arrays of message, cause and action, so getString on any key throws
     * ClassCastException. Use getObject or getStringArray instead. INVALID_SERVER_POOL_LIST with
     * sp1 and p1 reads "提供給原則 p1 的伺服器集區清單 sp1 與原則集的伺服器集區不同.", with {1} placed first.
     * POLICYSET_RETRIEVAL_FAILED takes no arguments. DUMMY is keyed by name(), and all three of
     * its strings are translated.
     */
    private static final Object[][] contents =
        {
            {PrCpMsgID.DUPLICATE_SERVER_POOLS_FOUND_FOR_POLICYSET.ID, new String[]{"原則集的伺服器集區清單 {0} 包含重複的伺服器集區定義", "*Cause: The supplied server pool list had duplicate entries.", "*Action: Ensure that the server pool list provided for the policy set does not have any duplicate entries."}},
            {PrCpMsgID.DUPLICATE_SERVER_POOLS_FOUND_FOR_POLICY.ID, new String[]{"組態原則 {0} 的伺服器集區清單 {1} 與組態原則集的伺服器集區清單不符", "*Cause: The supplied server pool list had duplicate entries.", "*Action: Ensure that the server pool list specified for the policy is exactly same to the server pool list of policy set."}},
            {PrCpMsgID.INVALID_SERVER_POOL_LIST.ID, new String[]{"提供給原則 {1} 的伺服器集區清單 {0} 與原則集的伺服器集區不同.", "*Cause: The supplied server pool list for the policy did not match the server pool list supplied for the policy set.", "*Action: Make sure that the server pool list for the policy and the server pool list for the policy set must contain same server pools."}},
            {PrCpMsgID.DUPLICATE_POLICIES_FOUND.ID, new String[]{"原則清單 {0} 包含重複的原則定義", "*Cause: The supplied policy list had duplicate entries.", "*Action: Ensure sure that the policy list provided for the policy set does not contain duplicate entries."}},
            {PrCpMsgID.POLICYSET_INPUT_VALIDATION_FAILED.ID, new String[]{"原則集的輸入驗證失敗, 因為發生 {0} 個錯誤.", "*Cause: One or more inputs supplied for the policy set was incorrect.", "*Action: Examine the accompanying error message for details."}},
            {PrCpMsgID.INVALID_PARAMETER.ID, new String[]{"參數 {0} 的值無效", "*Cause: This is an internal error. The value for the specified parameter is null or empty string.", "*Action: Contact Oracle Support Services."}},
            {PrCpMsgID.POLICYSET_RETRIEVAL_FAILED.ID, new String[]{"無法擷取原則集, 因為叢集軟體堆疊未啟動", "*Cause: An attempt to retrieve the policy set has failed as the clusterware stack was not up.", "*Action: Bring up clusterware stack and retry the operation."}},
            {PrCpMsgID.INCONSISTENT_POLICIES_EXIST.ID, new String[]{"原則集包含與 SRVM 架構不一致的原則.", "*Cause: An attempt to retrieve policies from a policy set failed because the policy set contained policies inconsistent with SRVM framework.", "*Action: Contact Oracle Support Services."}},
            {PrCpMsgID.INVALID_RESOURCE_LIST.ID, new String[]{"為原則 {1} 提供的資源清單 {0} 與此原則集的其他原則不同.", "*Cause: The resource list for the policy did not match the resource list supplied for other policies of this policy set.", "*Action: Make sure that the resource list for all the policies of this policy set contains same resources."}},
            {PrCpMsgID.DUMMY.name(), new String[]{"虛擬訊息", "原因", "動作"}}


        };
}
