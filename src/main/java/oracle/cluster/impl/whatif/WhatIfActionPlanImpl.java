/*
 * Collects the actions a what-if evaluation reports and turns them into typed results. Raw actions
 * are appended with addAction and then filled by list index through addParametertoAction and
 * setActionTypetoAction, each holding named string parameters. validate() must run after that
 * filling: it rebuilds the list as merged resource actions followed by server relocations, and it
 * throws on an error action. For offline resources with no server, it looks up each instance's
 * last server from the cluster and caches those lookups in resLastServers. addActionPlan folds
 * another plan's actions into this one, merging server names for matching resource actions.
 */
package oracle.cluster.impl.whatif;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.crs.CRSException;
import oracle.cluster.database.Database;
import oracle.cluster.database.DatabaseFactory;
import oracle.cluster.database.Service;
import oracle.cluster.impl.crs.CRSResourceImpl;
import oracle.cluster.resources.PrCrMsgID;
import oracle.cluster.server.Node;
import oracle.cluster.util.NotExistsException;
import oracle.cluster.whatif.WhatIfAction;
import oracle.cluster.whatif.WhatIfActionPlan;
import oracle.cluster.whatif.WhatIfException;
import oracle.cluster.whatif.WhatIfResourceAction;
import oracle.cluster.whatif.WhatIfServerRelocateAction;
import oracle.ops.mgmt.trace.Trace;

public class WhatIfActionPlanImpl implements WhatIfActionPlan
{
  private ArrayList<WhatIfAction> m_actionlist;
  /**
   * Parameter keys passed to getParamValue in validate() when raw actions are turned into resource
   * or server-relocation actions.
   */
  private static final String fServer = "FINAL_SERVER";
  private static final String fState = "FINAL_STATE";
  private static final String fTarget = "FINAL_TARGET";
  private static final String grpNumber = "GROUP_NUMBER";
  private static final String iServer = "INITIAL_SERVER";
  private static final String iState = "INITIAL_STATE";
  private static final String iTarget = "INITIAL_TARGET";
  private static final String stateOnIServer = "STATE_ON_INITIAL_SERVER";
  private static final String instID = "INSTANCE_ID";
  private static final String resName = "RESOURCE_NAME";
  private static final String isMand = "IS_MANDATORY";
  private static final String srvrName = "SERVER_NAME";
  private static final String fromPool = "FROM_POOLS";
  private static final String toPool = "TO_POOLS";
  /**
   * Per resource name, a map from instance id to that instance's last server; it is fetched from
   * the cluster the first time validate() needs it and reused for later actions of the same
   * resource, including across calls.
   */
  private Map<String,HashMap<String,String>> resLastServers;

  public WhatIfActionPlanImpl()
  {
    m_actionlist = new ArrayList<WhatIfAction>();
    resLastServers = new HashMap<String,HashMap<String,String>>();
    
  }

  public WhatIfActionPlanImpl(ArrayList<WhatIfAction> alist)
  {
    // Keeps the caller's list itself rather than a copy, so addAction and validate() change that
    // list.
    m_actionlist = alist;
    resLastServers = new HashMap<String,HashMap<String,String>>();
  }

  /**
   * Get a list of actions.
   * 
   * @return a list of actions.
   */
  public ArrayList<WhatIfAction> actions()
  {
    // Returns the live list; after validate() it holds only the typed resource and
    // server-relocation actions.
    return m_actionlist;
  }

  /**
   * add Action
   *
   */
  public void addAction()
  {
    // Appends an empty raw action; its position in the list is the index later passed to
    // addParametertoAction and setActionTypetoAction.
    WhatIfAction action = new WhatIfActionImpl();
    this.m_actionlist.add(action);
  }

  /**
   * add parameter to Action
   *
   */
  public void addParametertoAction(int i, String name, String value)
  {
    ((WhatIfActionImpl) m_actionlist.get(i)).addParam(name, value);
  }

 /**
   * set action type
   *
   */
  public void setActionTypetoAction(int i, int actiontype)
  {
    ((WhatIfActionImpl) m_actionlist.get(i)).setActionType(actiontype);
  }

  /**
   * Get a map containing databases which would have to be stopped (all of them) if a 
   * specified condition was met on a node
   * 
   * @param completely true if db on node completely stopped or no instances on node left
   * @return a map containing databases which would have to be stopped (all of them) if a 
   * specified condition was met on a node
   */
  public Map<Database, List<Node>> databases2BeStopped( boolean completely)
  {
    throw new RuntimeException("not implemented yet");
  }
  
