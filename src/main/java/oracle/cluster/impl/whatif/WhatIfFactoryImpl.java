/*
 * Builds what-if events and evaluates them against the cluster through a native call. evaluate()
 * maps the event's kind and operation to a native operation code and drops some attributes for
 * modify operations. It then runs CRSNative.performWhatIf, which fills a fresh WhatIfResultImpl,
 * and validates that result before returning it. The event builders construct the matching event
 * implementation, and some of them wrap its checked exceptions in WhatIfException.
 */
package oracle.cluster.impl.whatif;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.cluster.common.SoftwareModule;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.crs.CRSException;
import oracle.cluster.impl.crs.CRSAttributeNotFoundException;
import oracle.cluster.impl.crs.ResourceAttribute;
import oracle.cluster.impl.crs.ResourceType;
import oracle.cluster.impl.crs.cops.CRSNative;
import oracle.cluster.impl.crs.cops.Stat3;
import oracle.cluster.impl.crs.cops.WhatIf;
import oracle.cluster.resources.PrCrMsgID;
import oracle.cluster.server.Server;
import oracle.cluster.server.ServerGroupException;
import oracle.cluster.server.ServerPool;
import oracle.cluster.util.NotExistsException;
import oracle.cluster.whatif.WhatIfActivePolicyEvent;
import oracle.cluster.whatif.WhatIfEvent;
import oracle.cluster.whatif.WhatIfException;
import oracle.cluster.whatif.WhatIfResourceEvent;
import oracle.cluster.whatif.WhatIfResourceFailedEvent;
import oracle.cluster.whatif.WhatIfResult;
import oracle.cluster.whatif.WhatIfServerEvent;
import oracle.cluster.whatif.WhatIfServerPoolEvent;
import oracle.ops.mgmt.trace.Trace;

public class WhatIfFactoryImpl
{
  /**
   * Single shared instance, created on the first getInstance call and returned by every later one.
   */
  private static WhatIfFactoryImpl s_instance;

  public static WhatIfFactoryImpl getInstance() throws WhatIfException
  {
    if (null == s_instance)
    {
      s_instance = new WhatIfFactoryImpl();
    }
    return s_instance;
  }

  public WhatIfResult evaluate(WhatIfEvent event) throws WhatIfException,
      NotExistsException
  {
    WhatIfResultImpl result = new WhatIfResultImpl();
    Stat3 stat3 = new Stat3();

    // RES_ADD is the fallback when the event matches none of the checks below or its operation
    // hits a default branch.
    WhatIf.Operation op = WhatIf.Operation.RES_ADD;

    // The type checks run one after another rather than as else-if, so for an event implementing
    // several of these interfaces the last matching check decides op.
    if (event instanceof WhatIfResourceEvent)
    {
      switch ((WhatIfResourceEvent.WhatIfResourceOperation) event.getOperation())
      {
        case Add:
          op = WhatIf.Operation.RES_ADD;
          break;
        case Modify:
          op = WhatIf.Operation.RES_MOD;
          break;
        case Start:
          op = WhatIf.Operation.RES_START;
          break;
        case Stop:
          op = WhatIf.Operation.RES_STOP;
          break;
        case Relocate:
          op = WhatIf.Operation.RES_RELOCATE;
          break;
        default:
          break;
      }
    }

    if (event instanceof WhatIfServerPoolEvent)
    {
      switch ((WhatIfServerPoolEvent.WhatIfServerPoolOperation) event
          .getOperation())
      {
        case Add:
          op = WhatIf.Operation.SRVPOOL_ADD;
          break;
        case Modify:
          op = WhatIf.Operation.SRVPOOL_MOD;
          Trace.out("Operation is ServerPool Modify");
          break;
        case Remove:
          op = WhatIf.Operation.SRVPOOL_REMOVE;
          break;
        default:
          break;
      }
    }

    if (event instanceof WhatIfServerEvent)
    {
      switch ((WhatIfServerEvent.WhatIfServerOperation) event.getOperation())
      {
        case Add:
          op = WhatIf.Operation.SRVR_ADD;
          break;
        case Relocate:
          op = WhatIf.Operation.SRVR_RELOCATE;
          break;
        case Remove:
          op = WhatIf.Operation.SRVR_REMOVE;
          break;
        default:
          break;
      }
    }

    // A resource-failure event maps to RES_FAIL without its operation being read.
    if (event instanceof WhatIfResourceFailedEvent)
    {
      op = WhatIf.Operation.RES_FAIL;
    }

    if (event instanceof WhatIfActivePolicyEvent)
    {
      op = WhatIf.Operation.ACTPOLICY_SET;
    }

    // attributes is the list the event itself returns, so the removals below change the event's
    // own attribute list.
    List<ResourceAttribute> attributes = event.getAttributeList();
    List<ResourceAttribute> rattributes = new ArrayList<ResourceAttribute>();

      // name and dependency attributes are not passed on for modify operations
      if (op == WhatIf.Operation.SRVPOOL_MOD || op == WhatIf.Operation.RES_MOD)
      {
        // Matching attributes are collected first and removed in a second loop, because removing
        // from a list while iterating it with for-each throws ConcurrentModificationException.
        for (ResourceAttribute attr:attributes)
        {
          // Names are compared exactly; e.g. for RES_MOD with attributes NAME, X and
          // START_DEPENDENCIES, only X is passed on to the native call.
          if (attr.getName().equals("NAME") || 
                  attr.getName().equals("STOP_DEPENDENCIES") ||
                  attr.getName().equals("START_DEPENDENCIES"))
            rattributes.add(attr);
        }
        for (ResourceAttribute attr : rattributes)
          attributes.remove(attr);

      }
    
    // The true argument is passed to WhatIf every time; results are written into result by the
    // native call.
    WhatIf whatif = new WhatIf(event.getFirstEntityName(), op, event
        .getSecondEntityName(), true, attributes, result,
         event.getOverAttributeList());
    
    try
    {
      CRSNative.performWhatIf(whatif, stat3);
    }
    catch (CRSException e)
    {
      // A CRSException from the native call is rethrown as a WhatIfException with message id
      // WHATIF_FAILED and no message arguments.
      throw new WhatIfException(PrCrMsgID.WHATIF_FAILED, e, new Object[0]);
    }

    // The result is validated before it is returned, so an error action from the native side
    // comes out as a WhatIfException.
    result.validate();
    return result;
  }

