/*
 * Reboots a node when the command runs, by passing only its node name to reboot on windows().
 */
package oracle.ops.mgmt.command.util;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nativesystem.NativeResult;

/**
 * Reboots a node.
 */
public class RebootNodeCommand extends Command
{

    public RebootNodeCommand(String node, String nodeHome)
    {
        super(node);
    }

    @Override
    protected void run(NativeResult result) throws Exception
    {
        windows().reboot(getNodeName());
    }
}
