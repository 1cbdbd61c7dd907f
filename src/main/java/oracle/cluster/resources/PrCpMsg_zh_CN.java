/*
 * Provides Simplified Chinese text for the policy-set and server-pool error identifiers.
 * ResourceBundle.getBundle selects it for a locale with language zh and country CN.
 */
package oracle.cluster.resources;

import java.util.ListResourceBundle;

/**
 * Key lookup, caching and getKeys all come from ListResourceBundle, so this subclass only has to
 * supply the table.
 */
public class PrCpMsg_zh_CN extends ListResourceBundle
{
    @Override
    public Object[][] getContents()
    {
        // Returns the static table as it is. The table is read once into the superclass's map, so
        // later changes to the array are not seen by lookups.
        return contents;
    }

    /**
     * Each value array holds the Chinese message followed by the English cause and action lines,
     * so retrieve it with getStringArray. For POLICYSET_INPUT_VALIDATION_FAILED, the argument 2
     * yields "由于出现 2 个错误, 策略集的输入验证失败。". INVALID_SERVER_POOL_LIST and INVALID_RESOURCE_LIST place
     * {1} before {0}, and the index decides which argument goes where. DUMMY uses name() as its
     * key, and all three of its strings are in Chinese.
     */
    private static final Object[][] contents =
        {
            {PrCpMsgID.DUPLICATE_SERVER_POOLS_FOUND_FOR_POLICYSET.ID, new String[]{"策略集的服务器池列表{0}包含重复的服务器池定义", "*Cause: The supplied server pool list had duplicate entries.", "*Action: Ensure that the server pool list provided for the policy set does not have any duplicate entries."}},
            {PrCpMsgID.DUPLICATE_SERVER_POOLS_FOUND_FOR_POLICY.ID, new String[]{"配置策略{0}具有服务器池列表{1}, 该列表与配置策略集的服务器池列表不匹配", "*Cause: The supplied server pool list had duplicate entries.", "*Action: Ensure that the server pool list specified for the policy is exactly same to the server pool list of policy set."}},
            {PrCpMsgID.INVALID_SERVER_POOL_LIST.ID, new String[]{"为策略{1}提供的服务器池列表{0}和为策略集提供的服务器池不同。", "*Cause: The supplied server pool list for the policy did not match the server pool list supplied for the policy set.", "*Action: Make sure that the server pool list for the policy and the server pool list for the policy set must contain same server pools."}},
            {PrCpMsgID.DUPLICATE_POLICIES_FOUND.ID, new String[]{"策略列表{0}包含重复的策略定义", "*Cause: The supplied policy list had duplicate entries.", "*Action: Ensure sure that the policy list provided for the policy set does not contain duplicate entries."}},
            {PrCpMsgID.POLICYSET_INPUT_VALIDATION_FAILED.ID, new String[]{"由于出现 {0} 个错误, 策略集的输入验证失败。", "*Cause: One or more inputs supplied for the policy set was incorrect.", "*Action: Examine the accompanying error message for details."}},
            {PrCpMsgID.INVALID_PARAMETER.ID, new String[]{"参数 {0} 值无效", "*Cause: This is an internal error. The value for the specified parameter is null or empty string.", "*Action: Contact Oracle Support Services."}},
            {PrCpMsgID.POLICYSET_RETRIEVAL_FAILED.ID, new String[]{"因为集群件堆栈未启动, 无法检索策略集", "*Cause: An attempt to retrieve the policy set has failed as the clusterware stack was not up.", "*Action: Bring up clusterware stack and retry the operation."}},
            {PrCpMsgID.INCONSISTENT_POLICIES_EXIST.ID, new String[]{"策略集包含与 SRVM 框架不一致的策略。", "*Cause: An attempt to retrieve policies from a policy set failed because the policy set contained policies inconsistent with SRVM framework.", "*Action: Contact Oracle Support Services."}},
            {PrCpMsgID.INVALID_RESOURCE_LIST.ID, new String[]{"为策略{1}提供的资源{0}列表与此策略集的其他策略不同。", "*Cause: The resource list for the policy did not match the resource list supplied for other policies of this policy set.", "*Action: Make sure that the resource list for all the policies of this policy set contains same resources."}},
            {PrCpMsgID.DUMMY.name(), new String[]{"伪消息", "原因", "操作"}}


        };
}
