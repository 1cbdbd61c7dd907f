/*
 * Tests what-if evaluation on a two-node cluster (wn1, wn2) that each test selects through the
 * srvm.nodes system property. Each test registers CRS resources or server pools, asks
 * WhatIfFactoryImpl for a resource or server event, evaluates it, and checks the returned actions
 * in order. Resources and pools a test creates are recorded in two lists so that tearDown can
 * unregister and remove them. tearDown then puts srvm.nodes back as it was.
 */
package oracle.cluster.impl.whatif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.cluster.database.Database;
import oracle.cluster.database.DatabaseFactory;
import oracle.cluster.impl.crs.CRSResourceImpl;
import oracle.cluster.impl.crs.cops.CRSNative;
import oracle.cluster.server.Server;
import oracle.cluster.util.NotExistsException;
import oracle.cluster.whatif.WhatIfAction;
import oracle.cluster.whatif.WhatIfException;
import oracle.cluster.whatif.WhatIfResourceAction;
import oracle.cluster.whatif.WhatIfResourceAction.ResourceFinalState;
import oracle.cluster.whatif.WhatIfResourceEvent.WhatIfResourceOperation;
import oracle.cluster.whatif.WhatIfResult;
import oracle.cluster.whatif.WhatIfServerEvent.WhatIfServerOperation;
import oracle.cluster.whatif.WhatIfServerRelocateAction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class WhatIfFactoryImplTest
{
    /**
     * srvm.nodes as it was before setUp, or null if it was unset.
     */
    private String m_nodes;
    /**
     * Every resource created through register, in creation order, for tearDown to unregister.
     */
    private final List<CRSResourceImpl> m_resources = new ArrayList<CRSResourceImpl>();
    /**
     * Pools a test adds; the name must be recorded right after addServerPool so that tearDown
     * removes the pool.
     */
    private final List<String> m_pools = new ArrayList<String>();

    @Before
    public void setUp()
    {
        // Read before it is overwritten so that tearDown can restore it.
        m_nodes = System.getProperty("srvm.nodes");
        System.setProperty("srvm.nodes", "wn1,wn2");
    }

    @After
    public void tearDown() throws Exception
    {
        // If one unregister throws, the loop stops and the later resources and pools stay
        // registered.
        for (CRSResourceImpl res : m_resources)
            res.unregister();
        for (String pool : m_pools)
            CRSNative.removeServerPool(pool);
        // System.setProperty throws on a null value, so a property that was absent has to be
        // cleared rather than set.
        if (m_nodes == null)
            System.clearProperty("srvm.nodes");
        else
            System.setProperty("srvm.nodes", m_nodes);
    }

    /** Registers database db on both nodes and its service svc on wn1, and starts them. */
    private Database startDatabase(String db) throws Exception
    {
        // The database gets no extra attributes; the service has a hard start dependency on it and
        // is hosted only on wn1, which is why the expected results list the service on wn1 alone.
        register("ora." + db + ".db", "ora.database.type", Collections.<String, String>emptyMap());
        Map<String, String> svc = new HashMap<String, String>();
        svc.put("START_DEPENDENCIES", "hard(ora." + db + ".db)");
        svc.put("HOSTING_MEMBERS", "wn1");
        register("ora." + db + ".svc.svc", "ora.service.type", svc);
        // The lookup succeeds only after the database resource is registered, as
        // unknownDatabaseDoesNotExist shows for an unregistered name.
        Database database = DatabaseFactory.getInstance().getDatabase(db);
        database.start();
        return database;
    }

    /**
     * Records the resource so that tearDown unregisters it even when the test fails.
     */
    private void register(String name, String type, Map<String, String> attrs) throws Exception
    {
        CRSResourceImpl res = new CRSResourceImpl(name);
        res.register(type, attrs);
        m_resources.add(res);
    }

    /**
     * The cast throws ClassCastException if the action is of another kind; the asserts require the
     * given resource and a final state of exactly OFFLINE, and the action is returned so the
     * caller can check its servers.
     */
    private static WhatIfResourceAction action(WhatIfAction action, String resource)
    {
        WhatIfResourceAction a = (WhatIfResourceAction) action;
        assertEquals(resource, a.resourceName());
        assertEquals(Arrays.asList(ResourceFinalState.OFFLINE), a.finalState());
        return a;
    }

    @Test
    public void stoppingDatabaseStopsItAndItsServiceOnTheirLastServers() throws Exception
    {
        Database db = startDatabase("wdb1");
        WhatIfFactoryImpl factory = WhatIfFactoryImpl.getInstance();

        // Evaluation only predicts: the database is still running afterwards, as the last assert
        // checks.
        WhatIfResult result = factory.evaluate(factory.resourceEvent(db, WhatIfResourceOperation.Stop));

        // The database action comes first with both servers, then its dependent service with wn1
        // only.
        assertEquals(2, result.actions().size());
        assertEquals(Arrays.asList("wn1", "wn2"), action(result.actions().get(0), "ora.wdb1.db").serverName());
        assertEquals(Arrays.asList("wn1"), action(result.actions().get(1), "ora.wdb1.svc.svc").serverName());
        assertTrue(db.isRunning());
    }

    @Test
    public void relocatingServerGivesServerMoves() throws Exception
    {
        // wpool1 needs at least one server; the expected result has wn1 leaving wpool1 for wpool2
        // and, to refill wpool1, wn2 moving in from Free.
        CRSNative.addServerPool("wpool1", Collections.singletonMap("MIN_SIZE", "1"));
        m_pools.add("wpool1");
        CRSNative.addServerPool("wpool2", Collections.<String, String>emptyMap());
        m_pools.add("wpool2");
        WhatIfFactoryImpl factory = WhatIfFactoryImpl.getInstance();

        WhatIfResult result = factory.evaluate(factory.serverEvent(new Server("wn1"), WhatIfServerOperation.Relocate, "wpool2"));

        assertEquals(2, result.actions().size());
        WhatIfServerRelocateAction move = (WhatIfServerRelocateAction) result.actions().get(0);
        assertEquals(Arrays.asList("wn1", "wpool1", "wpool2"), Arrays.asList(move.serverName(), move.fromPools(), move.toPools()));
        move = (WhatIfServerRelocateAction) result.actions().get(1);
        assertEquals(Arrays.asList("wn2", "Free", "wpool1"), Arrays.asList(move.serverName(), move.fromPools(), move.toPools()));
    }

    @Test
    public void eventForUnknownServerFails() throws Exception
    {
        WhatIfFactoryImpl factory = WhatIfFactoryImpl.getInstance();
        try
        {
            // wn9 is not in srvm.nodes, so evaluation fails and the message has to name the
            // server.
            factory.evaluate(factory.serverEvent(new Server("wn9"), WhatIfServerOperation.Remove));
            fail();
        }
        catch (WhatIfException e)
        {
            assertTrue(e.getMessage(), e.getMessage().contains("wn9"));
        }
    }

    @Test
    public void addActionPlanMergesServersOfOneResource() throws Exception
    {
        Database db = startDatabase("wdb2");
        WhatIfFactoryImpl factory = WhatIfFactoryImpl.getInstance();
        // The five-argument form limits the stop to wn1, unforced; the next two asserts check that
        // a true force flag is kept by the factory and by WhatIfEventImpl directly.
        WhatIfResult onWn1 = factory.evaluate(factory.resourceEvent(db, WhatIfResourceOperation.Stop, "wn1", false, null));
        assertTrue(factory.resourceEvent(db, WhatIfResourceOperation.Stop, "wn1", true, null).isForced());
        assertTrue(new WhatIfEventImpl("ora.wdb2.db", null, true).isForced());
        WhatIfResult everywhere = factory.evaluate(factory.resourceEvent(db, WhatIfResourceOperation.Stop));

        // Merging adds the second plan's servers into this plan's action for the same resource:
        // wn1 plus wn1,wn2 gives wn1,wn2 with no duplicate, still two actions.
        onWn1.addActionPlan(everywhere);

        assertEquals(2, onWn1.actions().size());
        // Copied into a new list and sorted, because the merged order is not fixed and the
        // action's own list is left untouched.
        List<String> servers = new ArrayList<String>(action(onWn1.actions().get(0), "ora.wdb2.db").serverName());
        Collections.sort(servers);
        assertEquals(Arrays.asList("wn1", "wn2"), servers);
        assertEquals(Arrays.asList("wn1"), action(onWn1.actions().get(1), "ora.wdb2.svc.svc").serverName());
    }

    @Test(expected = NotExistsException.class)
    public void unknownDatabaseDoesNotExist() throws Exception
    {
        DatabaseFactory.getInstance().getDatabase("wnodb");
    }
}
