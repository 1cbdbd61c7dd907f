/*
 * Registers an OCX or DLL file on a node, or unregisters it when register is false. The file is
 * taken from the bin folder under the source location.
 */
package oracle.ops.mgmt.command.util;

import java.io.File;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nativesystem.NativeResult;

/**
 * Registers or unregisters an OCX or DLL file on a node.
 */
public class RegisterOCXCommand extends Command
{
    private final String m_ocxFile;
    private final boolean m_register;
    private final String m_srcLoc;

    public RegisterOCXCommand(String node, String ocxFile, String workDir, boolean register, String srcLoc)
    {
        super(node);
        m_ocxFile = ocxFile;
        m_register = register;
        m_srcLoc = srcLoc;
    }

    @Override
    protected void run(NativeResult result) throws Exception
    {
        // The path is built with java.io.File, so it uses the separator of the JVM running this
        // code. For example, srcLoc "C:\home" and ocxFile "ctl.ocx" on Windows give
        // "C:\home\bin\ctl.ocx".
        windows().registerOCX(getNodeName(), new File(new File(m_srcLoc, "bin"), m_ocxFile).getPath(), m_register);
    }
}