  /**
   * Get a map containing services which would have to be stopped (all of them) if a
   * specified condition was met
   * 
   * @param noRunningInstances true if no instances running
   * @return a map containing services which would have to be stopped (all of them) if a
   * specified condition was met
   */
  public Map<Service, List<Node>> services2BeStopped( boolean noRunningInstances)
  {
    throw new RuntimeException("not implemented yet");
  }
  
  public Map<String, List<Node>> userDefinedResources2BeStopped() 
  {
    throw new RuntimeException("not implemented yet");
  }
    
  /**
   * validates action plan.
   */
  @SuppressWarnings("unchecked")
  public void validate() throws WhatIfException
  {
    // Resource actions and server relocations are gathered separately and written back only at the
    // end, so an error action thrown mid-loop leaves m_actionlist as it was.
    ArrayList<WhatIfResourceAction> resActionList = new ArrayList<WhatIfResourceAction>();
       
    ArrayList<WhatIfServerRelocateAction> srvActionList = new ArrayList<WhatIfServerRelocateAction>();
    
    
    for( WhatIfAction actn : m_actionlist )
    {
      WhatIfActionImpl action = (WhatIfActionImpl)actn;
      
      // An ERR_CASE action aborts validation with its message; action types other than ERR_CASE,
      // RES_STATE and SRV_MOVE are dropped from the result.
      switch( action.getActionType() )
      {
        case ERR_CASE:
          Trace.out( "message = " + action.getErrorMessage() );
          throw new WhatIfException(PrCrMsgID.WHATIF_RETURNED_ERROR, action.getErrorMessage());
          
        case RES_STATE:
          // IS_MANDATORY counts as true only when it equals "TRUE" exactly, so "true" or any other
          // text gives false.
          WhatIfResourceAction resAction =
            new WhatIfResourceActionImpl( action.getParamValue(resName),
                                          action.getParamValue(instID),
                                          action.getParamValue(fServer),
                                          action.getParamValue(iServer),
                                          action.getParamValue(isMand).equals("TRUE"),
                                          action.getParamValue(fState),
                                          action.getParamValue(fTarget),
                                          action.getParamValue(iState),
                                          action.getParamValue(iTarget),
                                          action.getParamValue(stateOnIServer) );

          // flag records whether this action was merged into an earlier one for the same resource;
          // finalserver starts as the FINAL_SERVER parameter and may be replaced by a last-server
          // lookup below.
          boolean flag = false;
          String finalserver = action.getParamValue(fServer);
          try
          {
            // resName and srvrName here are locals that hide the key constants of the same names
            // inside this try block.
            String resName = ((WhatIfResourceActionImpl)resAction).resourceName();
            String instId = ((WhatIfResourceActionImpl)resAction).instanceId();
            String UDresName = ((WhatIfResourceActionImpl)resAction).getUDResName();
            WhatIfResourceAction.ResourceType type = ((WhatIfResourceActionImpl)resAction).getResourceType();
            List<String> srvrName =  resAction.serverName();
            List<WhatIfResourceAction.ResourceFinalState> fstateList = resAction.finalState();
            // Only an action with no server names whose final states include OFFLINE gets a server
            // from the resource's recorded last servers, matched by instance id.
            if( (srvrName == null || srvrName.size() == 0 ) && (fstateList.contains(WhatIfResourceAction.ResourceFinalState.OFFLINE) )  )
            { 
              DatabaseFactory df = DatabaseFactory.getInstance();
              switch ( type )
              {
                case DATABASE:
                Database db = df.getDatabase(UDresName);
                // The last-servers map is fetched once per resource name and cached, so several
                // instances of one database cost a single cluster call.
                if( ! resLastServers.containsKey(resName))
                {
                  HashMap<String,String> tmap = ((CRSResourceImpl)db.crsResource()).fetchLastServers();
                  resLastServers.put(resName,tmap);
                  Trace.out("Adding LastServer  map for resource " + resName + " map length" + tmap.size());
                }
                HashMap<String,String> lastServers = resLastServers.get(resName);
                Trace.out("Got the lastServersMap for resource " + resName + " looking for instance " + instId );
                // finalserver becomes null when the instance has no recorded last server; then no
                // server is added here or in the merge below.
                finalserver = lastServers.get(instId);
                if( finalserver != null )
                {
                  Trace.out("lastServer for instance " + instId + " is " + finalserver);
                  ((WhatIfResourceActionImpl)resAction).addServer( finalserver );
                }
                break;
                
                case SERVICE:
                
                // The resource name is split on literal dots and the second piece is taken as the
                // database name, e.g. "a.b.c" gives "b"; a name with no dot makes values[1] throw
                // ArrayIndexOutOfBoundsException.
                String[] values = resName.split(Pattern.quote(String.valueOf('.')) );
                Trace.out("Database Name for service " + UDresName + " is " + values[1] );
                Service svc = df.getService(values[1],UDresName ) ;
              
                if( ! resLastServers.containsKey(resName))
                { 
                  HashMap<String,String> tmap = ((CRSResourceImpl)svc.crsResource()).fetchLastServers();
                  resLastServers.put(resName, tmap);
                  Trace.out("Adding LastServer map for resource " + resName + " map length" + tmap.size() );
                }
                HashMap<String,String> lastServers1 = resLastServers.get(resName);
                
                Trace.out("Got the lastServers for resource " + resName + " looking for instance " + instId);
                finalserver = lastServers1.get( instId );
                if ( finalserver != null )
                {
                  Trace.out("lastServer for instance " + instId + " is " + finalserver);
                  ((WhatIfResourceActionImpl)resAction).addServer( finalserver );
                }
                default:
              }
            }
          }
          catch( SoftwareModuleException e )
          {
            // Each lookup failure is rethrown as a WhatIfException wrapping the cause, ending
            // validation with m_actionlist untouched.
            throw new WhatIfException(e);
          }
          catch( NotExistsException e )
          {
            throw new WhatIfException(e);
          }
          catch( CRSException e )
          {
            throw new WhatIfException(e);
          }
          // If an earlier collected action covers the same resource, a non-blank finalserver is
          // added to that action and this one is not kept; e.g. two actions for one resource with
          // final servers n1 and n2 leave only the first, which gains n2.
          for( WhatIfResourceAction resactn : resActionList)
          {
            if( ((WhatIfResourceActionImpl)resactn).isSameResourceAction((WhatIfResourceActionImpl)resAction) )
            {
              flag = true;
              if ( finalserver != null && finalserver.trim().length() > 0 )
                ((WhatIfResourceActionImpl)resactn).addServer( finalserver );
              break;
            }
          }
          if (flag == false)
          {
            resActionList.add(resAction);
          }
          break;

        case SRV_MOVE:
          WhatIfServerRelocateAction srvrAction =
            new WhatIfServerRelocateActionImpl( action.getParamValue(srvrName),
                                                action.getParamValue(fromPool),
                                                action.getParamValue(toPool) );
          // Server relocations are never merged; each one is kept in arrival order.
          srvActionList.add( srvrAction );
          break;

        default:
          continue;
      }
    }
    // The rebuilt list puts all resource actions before all server relocations, each group in
    // first-seen order.
    m_actionlist.clear();
    m_actionlist.addAll( resActionList );
    m_actionlist.addAll( srvActionList );
  }
  
