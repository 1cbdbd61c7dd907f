package oracle.cluster.cha;

import java.util.Map;

import oracle.cluster.server.Node;

/**
 * Aggregates CHAStatus per node; the composite error and warning flags summarise all nodes.
 */
public interface CompositeCHAStatus {

    /**
     * This method returns CHA Status for a given node
     * 
     * @param node
     *            node whose CHA Status is needed
     * @return CHA Status for given node
     */
    public CHAStatus getCHAStatus( Node node );

    /**
     * This method returns CHA Status for all nodes
     * 
     * @return Map<Node, CHAStatus> returns a map of CHA status for all nodes
     */
    public Map< Node, CHAStatus> getAllCHAStatus();

    /**
     * This method is used to check whether there are any CHA error's or not.
     */
    public boolean isError();

    /**
     * This method is used to check whether there are any CHA warning's or not.
     */
    public boolean isWarning();

}
