/*
 * Checks the node's remote execution service, reads a string path from a registry value, and
 * appends the last name of dirName to it.
 */
package oracle.ops.mgmt.command.util;

import java.io.File;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nativesystem.NativeResult;

/**
 * Resolves the path held by a registry key on a node.
 */
public class ResolvePathCommand extends Command
{
    private final String m_regKey;
    private final String m_dirName;
    private final String m_remExecDir;

    public ResolvePathCommand(String node, String regKey, String dirName, String remExecDir)
    {
        super(node);
        m_regKey = regKey;
        m_dirName = dirName;
        m_remExecDir = remExecDir;
    }

    @Override
    protected void run(NativeResult result) throws Exception
    {
        windows().checkRemoteExec(getNodeName(), m_remExecDir);
        // The key path is split at its last backslash. For example, "HKLM\SOFTWARE\X\HOME" reads
        // value "HOME" of key "HKLM\SOFTWARE\X". A path with no backslash makes substring(0, -1)
        // throw StringIndexOutOfBoundsException.
        int value = m_regKey.lastIndexOf('\\');
        String path = windows().getValue(getNodeName(), m_regKey.substring(0, value), m_regKey.substring(value + 1))
                .getStringData();
        // Only the last name of dirName is kept. For example, a path "D:\app" and dirName
        // "/u01/db" give "D:\app\db".
        result.setResultString(new String[] {path + "\\" + new File(m_dirName).getName()});
    }
}