  public void addActionPlan(WhatIfActionPlan plan) throws WhatIfException
  {
    // tempList is a snapshot of the actions held before the call, so incoming actions are compared
    // only with those, not with ones appended earlier in this same loop.
    ArrayList<WhatIfAction> tempList = new ArrayList<WhatIfAction>();
    
    tempList.addAll(m_actionlist);
    boolean actionfound = false; 
    for (WhatIfAction waction : plan.actions())
    { 
    	//Check whether any action for the same resource has already been added.
    	if(waction instanceof WhatIfResourceAction)
    	{
    		 // actionfound is reset for each incoming resource action; every matching existing
    		 // action is updated, since the inner loop does not stop at the first match.
    		 actionfound = false; 
    		for ( WhatIfAction action : tempList)
    		{
    			if((action instanceof WhatIfResourceAction) && 
    			    	((WhatIfResourceActionImpl)waction).isSameResourceAction((WhatIfResourceActionImpl)action))
    			{
    				// Incoming server names are appended to the matched action's serverName()
    				// list, which is then rebuilt from a HashSet to drop duplicates, so its order
    				// afterwards is the set's iteration order.
    				actionfound = true;
    				((WhatIfResourceActionImpl)action).serverName().addAll(((WhatIfResourceActionImpl)waction).serverName());
    				HashSet<String> servers = new HashSet<String>();  // Used to remove duplicates
    				servers.addAll(((WhatIfResourceActionImpl)action).serverName());
    				((WhatIfResourceActionImpl)action).serverName().clear();
    				((WhatIfResourceActionImpl)action).serverName().addAll(servers);    				
    			}
    		}
    		// A resource action with no match, and any non-resource action, is appended unchanged.
    		if(!actionfound)
    		{
           m_actionlist.add(waction);	
    		}
    	}
    	else
            m_actionlist.add(waction);
    }
  }  
}
