package oracle.cluster.priv;

import java.util.Map;

import oracle.cluster.impl.priv.ChannelFactoryImpl;
import oracle.cluster.install.ConfigurationSetup;
import oracle.cluster.install.UserInfo;
import oracle.cluster.resources.PrCzMsgID;
import oracle.cluster.util.CompositeOperationException;
import oracle.ops.mgmt.cluster.Constants;
import oracle.ops.mgmt.command.CommandResult;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;

/**
 * This is a singleton class. It is only available on Unix platforms.
 */
public class ChannelFactory
implements Constants
{
   /**
    * Set only after the platform check succeeds, so on a non-Unix system it stays null and each
    * getInstance call throws again.
    */
   private static ChannelFactory s_instance = null;
   private ChannelFactoryImpl m_channelFactoryImpl = null;
   
   /**
    * The platform is checked before the implementation is obtained, so no ChannelFactoryImpl is
    * requested on an unsupported system.
    */
   private ChannelFactory()
   throws ChannelException
   {
     NativeSystem ns = (new SystemFactory()).CreateSystem();
     // Only Unix systems are supported; anything else fails with INVALID_PLATFORM.
     if (!(ns.isUnixSystem()))
       throw new ChannelException(PrCzMsgID.INVALID_PLATFORM);
     
     // Create ChannelFactoryImpl
     m_channelFactoryImpl = ChannelFactoryImpl.getInstance();
   }
 
   /**
    * Synchronized so that concurrent first callers share one instance and one platform check.
    */
   public synchronized static ChannelFactory getInstance()
   throws ChannelException
   {
      if (null == s_instance)
      {
         s_instance = new ChannelFactory();
      }
      
      return s_instance;
   }
   
  /**
   * Check the root password on the given nodes.
   * 
   * @param hostCollection list of nodes
   * @param rootPwd root password
   * @param timeout timeout
   * @exception ChannelException Check this exception to identify problem.
   */
   public void checkRootPassword(String hostCollection[],
                                 String rootPwd,
                                 int    timeout)
   throws ChannelException, CompositeOperationException
   {
      // Per-node failures can surface as CompositeOperationException in addition to
      // ChannelException.
      m_channelFactoryImpl.checkRootPassword(hostCollection,
                                             rootPwd,
                                             timeout);
   }

  /**
   * Check if the sudo utility exists on the given nodes.
   * 
   * @param hostCollection list of nodes
   * @param sudopath location of the sudo utility
   * @param user user name
   * @param password password of the user
   * @exception ChannelException Check this exception to identify problem.
   */
   public void checkSudoExistence(String hostCollection[],
                                  String sudopath,
                                  String user,
                                  String password)
   throws ChannelException, CompositeOperationException
   {
      // This only checks that sudo is present; checkSudoExecution checks that commands actually
      // run through it.
      m_channelFactoryImpl.checkSudoExistence(hostCollection,
                                              sudopath,
                                              user,
                                              password);
   }
   
  /**
   * Check that commands can be run through sudo on the given nodes.
   * Please use checkSudoExistence to ensure sudo utility exists
   * prior to invoking this method.
   * 
   * @param hostCollection list of nodes
   * @param sudopath location of the sudo utility
   * @param user user name
   * @param password password of the user
   * @param timeout timeout
   * @exception ChannelException Check this exception to identify problem.
   */
   public void checkSudoExecution(String hostCollection[],
                                  String sudopath,
                                  String user,
                                  String password,
                                  int    timeout)
    throws ChannelException, CompositeOperationException
   {
      // Run checkSudoExistence first, as the method comment above requires.
      m_channelFactoryImpl.checkSudoExecution(hostCollection,
                                              sudopath,
                                              user,
                                              password,
                                              timeout);
   }

  /**
   * Check if the pbrun utility exists on the given nodes.
   *
   * @param hostCollection list of nodes
   * @param pbrunpath location of the pbrun utility
   * @param user user name
   * @param password password of the user
   * @exception ChannelException Check this exception to identify problem.
   */
   public void checkPBRunExistence(String hostCollection[],
                                   String pbrunpath,
                                   String user,
                                   String password)
    throws ChannelException, CompositeOperationException
   {
      // This only checks that pbrun is present; checkPBRunExecution checks that commands actually
      // run through it.
      m_channelFactoryImpl.checkPBRunExistence(hostCollection,
                                               pbrunpath,
                                               user,
                                               password);
   }

  /**
   * Check that commands can be run through pbrun on the given nodes.
   * Please ensure pbrun utility exists prior to invoking
   * this method.
   *
   * @param hostCollection list of nodes
   * @param pbrunpath location of the pbrun utility
   * @param user user name
   * @param password password of the user
   * @param cmd command (not passed on)
   * @param timeout timeout
   * @exception ChannelException Check this exception to identify problem.
   */
   public void checkPBRunExecution(String hostCollection[],
                                   String pbrunpath,
                                   String user,
                                   String password,
                                   String cmd,
                                   int    timeout)
    throws ChannelException, CompositeOperationException
   {
      // The cmd argument is not forwarded; only the hosts, path, credentials and timeout reach the
      // implementation.
      m_channelFactoryImpl.checkPBRunExecution(hostCollection,
                                               pbrunpath,
                                               user,
                                               password,
                                               timeout);
   }

  /**
   * Execute a command on the given nodes via channel.
   *
   * @param hostCollection list of nodes
   * @param cmd Command to be executed
   * @param userInfo user information
   * @param timeout timeout
   * @exception ChannelException Check this exception to identify problem.
   * @return command result for each node
   */
   public Map<String,CommandResult> executeCommand(String []hostCollection,
                                       String cmd,
                                       UserInfo userInfo,
                                       int    timeout)
   throws ChannelException, CompositeOperationException
   {
      // The simplest form: one command with no environment or arguments, run as the user in
      // userInfo.
      return m_channelFactoryImpl.executeCommand(
                              hostCollection,
                              cmd,
                              userInfo,
                              timeout);
   }

  /**
   * Execute a command on the given nodes via channel.
   *
   * @param hostCollection list of nodes
   * @param cmd Command to be executed
   * @param envList environment list
   * @param argList argument list
   * @param userInfo user information
   * @param timeout timeout
   * @exception ChannelException Check this exception to identify problem.
   * @return command result for each node
   */
   public Map<String,CommandResult> executeCommand(String []hostCollection,
                                       String cmd,
                                       String[] envList,
                                       String[] argList,
                                       UserInfo userInfo,
                                       int    timeout)
   throws ChannelException, CompositeOperationException
   {
      // The environment and argument arrays are passed to the implementation as given, with no
      // checks here.
      return m_channelFactoryImpl.executeCommand(
                              hostCollection,
                              cmd,
                              envList,
                              argList,
                              userInfo,
                              timeout);
   }

  /**
   * Execute a command on the given nodes via channel.
   * 
   * @param hostCollection list of nodes
   * @param cmd Command to be executed
   * @param mode configuration method
   * @param location location of the utility used by the configuration method
   * @param userInfo user information
   * @param timeout timeout
   * @exception ChannelException Check this exception to identify problem.
   * @return command result for each node
   */
   public Map<String,CommandResult> executeCommand(String []hostCollection,
                                       String cmd,
                                       ConfigurationSetup.ConfigMethod mode,
                                       String location,
                                       UserInfo userInfo,
                                       int    timeout)
   throws ChannelException, CompositeOperationException
   {
      // This form picks the privilege method through mode, and location gives the path of the
      // utility it uses.
      return m_channelFactoryImpl.executeCommand(
                              hostCollection,
                              cmd,
                              mode,
                              location,
                              userInfo,
                              timeout);
   }

  /**
   * Execute a command on the given nodes via channel.
   *
   * @param hostCollection list of nodes
   * @param cmd Command to be executed
   * @param envList environment list
   * @param argList argument list
   * @param mode configuration method
   * @param location location of the utility used by the configuration method
   * @param userInfo user information
   * @param timeout timeout
   * @exception ChannelException Check this exception to identify problem.
   * @return command result for each node
   */
   public Map<String,CommandResult> executeCommand(String []hostCollection,
                                       String cmd,
                                       String[] envList,
                                       String[] argList,
                                       ConfigurationSetup.ConfigMethod mode,
                                       String location,
                                       UserInfo userInfo,
                                       int    timeout)
   throws ChannelException, CompositeOperationException
   {
      // Combines the environment and argument lists with an explicit configuration method.
      return m_channelFactoryImpl.executeCommand(
                              hostCollection,
                              cmd,
                              envList,
                              argList,
                              mode,
                              location,
                              userInfo,
                              timeout);
   }

  /**
   * Execute a command on the given nodes via channel, reporting
   * progress to the listener.
   *
   * @param hostCollection list of nodes
   * @param cmd Command to be executed
   * @param userInfo user information
   * @param timeout timeout
   * @param progressListener progress listener
   * @exception ChannelException Check this exception to identify problem.
   * @return command result for each node
   */
   public Map<String,CommandResult> executeCommand(String []hostCollection,
                                       String cmd,
                                       UserInfo userInfo,
                                       int    timeout,
                                       ChannelProgressListener progressListener)
   throws ChannelException, CompositeOperationException
   {
      // Same as the four-argument form, but progress is reported to the listener.
      return m_channelFactoryImpl.executeCommand(
                              hostCollection,
                              cmd,
                              userInfo,
                              timeout,
                              progressListener);
   }
   
  /**
   * Execute a command on the given nodes via channel, reporting
   * progress to the listener.
   *
   * @param hostCollection list of nodes
   * @param cmd Command to be executed
   * @param envList environment list
   * @param argList argument list
   * @param userInfo user information
   * @param timeout timeout
   * @param progressListener progress listener
   * @exception ChannelException Check this exception to identify problem.
   * @return command result for each node
   */
   public Map<String, CommandResult> executeCommand(String[] hostCollection,
                                       String cmd,
                                       String[] envList,
                                       String[] argList,
                                       UserInfo userInfo,
                                       int    timeout,
                                       ChannelProgressListener progressListener)
   throws ChannelException, CompositeOperationException
   {
      // Same as the six-argument environment form, with progress reported to the listener.
      return m_channelFactoryImpl.executeCommand(
                              hostCollection,
                              cmd,
                              envList,
                              argList,
                              userInfo,
                              timeout,
                              progressListener);
   }

  /**
   * Execute a command on the given nodes via channel, reporting
   * progress to the listener.
   * 
   * @param hostCollection list of nodes
   * @param cmd Command to be executed
   * @param mode configuration method
   * @param location location of the utility used by the configuration method
   * @param userInfo user information
   * @param timeout timeout
   * @param progressListener progress listener
   * @exception ChannelException Check this exception to identify problem.
   * @return command result for each node
   */
   public Map<String,CommandResult> executeCommand(String []hostCollection,
                                       String cmd,
                                       ConfigurationSetup.ConfigMethod mode,
                                       String location,
                                       UserInfo userInfo,
                                       int    timeout,
                                       ChannelProgressListener progressListener)
   throws ChannelException, CompositeOperationException
   {
      // Same as the configuration method form, with progress reported to the listener.
      return m_channelFactoryImpl.executeCommand(
                              hostCollection,
                              cmd,
                              mode,
                              location,
                              userInfo,
                              timeout,
                              progressListener);
   }

  /**
   * Execute a command on the given nodes via channel, reporting
   * progress to the listener.
   * 
   * @param hostCollection list of nodes
   * @param cmd Command to be executed
   * @param envList environment list
   * @param argList argument list
   * @param mode configuration method
   * @param location location of the utility used by the configuration method
   * @param userInfo user information
   * @param timeout timeout
   * @param progressListener progress listener
   * @exception ChannelException Check this exception to identify problem.
   * @return command result for each node
   */
   public Map<String, CommandResult>executeCommand(String []hostCollection,
                                       String cmd,
                                       String[] envList,
                                       String[] argList,
                                       ConfigurationSetup.ConfigMethod mode,
                                       String location,
                                       UserInfo userInfo,
                                       int    timeout,
                                       ChannelProgressListener progressListener)
   throws ChannelException, CompositeOperationException
   {
      // The fullest overload. The simpler overloads differ only by leaving out some of these
      // arguments.
      return m_channelFactoryImpl.executeCommand(
                              hostCollection,
                              cmd,
                              envList,
                              argList,
                              mode,
                              location,
                              userInfo,
                              timeout,
                              progressListener);
   }
   
   /**
    * The cached sudo credentials for userInfo are invalidated on each listed node; sudoPath names
    * the sudo utility used.
    */
   public void invalidateSudoCredentialsCache(String []hostCollection,
                                       String sudoPath,
                                       UserInfo userInfo)
   throws ChannelException, CompositeOperationException
   {
      m_channelFactoryImpl.invalidateSudoCredentialsCache(
                             hostCollection,
                             sudoPath,
                             userInfo);
   }
}
