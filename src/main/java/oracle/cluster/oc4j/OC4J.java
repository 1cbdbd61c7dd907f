/*
 * Declares the contract for an OC4J instance that is both relocatable and a software module. It
 * covers reading and changing its port and HTTP port, one at a time or together through modify,
 * and reaching its CRS resource. It also covers removing it, optionally with cascade, enabling or
 * disabling it per node, and starting it on a chosen node.
 */
package oracle.cluster.oc4j;

import oracle.cluster.common.SoftwareModule;
import oracle.cluster.crs.CRSResource;
import oracle.cluster.crs.Relocatable;
import oracle.cluster.server.Node;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.NotExistsException;

/**
 * OC4J Representation
 */

public interface OC4J
   extends Relocatable, SoftwareModule
{
   // port  methods
   int port() throws OC4JException;
   void setPort(int port) throws OC4JException;
   /**
    * Each port setter has an overload taking bImmediateUpdateConfig; the shorter form leaves the
    * flag's value to the implementation.
    */
   void setPort(int port, boolean bImmediateUpdateConfig) throws OC4JException;

   // http port  methods
   void setHttpPort(int port)  throws OC4JException;
   void setHttpPort(int port, boolean bImmediateUpdateConfig) throws OC4JException;
   int getHttpPort() throws OC4JException;
   
   // modify ports
   void modify(int port, int httpPort) throws OC4JException;
   /**
    * Sets both ports in one call, with the same flag overload as the single-port setters.
    */
   void modify(int port, int httpPort, boolean bImmediateUpdateConfig) throws OC4JException;

   // resource related method
   CRSResource crsResource() throws NotExistsException, OC4JException;
   // remove method
   void remove(boolean cascade) throws AlreadyRunningException,
                                       OC4JException;
   // enable / disable on a node
   void enable(Node node) throws OC4JException ;
   void disable(Node node) throws OC4JException ;
   
   // start
   void start(Node node) throws AlreadyRunningException, OC4JException ;
}
