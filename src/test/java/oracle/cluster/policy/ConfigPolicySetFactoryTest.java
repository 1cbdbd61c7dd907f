/*
 * Tests storing, reading back and activating a configuration policy set over two server pools,
 * cpp1 and cpp2, on nodes cpn1 and cpn2 chosen for the whole class. setUp adds both pools before
 * each test. policySet builds the same two-policy set each time, and refused checks that a call
 * fails with a message starting with a given PRCP id. The tests check activation moving both
 * servers between pools and the rejection of bad input. They also check a read failure when the
 * stack is marked down and the removal of databases from stored policies.
 */
package oracle.cluster.policy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import oracle.cluster.impl.crs.cops.CRSNative;
import oracle.cluster.server.ServerPool;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class ConfigPolicySetFactoryTest
{
    /**
     * srvm.nodes before the class ran, restored or cleared in tearDownClass.
     */
    private static String s_nodes;

    /**
     * A functional interface whose body may throw checked exceptions, which Runnable does not
     * allow.
     */
    private interface Call
    {
        void run() throws Exception;
    }

    @BeforeClass
    public static void setUpClass()
    {
        s_nodes = System.getProperty("srvm.nodes");
        System.setProperty("srvm.nodes", "cpn1,cpn2");
    }

    @AfterClass
    public static void tearDownClass()
    {
        if (s_nodes == null)
            System.clearProperty("srvm.nodes");
        else
            System.setProperty("srvm.nodes", s_nodes);
    }

    @Before
    public void setUp() throws Exception
    {
        CRSNative.addServerPool("cpp1", Collections.<String, String>emptyMap());
        CRSNative.addServerPool("cpp2", Collections.<String, String>emptyMap());
    }

    /** Leaves an empty stored set and no pools behind. */
    @After
    public void tearDown() throws Exception
    {
        // Registering a freshly created set replaces whatever the test stored, so each test starts
        // from the same stored state.
        ConfigPolicySetFactory.getInstance().createConfigPolicySet().register(true);
        CRSNative.removeServerPool("cpp1");
        CRSNative.removeServerPool("cpp2");
    }

    /**
     * Two policies over cpp1 and cpp2 that rank cpdb1 and cpdb2: cpday wants both servers in cpp1,
     * cpnight both in cpp2.
     */
    private static ConfigPolicySet policySet() throws Exception
    {
        ConfigPolicyFactory factory = ConfigPolicyFactory.getInstance();
        List<ConfigPolicy> policies = new ArrayList<ConfigPolicy>();
        for (String name : new String[]{"cpday", "cpnight"})
        {
            // cpday: cpp1 MIN_SIZE 2, cpp2 0, cpdb2 rank 2; cpnight reverses the pool sizes and
            // gives cpdb2 rank 0; cpdb1 has rank 1 in both.
            boolean day = name.equals("cpday");
            ConfigPolicy p = factory.createLocalConfigPolicy(name);
            p.addSP(new ServerPool("cpp1", Collections.singletonMap("MIN_SIZE", day ? "2" : "0")));
            p.addSP(new ServerPool("cpp2", Collections.singletonMap("MIN_SIZE", day ? "0" : "2")));
            p.addDB(factory.createDatabaseRank("cpdb1", 1));
            p.addDB(factory.createDatabaseRank("cpdb2", day ? 2 : 0));
            policies.add(p);
        }
        ConfigPolicySet set = ConfigPolicySetFactory.getInstance().createConfigPolicySet();
        // The LinkedHashSet keeps cpp1 before cpp2, the order the read-back asserts.
        set.setServerPoolNames(new LinkedHashSet<String>(Arrays.asList("cpp1", "cpp2")));
        set.setPolicyList(policies);
        return set;
    }

    /**
     * The AssertionError from fail is an Error, not an Exception, so a call that succeeds is not
     * caught here and the test fails.
     */
    private static void refused(Call call, String id)
    {
        try
        {
            call.run();
            fail(id);
        }
        catch (Exception e)
        {
            assertTrue(e.getMessage(), e.getMessage().startsWith(id));
        }
    }

    @Test
    public void registeredSetIsReadBackAndActivated() throws Exception
    {
        ConfigPolicySet set = policySet();
        set.setPolicyToActivate("cpday");
        // Both nodes end in cpp1 because cpday activates with cpp1 MIN_SIZE 2, as the read-back
        // checks.
        set.register(false);
        ConfigPolicySetFactory factory = ConfigPolicySetFactory.getInstance();

        ConfigPolicySet stored = factory.getConfigPolicySet();
        assertEquals("[cpday, cpnight]", stored.getConfigPolicies().toString());
        assertEquals(Arrays.asList("cpp1", "cpp2"), stored.getServerPoolNames());
        assertEquals("cpday", stored.lastActivatedPolicy());
        List<String> ranks = new ArrayList<String>();
        // Index 1 is cpnight, so the ranks read cpdb1=1 and cpdb2=0.
        for (DatabaseRank db : stored.getConfigPolicies().get(1).getDBList())
            ranks.add(db.getDBUniqueName() + "=" + db.getRank());
        assertEquals(Arrays.asList("cpdb1=1", "cpdb2=0"), ranks);
        assertEquals(Arrays.asList("cpn1", "cpn2"), CRSNative.getServerPoolServers("cpp1"));

        // cpnight's cpp2 MIN_SIZE of 2 moves both servers into cpp2.
        factory.activatePolicy("cpnight");

        assertEquals("cpnight", String.valueOf(factory.getCurrentPolicy()));
        assertEquals("cpnight", String.valueOf(factory.getLastActivatedPolicy()));
        assertEquals(Arrays.asList("cpn1", "cpn2"), CRSNative.getServerPoolServers("cpp2"));
    }

    @Test
    public void wrongInputIsRefused() throws Exception
    {
        ConfigPolicySet set = policySet();
        List<ConfigPolicy> policies = set.getConfigPolicies();
        ConfigPolicy day = policies.get(0);
        // Each step changes day before the next refusal, so the order matters: a duplicate policy
        // gives PRCP-1004.
        refused(() -> set.setPolicyList(Arrays.asList(day, day)), "PRCP-1004");
        // day now lists cpp2 twice, which gives PRCP-1002 from setPolicyList and PRCP-1005 from
        // register.
        day.addSP(new ServerPool("cpp2"));
        refused(() -> set.setPolicyList(policies), "PRCP-1002");
        refused(() -> set.register(true), "PRCP-1005");
        // With cpp1 only, day no longer covers the set's pools, which gives PRCP-1003.
        day.setSPList(Arrays.asList(new ServerPool("cpp1")));
        refused(() -> set.setPolicyList(policies), "PRCP-1003");
        // A null policy name gives PRCP-1006 both when creating a policy and when activating one.
        refused(() -> ConfigPolicyFactory.getInstance().createLocalConfigPolicy(null), "PRCP-1006");
        refused(() -> ConfigPolicySetFactory.getInstance().activatePolicy(null), "PRCP-1006");
    }

    @Test
    public void readingSetWithStackDownFails() throws Exception
    {
        // A stack property of "down" makes reading the set fail with PRCP-1007; finally clears the
        // property so the later tests run without it.
        System.setProperty("srvm.crs.stack", "down");
        try
        {
            refused(() -> ConfigPolicySetFactory.getInstance().getConfigPolicySet(), "PRCP-1007");
        }
        finally
        {
            System.clearProperty("srvm.crs.stack");
        }
    }

    @Test
    public void removeDatabasesEmptiesStoredPolicies() throws Exception
    {
        // Both policies stay stored after removeDatabases, but each one's database list is empty.
        policySet().register(true);

        ConfigPolicySetFactory.removeDatabases();

        List<ConfigPolicy> policies = ConfigPolicySetFactory.getInstance().getConfigPolicySet().getConfigPolicies();
        assertEquals(2, policies.size());
        for (ConfigPolicy p : policies)
            assertTrue(p.getDBList().isEmpty());
    }
}