  public WhatIfResourceEvent resourceEvent(SoftwareModule resource,
      WhatIfResourceEvent.WhatIfResourceOperation op) throws WhatIfException
  {
    // Defaults to no node name, not forced and no local resource.
    return resourceEvent(resource, op, null, false, null);
  }

  public WhatIfResourceEvent resourceEvent(SoftwareModule resource,
      WhatIfResourceEvent.WhatIfResourceOperation op, String nodename,
      boolean force, SoftwareModule local_res) throws WhatIfException
  {
    try
    {
      // Each of the four checked exceptions the event constructor can throw is rethrown as a
      // WhatIfException wrapping the cause.
      return new WhatIfResourceEventImpl(resource, op, nodename, force,
          local_res);
    }
    catch (NotExistsException e)
    {
      throw new WhatIfException(e);
    }
    catch (CRSAttributeNotFoundException e)
    {
      throw new WhatIfException(e);
    }
    catch (CRSException e)
    {
      throw new WhatIfException(e);
    }
    catch (SoftwareModuleException e)
    {
      throw new WhatIfException(e);
    }
  }

  public WhatIfServerEvent serverEvent(Server server,
      WhatIfServerEvent.WhatIfServerOperation op) throws WhatIfException
  {
    // Builds the event directly; unlike the resource and pool builders, no exceptions are
    // translated here.
    return new WhatIfServerEventImpl(server, op);
  }

  public WhatIfServerEvent serverEvent(Server server,
      WhatIfServerEvent.WhatIfServerOperation op, String poolname)
      throws WhatIfException
  {
    return new WhatIfServerEventImpl(server, op, poolname);
  }

  public WhatIfServerPoolEvent serverPoolEvent(ServerPool pool,
      WhatIfServerPoolEvent.WhatIfServerPoolOperation op)
      throws WhatIfException
  {
    // Defaults to not forced and no local server pool.
    return serverPoolEvent(pool, op, false, null);
  }

  public WhatIfServerPoolEvent serverPoolEvent(ServerPool pool,
      WhatIfServerPoolEvent.WhatIfServerPoolOperation op, boolean isForced,
      ServerPool local_sp) throws WhatIfException
  {
    try
    {
      // Five checked exceptions, including ServerGroupException, are rethrown as WhatIfException
      // wrapping the cause.
      return new WhatIfServerPoolEventImpl(pool, op, isForced, local_sp);
    }
    catch (NotExistsException e)
    {
      throw new WhatIfException(e);
    }
    catch (CRSAttributeNotFoundException e)
    {
      throw new WhatIfException(e);
    }
    catch (CRSException e)
    {
      throw new WhatIfException(e);
    }
    catch (SoftwareModuleException e)
    {
      throw new WhatIfException(e);
    }
    catch (ServerGroupException e)
    {
      throw new WhatIfException(e);
    }
  }

  public WhatIfActivePolicyEvent activePolicyEvent(String policyName,
      WhatIfActivePolicyEvent.WhatIfServerOperation op) throws WhatIfException
  {
    // Defaults forceFlag to false.
    return activePolicyEvent(policyName, op, false);
  }

  public WhatIfActivePolicyEvent activePolicyEvent(String policyName,
      WhatIfActivePolicyEvent.WhatIfServerOperation op, boolean forceFlag)
      throws WhatIfException
  {
    return new WhatIfActivePolicyEventImpl(policyName, op, forceFlag);
  }

  public WhatIfResourceFailedEvent resourceFailedEvent(SoftwareModule resource,
      WhatIfResourceFailedEvent.WhatIfResourceFailedReason op)
      throws WhatIfException
  {
    // Defaults to no server name.
    return resourceFailedEvent(resource, op, null);
  }

  public WhatIfResourceFailedEvent resourceFailedEvent(SoftwareModule resource,
      WhatIfResourceFailedEvent.WhatIfResourceFailedReason op, String serverName)
      throws WhatIfException
  {
    // Every failure event built here carries exactly one attribute, RESTART_ATTEMPTS set to "0",
    // in a fixed-size list from Arrays.asList, so adding or removing attributes on that list
    // throws UnsupportedOperationException.
    return new WhatIfResourceFailedEventImpl(
        resource, op, serverName, Arrays
            .asList(new ResourceAttribute[]
            {
              new ResourceAttribute(
                  ResourceType.ClusterResource.RESTART_ATTEMPTS.name(), "0")
            }));
  }
}
