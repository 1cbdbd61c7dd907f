package oracle.ops.mgmt.command.registry;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nativesystem.NativeResult;

/**
 * A command on the registry of a node; a null node is the local node.
 */
public abstract class RegistryCommand extends Command
{
    /**
     * A null node stands for the local node; it is handed to Command unchanged.
     */
    protected RegistryCommand(String node)
    {
        super(node);
    }

    @Override
    protected NativeResult createResult()
    {
        // getResultObject casts the command result to RegistryNativeResult, so this override and
        // that cast must stay in step.
        return new RegistryNativeResult();
    }

    /**
     * @return the result of the last execution
     */
    public RegistryNativeResult getResultObject()
    {
        return (RegistryNativeResult) getCommandResult();
    }

    /**
     * @return the key path of a key and a subkey taken relative to it; either may be null
     */
    protected static String path(String key, String subKey)
    {
        if (subKey == null)
            return key;
        // Example: key "HKLM\SOFTWARE" and subkey "X" give "HKLM\SOFTWARE\X". Either null gives
        // the other, and both null give null.
        return key == null ? subKey : key + "\\" + subKey;
    }
}
