package oracle.cluster.impl.priv;

import java.util.Map;
import oracle.cluster.install.ConfigurationSetup;
import oracle.cluster.install.UserInfo;
import oracle.cluster.priv.ChannelException;
import oracle.cluster.priv.ChannelProgressListener;
import oracle.cluster.util.CompositeOperationException;
import oracle.ops.mgmt.command.CommandResult;

/**
 * Checks and uses root, sudo and pbrun on hosts.
 */
public class ChannelFactoryImpl
{
    public static ChannelFactoryImpl getInstance() throws ChannelException
    {
        throw new UnsupportedOperationException();
    }

    public void checkRootPassword(String[] hosts, String rootPwd, int timeout) throws ChannelException, CompositeOperationException
    {
        throw new UnsupportedOperationException();
    }

    public void checkSudoExistence(String[] hosts, String sudopath, String user, String password) throws ChannelException, CompositeOperationException
    {
        throw new UnsupportedOperationException();
    }

    public void checkSudoExecution(String[] hosts, String sudopath, String user, String password, int timeout)
            throws ChannelException, CompositeOperationException
    {
        throw new UnsupportedOperationException();
    }

    public void checkPBRunExistence(String[] hosts, String pbrunpath, String user, String password) throws ChannelException, CompositeOperationException
    {
        throw new UnsupportedOperationException();
    }

    public void checkPBRunExecution(String[] hosts, String pbrunpath, String user, String password, int timeout)
            throws ChannelException, CompositeOperationException
    {
        throw new UnsupportedOperationException();
    }

    public Map<String, CommandResult> executeCommand(String[] hosts, String cmd, UserInfo userInfo, int timeout) throws ChannelException, CompositeOperationException
    {
        throw new UnsupportedOperationException();
    }

    public Map<String, CommandResult> executeCommand(String[] hosts, String cmd, String[] envList, String[] argList,
            UserInfo userInfo, int timeout) throws ChannelException, CompositeOperationException
    {
        throw new UnsupportedOperationException();
    }

    public Map<String, CommandResult> executeCommand(String[] hosts, String cmd, ConfigurationSetup.ConfigMethod mode,
            String location, UserInfo userInfo, int timeout) throws ChannelException, CompositeOperationException
    {
        throw new UnsupportedOperationException();
    }

    public Map<String, CommandResult> executeCommand(String[] hosts, String cmd, String[] envList, String[] argList,
            ConfigurationSetup.ConfigMethod mode, String location, UserInfo userInfo, int timeout) throws ChannelException, CompositeOperationException
    {
        throw new UnsupportedOperationException();
    }

    public Map<String, CommandResult> executeCommand(String[] hosts, String cmd, UserInfo userInfo, int timeout,
            ChannelProgressListener progressListener) throws ChannelException, CompositeOperationException
    {
        throw new UnsupportedOperationException();
    }

    public Map<String, CommandResult> executeCommand(String[] hosts, String cmd, String[] envList, String[] argList,
            UserInfo userInfo, int timeout, ChannelProgressListener progressListener) throws ChannelException, CompositeOperationException
    {
        throw new UnsupportedOperationException();
    }

    public Map<String, CommandResult> executeCommand(String[] hosts, String cmd, ConfigurationSetup.ConfigMethod mode,
            String location, UserInfo userInfo, int timeout, ChannelProgressListener progressListener) throws ChannelException, CompositeOperationException
    {
        throw new UnsupportedOperationException();
    }

    public Map<String, CommandResult> executeCommand(String[] hosts, String cmd, String[] envList, String[] argList,
            ConfigurationSetup.ConfigMethod mode, String location, UserInfo userInfo, int timeout,
            ChannelProgressListener progressListener) throws ChannelException, CompositeOperationException
    {
        throw new UnsupportedOperationException();
    }

    public void invalidateSudoCredentialsCache(String[] hosts, String sudoPath, UserInfo userInfo) throws ChannelException, CompositeOperationException
    {
        throw new UnsupportedOperationException();
    }
}
