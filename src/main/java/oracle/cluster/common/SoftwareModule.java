package oracle.cluster.common;

import java.util.List;
import java.util.Map;

import oracle.cluster.crs.NoVersionAvailableException;
import oracle.cluster.install.InstallGroup;
import oracle.cluster.server.Node;
import oracle.cluster.util.AlreadyDisabledException;
import oracle.cluster.util.AlreadyEnabledException;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.AlreadyStoppedException;
import oracle.ops.mgmt.cluster.Version;

/**
 * A software component of the cluster that can be started, stopped, enabled, disabled and
 * inspected per node or cluster-wide.
 */
public interface SoftwareModule extends ManageableEntity
{
   /**
   * check if a software module is running.
   * @param node node to check run status of.
   *
   * @return  {@code true} if the software module is running on the specified node, {@code false} otherwise,
   * {@code SoftwareModuleException} if there is an error in retrieving the value.
   */
   boolean isRunning(Node node) throws SoftwareModuleException;

   /**
   * check if a software module is running.
   *
   * @return  {@code true} if the software module is running, {@code false} otherwise,
   * {@code SoftwareModuleException} if there is an error in retrieving the value.
   */
   boolean isRunning() throws SoftwareModuleException;


   /**
   * start the software module.
   *
   * {@code AlreadyRunningException} if it is already running,
   * {@code SoftwareModuleException} if there is an error starting the software module.
   */
   void start() throws AlreadyRunningException, SoftwareModuleException;

   /**
   * stop the software module.
   *
   * {@code AlreadyStoppedException} if it is already stopped, otherwise {@code SoftwareModuleException}
   * if there is an error stopping the software module.
   */
   void stop(boolean EUS) throws AlreadyStoppedException, SoftwareModuleException;

   /**
   * check the software module.
   *
   * {@code SoftwareModuleException} if there is an error checking the software module.
   */
   void check() throws SoftwareModuleException;

   /**
   * enable the software module.
   *
   * {@code SoftwareModuleException} if there is an error enabling the software module.
   */
   void enable() throws AlreadyEnabledException, SoftwareModuleException;

   /**
   * disable the software module.
   *
   * {@code SoftwareModuleException} if there is an error disabling the software module.
   */
   public void disable() throws AlreadyDisabledException, SoftwareModuleException;

   /**
    * Returns whether the module is enabled on the given node, as opposed to isEnabled(), which
    * covers the whole cluster.
    */
   public boolean isEnabled(Node node) throws SoftwareModuleException;

   /**
   * Getting the status for a software module.
   * There are two possible values:{@code true, false}
   *
   * @return  {@code true} if this software module is enabled on nodes of the cluster;
   * {@code false} otherwise, {@code SoftwareModuleException} if there is an error retrieving the value.
   */
   boolean isEnabled() throws SoftwareModuleException;

   /**
   * Getting the disabled nodes for a software module.
   *
   * @return  {@code List<Node>} the nodes of the cluster on which this software module is disabled;
   * {@code SoftwareModuleException} otherwise if there is an error retrieving the value.
   */
   List<Node> getDisabledNodes() throws oracle.ops.mgmt.cluster.ClusterException, SoftwareModuleException;

   /**
   * Return  a single value from the software module.
   */
   String getEnv(String key) throws SoftwareModuleException;

   /**
    * Returns the module's full environment as name/value pairs; getEnv(String) returns a single
    * entry.
    */
   Map<String, String> getEnv() throws SoftwareModuleException;

   /**
    * Sets the module's environment from the given map.
    */
   void setEnv(Map<String, String> envVector) throws SoftwareModuleException;

   /**
   * Returns the install group of the installed home where this entity is running.
   */
   InstallGroup installGroup() throws SoftwareModuleException;

   /**
   * Sets the install group of the home where this entity will be running.
   */
   void setInstallGroup(InstallGroup srcInstallGroup) throws SoftwareModuleException;

   /**
   * Returns true if the entity is configured from the perspective of the current cluster.
   * Configured means not only the product bits are installed and available, but the
   * necessary configuration for this entity to run is established too.
   *
   * @return {@code true} if the entity is configured from the perspective of the current cluster,
   * {@code SoftwareModuleException} otherwise if there is an error retrieving the value.
   */
   boolean isConfigured() throws SoftwareModuleException;

   /**
   * Returns true if the entity is installed in the current cluster.
   * Installed means the product bits are available on the current cluster .
   *
   * @return {@code true} if the entity is installed in the current cluster,
   * {@code SoftwareModuleException} otherwise if there is an error retrieving the value.
   */
   boolean isInstalled() throws SoftwareModuleException;

    /**
     * Returns the version of the product bits.
     */
    public Version version() throws NoVersionAvailableException, SoftwareModuleException;

}
