package oracle.ops.mgmt.command.registry;

import oracle.ops.mgmt.nativesystem.NativeResult;

/**
 * The outcome of a registry command on one node.
 */
public class RegistryNativeResult extends NativeResult
{
    /**
     * Adds nothing to NativeResult; only its type marks the outcome of a registry command.
     */
    public RegistryNativeResult()
    {
    }
}
