package oracle.cluster.adminhelper;

import java.util.List;
import java.util.Map;

import oracle.cluster.common.ProgressListener;
import oracle.cluster.common.SoftwareModule;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.crs.CRSResource;
import oracle.cluster.server.Node;
import oracle.cluster.util.AlreadyDisabledException;
import oracle.cluster.util.AlreadyEnabledException;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.AlreadyStoppedException;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.NotExistsException;

/**
 * Lifecycle contract for the admin helper resource; mirrors the CHA start, stop, enable, disable
 * and remove operations over a list of cluster nodes.
 */
public interface AdminHelper extends SoftwareModule {

    /**
     * Throws NotExistsException when no resource is registered, as opposed to AdminHelperException
     * for a failure while looking it up.
     */
    public CRSResource crsResource() throws NotExistsException,
            AdminHelperException;

    /**
     * A failure on some of the given nodes surfaces as CompositeOperationException, so callers
     * cannot assume all-or-nothing.
     */
    public void start( List<Node> nodes ) throws AlreadyRunningException,
            AdminHelperException, CompositeOperationException;

    /**
     * Declares AlreadyRunningException, so a running resource can block removal; the force flag is
     * the caller's way to ask for removal regardless.
     */
    public void remove( boolean force ) throws AlreadyRunningException,
            AdminHelperException;

    /**
     * The force flag is passed through to the implementation; partial failures across nodes come
     * back as CompositeOperationException.
     */
    public void stop( List<Node> nodes, boolean force )
            throws AlreadyStoppedException, CompositeOperationException,
            SoftwareModuleException;

    /**
     * AlreadyEnabledException and AlreadyDisabledException let callers tell a no-op from a real
     * failure.
     */
    public void enable( List<Node> nodes ) throws AlreadyEnabledException,
            CompositeOperationException, SoftwareModuleException;

    public void disable( List<Node> nodes ) throws AlreadyDisabledException,
            CompositeOperationException, SoftwareModuleException;

    /**
     * 
     * @param action
     *            - action to be performed
     * @param nodeNames
     *            - Nodes names on which this action has to be performed
     * @param timeout
     *            - timeout value for this action
     * @param workingDir
     *            - Execution/ working directory on which this action has to be
     *            performed
     * @param retries
     *            - No. of retries for this action
     * @param arguments
     *            - Optional Arguments
     * @param listener
     *            - Progress listener to listen call back
     * @return status
     */
    public Map< String, AdminResult> executeAction( String action,
            List<String> nodeNames, int timeout, String workingDir,
            int retries, String[] arguments, ProgressListener listener )
            throws AdminHelperException, AdminHelperWarningException;

    /**
     * 
     * @param futureVer
     *            - future version flag
     */

    public Map< String, AdminResult> executeAction( String action,
            List<String> nodeNames, int timeout, String workingDir,
            int retries, String[] arguments, ProgressListener listener,
            boolean futureVer ) throws AdminHelperException,
            AdminHelperWarningException;

}
