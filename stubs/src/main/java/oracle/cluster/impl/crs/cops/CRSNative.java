/*
 * Stand-in for the cluster daemon (CRS), which the real library reaches through native code. It
 * keeps its table (resources, servers, server pools, stored policies) in memory for the life of
 * the JVM.
 */
package oracle.cluster.impl.crs.cops;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import oracle.cluster.crs.CRSConnectionException;
import oracle.cluster.crs.CRSException;
import oracle.cluster.impl.crs.ResourceAttribute;
import oracle.cluster.impl.crs.ResourceType.ClusterResource;
import oracle.cluster.impl.crs.ResourceType.ServerPoolAttr;
import oracle.cluster.impl.whatif.WhatIfActionImpl;
import oracle.cluster.impl.whatif.WhatIfActionImpl.ActionType;
import oracle.cluster.impl.whatif.WhatIfActionPlanImpl;
import oracle.cluster.resources.PrCrMsgID;
import oracle.ops.mgmt.nativesystem.NativeSystem;

/**
 * The calls into the cluster daemon (stand-in). The servers are the nodes of the system property
 * srvm.nodes (comma-separated; default the local host name), read at each call. A server in no
 * server pool is in the pool "Free". A resource is online or offline on each server and enabled
 * or disabled on each; each instance of it remembers the server it last ran on. A resource
 * follows the state changes of the resources its START_DEPENDENCIES name, on the same servers.
 * With the system property srvm.crs.stack=down every call throws CRSConnectionException.
 */
public class CRSNative
{
    /** The pool of the servers that are in no other pool. */
    public static final String FREE_POOL = "Free";

    private static final String ONLINE = "ONLINE";
    private static final String OFFLINE = "OFFLINE";

    /** A registered resource. */
    private static class Res
    {
        /** its attributes, NAME and TYPE among them */
        final Map<String, String> m_attrs = new LinkedHashMap<String, String>();
        final Set<String> m_online = new LinkedHashSet<String>();
        final Set<String> m_disabled = new HashSet<String>();
        /** instance id to the server the instance last ran on */
        final Map<String, String> m_last = new LinkedHashMap<String, String>();
    }

    /** A change of one instance: it leaves m_from (when set) and runs on m_to (when set). */
    private static class Change
    {
        final String m_res;
        final String m_inst;
        final String m_from;
        final String m_to;

        Change(String res, String inst, String from, String to)
        {
            m_res = res;
            m_inst = inst;
            m_from = from;
            m_to = to;
        }
    }

    /** The server pools with their servers and attributes, and the server moves that led there. */
    private static class Pools
    {
        final Map<String, List<String>> m_servers = new TreeMap<String, List<String>>();
        final Map<String, Map<String, String>> m_attrs = new TreeMap<String, Map<String, String>>();
        /** each a server, the pool it leaves ("" for none) and the pool it joins ("" for none) */
        final List<String[]> m_moves = new ArrayList<String[]>();

        void move(String server, String from, String to)
        {
            m_servers.get(from).remove(server);
            if (to != null)
                m_servers.get(to).add(server);
            m_moves.add(new String[]{server, from, to == null ? "" : to});
        }
    }

    private static final Map<String, Res> s_resources = new LinkedHashMap<String, Res>();
    private static final Map<String, List<String>> s_poolServers = new TreeMap<String, List<String>>();
    private static final Map<String, Map<String, String>> s_poolAttrs = new TreeMap<String, Map<String, String>>();
    /**
     * The stored policy set: policy name, then server pool name, then the attributes the pool
     * takes when the policy is active.
     */
    private static final Map<String, Map<String, Map<String, String>>> s_policies =
        new LinkedHashMap<String, Map<String, Map<String, String>>>();
    /** The server pool names of the stored policy set. */
    private static final List<String> s_policyPools = new ArrayList<String>();
    /** The ranked databases of each stored policy: policy name, then database unique name, then rank. */
    private static final Map<String, Map<String, Integer>> s_policyDatabases = new LinkedHashMap<String, Map<String, Integer>>();
    /** The policy activated last, or null. */
    private static String s_lastPolicy;

    /** Registers a resource of the type with the attributes; it starts offline and enabled. */
    public static synchronized void register(String name, String type, Map<String, String> attrs)
        throws CRSException
    {
        checkStack();
        if (s_resources.containsKey(name))
            throw new CRSException(PrCrMsgID.RESOURCE_ALREADY_REGISTERED, name);
        Res r = new Res();
        r.m_attrs.putAll(attrs);
        r.m_attrs.put(ClusterResource.NAME.name(), name);
        r.m_attrs.put(ClusterResource.TYPE.name(), type);
        s_resources.put(name, r);
    }

    /** Removes a resource from the table. */
    public static synchronized void unregister(String name) throws CRSException
    {
        checkStack();
        res(name);
        s_resources.remove(name);
    }

    public static synchronized boolean isRegistered(String name) throws CRSException
    {
        checkStack();
        return s_resources.containsKey(name);
    }

    /** @return the names of the resources of the type */
    public static synchronized List<String> getResources(String type) throws CRSException
    {
        checkStack();
        List<String> names = new ArrayList<String>();
        for (Map.Entry<String, Res> e : s_resources.entrySet())
            if (type.equals(e.getValue().m_attrs.get(ClusterResource.TYPE.name())))
                names.add(e.getKey());
        return names;
    }

    /** @return a copy of the attributes of the resource */
    public static synchronized Map<String, String> getAttributes(String name) throws CRSException
    {
        checkStack();
        return new LinkedHashMap<String, String>(res(name).m_attrs);
    }

    /**
     * Sets attributes of the resource; it stops on the servers its new HOSTING_MEMBERS leave out,
     * and so do the resources that depend on it.
     */
    public static synchronized void setAttributes(String name, Map<String, String> attrs) throws CRSException
    {
        checkStack();
        apply(plan(WhatIf.Operation.RES_MOD, name, null, attrs), name);
        res(name).m_attrs.putAll(attrs);
    }

    public static synchronized List<String> getOnlineServers(String name) throws CRSException
    {
        checkStack();
        return new ArrayList<String>(res(name).m_online);
    }

    public static synchronized List<String> getDisabledServers(String name) throws CRSException
    {
        checkStack();
        return new ArrayList<String>(res(name).m_disabled);
    }

    /** @return instance id to the server the instance last ran on */
    public static synchronized HashMap<String, String> getLastServers(String name) throws CRSException
    {
        checkStack();
        return new HashMap<String, String>(res(name).m_last);
    }

    /**
     * Starts the resource on the server, or when server is null on every server where it is
     * enabled and that its HOSTING_MEMBERS allow; the resources that depend on it start with it.
     *
     * @return the servers it went online on (empty when it was online there already)
     */
    public static synchronized List<String> start(String name, String server) throws CRSException
    {
        checkStack();
        return apply(plan(WhatIf.Operation.RES_START, name, server, null), name);
    }

    /**
     * Stops the resource on the server, or everywhere when server is null; the resources that
     * depend on it stop with it there.
     *
     * @return the servers it went offline on (empty when it was offline there already)
     */
    public static synchronized List<String> stop(String name, String server) throws CRSException
    {
        checkStack();
        return apply(plan(WhatIf.Operation.RES_STOP, name, server, null), name);
    }

    /**
     * Moves the resource from a server it is online on to the server, or when server is null to
     * another server it may run on; the resources that depend on it move with it.
     *
     * @return the server it moved to
     */
    public static synchronized String relocate(String name, String server) throws CRSException
    {
        checkStack();
        return apply(plan(WhatIf.Operation.RES_RELOCATE, name, server, null), name).get(0);
    }

    /**
     * Enables the resource on the server, or on every server when server is null.
     *
     * @return the servers it was disabled on before
     */
    public static synchronized List<String> enable(String name, String server) throws CRSException
    {
        checkStack();
        List<String> changed = new ArrayList<String>(res(name).m_disabled);
        if (server != null)
            changed.retainAll(Arrays.asList(checkServer(server)));
        res(name).m_disabled.removeAll(changed);
        return changed;
    }

    /**
     * Disables the resource on the server, or on every server when server is null; it stays in
     * its state there but does not start there.
     *
     * @return the servers it was enabled on before
     */
    public static synchronized List<String> disable(String name, String server) throws CRSException
    {
        checkStack();
        List<String> changed = server == null ? servers() : new ArrayList<String>(Arrays.asList(checkServer(server)));
        changed.removeAll(res(name).m_disabled);
        res(name).m_disabled.addAll(changed);
        return changed;
    }

    /**
     * Adds a server pool with the attributes (MIN_SIZE among them); servers move into it up to its
     * minimum size, from Free first, then from the pool with the most servers above its minimum.
     */
    public static synchronized void addServerPool(String name, Map<String, String> attrs) throws CRSException
    {
        checkStack();
        commit(pools(WhatIf.Operation.SRVPOOL_ADD, name, null, attrs));
    }

    /** Sets attributes of a server pool; servers move to meet the minimum sizes. */
    public static synchronized void setServerPoolAttributes(String name, Map<String, String> attrs)
        throws CRSException
    {
        checkStack();
        commit(pools(WhatIf.Operation.SRVPOOL_MOD, name, null, attrs));
    }

    /** Removes a server pool; its servers go to Free, then move to meet the minimum sizes. */
    public static synchronized void removeServerPool(String name) throws CRSException
    {
        checkStack();
        commit(pools(WhatIf.Operation.SRVPOOL_REMOVE, name, null, null));
    }

    /** @return a copy of the attributes of the server pool, NAME among them */
    public static synchronized Map<String, String> getServerPoolAttributes(String name) throws CRSException
    {
        checkStack();
        Pools p = pools(null, null, null, null);
        return new LinkedHashMap<String, String>(p.m_attrs.get(pool(p, name)));
    }

    /** @return the servers of the server pool */
    public static synchronized List<String> getServerPoolServers(String name) throws CRSException
    {
        checkStack();
        Pools p = pools(null, null, null, null);
        return new ArrayList<String>(p.m_servers.get(pool(p, name)));
    }

    /**
     * Stores a policy set in place of the stored one: its server pool names, the server pools of
     * each policy with the attributes they take when it is active, the databases of each policy
     * with their ranks, and the last activated policy (or null).
     */
    public static synchronized void setPolicySet(List<String> pools, Map<String, Map<String, Map<String, String>>> policies,
        Map<String, Map<String, Integer>> databases, String lastActivated) throws CRSException
    {
        checkStack();
        s_policyPools.clear();
        s_policyPools.addAll(pools);
        s_policies.clear();
        s_policies.putAll(copy(policies));
        s_policyDatabases.clear();
        s_policyDatabases.putAll(copy(databases));
        s_lastPolicy = lastActivated;
    }

    /** @return the server pool names of the stored policy set */
    public static synchronized List<String> getPolicySetPools() throws CRSException
    {
        checkStack();
        return new ArrayList<String>(s_policyPools);
    }

    /** @return the stored policies: policy name, then server pool name, then the pool's attributes */
    public static synchronized Map<String, Map<String, Map<String, String>>> getPolicies() throws CRSException
    {
        checkStack();
        return copy(s_policies);
    }

    /** @return the databases of the stored policies: policy name, then database unique name, then rank */
    public static synchronized Map<String, Map<String, Integer>> getPolicyDatabases() throws CRSException
    {
        checkStack();
        return copy(s_policyDatabases);
    }

    /** @return the policy activated last, or null */
    public static synchronized String getLastActivatedPolicy() throws CRSException
    {
        checkStack();
        return s_lastPolicy;
    }

    /**
     * Activates a stored policy: the server pools it names take its attributes and servers move
     * to meet the minimum sizes, as the what-if of ACTPOLICY_SET tells; it becomes the last
     * activated policy.
     */
    public static synchronized void activatePolicy(String name) throws CRSException
    {
        checkStack();
        commit(pools(WhatIf.Operation.ACTPOLICY_SET, name, null, null));
        s_lastPolicy = name;
    }

    /**
     * Evaluates a what-if request from the table without changing it, and writes the actions
     * into the request's plan: the state changes of resources for a resource event, the server
     * moves between pools for a server, server pool or policy event. An event that names what the
     * table does not hold, or asks what cannot be done, gives one ERR_CASE action.
     */
    public static synchronized void performWhatIf(WhatIf whatif, Stat3 status) throws CRSException
    {
        checkStack();
        WhatIfActionPlanImpl result = whatif.getResult();
        Map<String, String> attrs = new LinkedHashMap<String, String>();
        for (ResourceAttribute a : whatif.getAttributes())
            attrs.put(a.getName(), a.getValue());
        for (ResourceAttribute a : whatif.getOverAttributes())
            attrs.put(a.getName(), a.getValue());
        WhatIf.Operation op = whatif.getOperation();
        try
        {
            if (op.name().startsWith("RES_"))
            {
                for (Change c : plan(op, whatif.getFirstEntity(), whatif.getSecondEntity(), attrs))
                    addAction(result, ActionType.RES_STATE, "RESOURCE_NAME", c.m_res, "INSTANCE_ID", c.m_inst,
                        "INITIAL_SERVER", c.m_from == null ? "" : c.m_from, "INITIAL_STATE", c.m_from == null ? OFFLINE : ONLINE,
                        "FINAL_SERVER", c.m_to == null ? "" : c.m_to, "FINAL_STATE", c.m_to == null ? OFFLINE : ONLINE,
                        "IS_MANDATORY", "TRUE");
            }
            else
            {
                for (String[] m : pools(op, whatif.getFirstEntity(), whatif.getSecondEntity(), attrs).m_moves)
                    addAction(result, ActionType.SRV_MOVE, "SERVER_NAME", m[0], "FROM_POOLS", m[1], "TO_POOLS", m[2]);
            }
        }
        catch (CRSException e)
        {
            addAction(result, ActionType.ERR_CASE, WhatIfActionImpl.ERROR_MESSAGE, e.getMessage());
        }
    }

    private static void addAction(WhatIfActionPlanImpl plan, ActionType type, String... params)
    {
        int i = plan.actions().size();
        plan.addAction();
        plan.setActionTypetoAction(i, type.ordinal());
        for (int k = 0; k < params.length; k += 2)
            plan.addParametertoAction(i, params[k], params[k + 1]);
    }

    private static void checkStack() throws CRSConnectionException
    {
        if ("down".equals(System.getProperty("srvm.crs.stack")))
            throw new CRSConnectionException(PrCrMsgID.CRS_NOT_RUNNING);
    }

    private static List<String> servers()
    {
        return new ArrayList<String>(Arrays.asList(NativeSystem.getNodes()));
    }

    private static String checkServer(String server) throws CRSException
    {
        if (!servers().contains(server))
            throw new CRSException(PrCrMsgID.SERVER_NOT_FOUND, server);
        return server;
    }

    private static Res res(String name) throws CRSException
    {
        Res r = s_resources.get(name);
        if (r == null)
            throw new CRSException(PrCrMsgID.RESOURCE_NOT_REGISTERED, name);
        return r;
    }

    /** @return true when the resource with these attributes may run on the server */
    private static boolean canRun(Res r, Map<String, String> attrs, String server)
    {
        String members = attrs.get(ClusterResource.HOSTING_MEMBERS.name());
        return !r.m_disabled.contains(server)
            && (members == null || members.trim().isEmpty() || Arrays.asList(members.trim().split("\\s+")).contains(server));
    }

    /** @return the instance of the resource that last ran on the server, or a new instance id */
    private static String instance(Res r, String name, String server, List<Change> changes)
    {
        for (Map.Entry<String, String> e : r.m_last.entrySet())
            if (e.getValue().equals(server))
                return e.getKey();
        int k = r.m_last.size() + 1;
        for (Change c : changes)
            if (c.m_res.equals(name) && !r.m_last.containsKey(c.m_inst))
                k++;
        return name + " " + k;
    }

    /** @return true when a change of the resource on the server is planned already */
    private static boolean planned(List<Change> changes, String name, String server)
    {
        for (Change c : changes)
            if (c.m_res.equals(name) && (server.equals(c.m_from) || server.equals(c.m_to)))
                return true;
        return false;
    }

    /**
     * Computes, without changing the table, the instance changes of a resource operation, then of
     * the resources whose START_DEPENDENCIES name a changed resource: on a server the changed
     * resource leaves, they leave too (following it when it moves and they may run there); on a
     * server it starts on, they start too where they may run.
     */
    private static List<Change> plan(WhatIf.Operation op, String name, String server, Map<String, String> attrs)
        throws CRSException
    {
        List<Change> changes = new ArrayList<Change>();
        List<String> servers = server == null ? servers() : Arrays.asList(checkServer(server));
        Res r;
        if (op == WhatIf.Operation.RES_ADD)
        {
            if (s_resources.containsKey(name))
                throw new CRSException(PrCrMsgID.RESOURCE_ALREADY_REGISTERED, name);
            r = new Res();
            r.m_attrs.putAll(attrs);
        }
        else
        {
            r = res(name);
        }
        switch (op)
        {
            case RES_ADD:
            case RES_START:
                boolean any = false;
                for (String s : servers)
                {
                    if (!canRun(r, r.m_attrs, s))
                        continue;
                    any = true;
                    if (!r.m_online.contains(s))
                        changes.add(new Change(name, instance(r, name, s, changes), null, s));
                }
                if (!any)
                    throw new CRSException(PrCrMsgID.RESOURCE_CANNOT_START, name, String.join(", ", servers));
                break;
            case RES_FAIL:
                String attempts = attrs.get(ClusterResource.RESTART_ATTEMPTS.name());
                if (attempts != null && Integer.parseInt(attempts) > 0)
                    break;
                // fails over to the same change as a stop: offline on the server, no restart
            case RES_STOP:
                for (String s : r.m_online)
                    if (servers.contains(s))
                        changes.add(new Change(name, instance(r, name, s, changes), s, null));
                break;
            case RES_RELOCATE:
                String from = null;
                for (String s : r.m_online)
                    if (from == null && !s.equals(server))
                        from = s;
                if (from == null)
                    throw new CRSException(PrCrMsgID.RESOURCE_NOT_RUNNING, name);
                String to = null;
                for (String s : servers)
                    if (to == null && !r.m_online.contains(s) && canRun(r, r.m_attrs, s))
                        to = s;
                if (to == null)
                    throw new CRSException(PrCrMsgID.RESOURCE_CANNOT_START, name, String.join(", ", servers));
                changes.add(new Change(name, instance(r, name, from, changes), from, to));
                break;
            default: // RES_MOD
                Map<String, String> merged = new LinkedHashMap<String, String>(r.m_attrs);
                merged.putAll(attrs);
                for (String s : r.m_online)
                    if (!canRun(r, merged, s))
                        changes.add(new Change(name, instance(r, name, s, changes), s, null));
        }
        for (int i = 0; i < changes.size(); i++)
        {
            Change c = changes.get(i);
            for (Map.Entry<String, Res> e : s_resources.entrySet())
            {
                Res d = e.getValue();
                String deps = d.m_attrs.get(ClusterResource.START_DEPENDENCIES.name());
                String at = c.m_from != null ? c.m_from : c.m_to;
                if (deps == null || !Arrays.asList(deps.split("[\\s(),:]+")).contains(c.m_res)
                    || planned(changes, e.getKey(), at))
                    continue;
                boolean onFrom = c.m_from != null && d.m_online.contains(c.m_from);
                String to = c.m_to != null && !d.m_online.contains(c.m_to) && canRun(d, d.m_attrs, c.m_to) ? c.m_to : null;
                if (onFrom || (c.m_from == null && to != null))
                    changes.add(new Change(e.getKey(), instance(d, e.getKey(), at, changes), onFrom ? c.m_from : null, to));
            }
        }
        return changes;
    }

    /** @return the servers the named resource changed on */
    private static List<String> apply(List<Change> changes, String name)
    {
        List<String> servers = new ArrayList<String>();
        for (Change c : changes)
        {
            Res r = s_resources.get(c.m_res);
            if (c.m_from != null)
                r.m_online.remove(c.m_from);
            if (c.m_to != null)
            {
                r.m_online.add(c.m_to);
                r.m_last.put(c.m_inst, c.m_to);
            }
            if (c.m_res.equals(name))
                servers.add(c.m_to != null ? c.m_to : c.m_from);
        }
        return servers;
    }

    private static String pool(Pools p, String name) throws CRSException
    {
        if (!p.m_servers.containsKey(name))
            throw new CRSException(PrCrMsgID.SERVER_POOL_NOT_FOUND, name);
        return name;
    }

    private static int minSize(Pools p, String pool)
    {
        String min = p.m_attrs.get(pool).get(ServerPoolAttr.MIN_SIZE.name());
        return min == null ? 0 : Integer.parseInt(min.trim());
    }

    /**
     * Computes, without changing the table, the server pools after a server, server pool or policy
     * operation (none when op is null): the operation's own moves, then moves into the pools below
     * their minimum size, from Free first, then from the pool with the most servers above its
     * minimum. A server the operation placed is not moved again.
     */
    private static Pools pools(WhatIf.Operation op, String first, String second, Map<String, String> attrs)
        throws CRSException
    {
        Pools p = new Pools();
        List<String> servers = servers();
        List<String> free = new ArrayList<String>(servers);
        for (Map.Entry<String, List<String>> e : s_poolServers.entrySet())
        {
            List<String> in = new ArrayList<String>(e.getValue());
            in.retainAll(servers);
            free.removeAll(in);
            p.m_servers.put(e.getKey(), in);
            p.m_attrs.put(e.getKey(), new LinkedHashMap<String, String>(s_poolAttrs.get(e.getKey())));
        }
        p.m_servers.put(FREE_POOL, free);
        p.m_attrs.put(FREE_POOL, new LinkedHashMap<String, String>());
        p.m_attrs.get(FREE_POOL).put(ClusterResource.NAME.name(), FREE_POOL);
        String placed = null;
        if (op == WhatIf.Operation.SRVR_ADD)
        {
            if (servers.contains(first))
                throw new CRSException(PrCrMsgID.SERVER_ALREADY_EXISTS, first);
            free.add(first);
            if (second != null)
                p.move(placed = first, FREE_POOL, pool(p, second));
        }
        else if (op == WhatIf.Operation.SRVR_REMOVE || op == WhatIf.Operation.SRVR_RELOCATE)
        {
            String from = null;
            for (Map.Entry<String, List<String>> e : p.m_servers.entrySet())
                if (e.getValue().contains(first))
                    from = e.getKey();
            if (from == null)
                throw new CRSException(PrCrMsgID.SERVER_NOT_FOUND, first);
            p.move(placed = first, from, op == WhatIf.Operation.SRVR_REMOVE ? null : pool(p, second));
        }
        else if (op == WhatIf.Operation.SRVPOOL_ADD)
        {
            if (p.m_servers.containsKey(first))
                throw new CRSException(PrCrMsgID.SERVER_POOL_ALREADY_EXISTS, first);
            p.m_servers.put(first, new ArrayList<String>());
            p.m_attrs.put(first, new LinkedHashMap<String, String>(attrs));
            p.m_attrs.get(first).put(ClusterResource.NAME.name(), first);
        }
        else if (op == WhatIf.Operation.SRVPOOL_MOD)
        {
            p.m_attrs.get(pool(p, first)).putAll(attrs);
        }
        else if (op == WhatIf.Operation.SRVPOOL_REMOVE)
        {
            if (FREE_POOL.equals(pool(p, first)))
                throw new CRSException(PrCrMsgID.SERVER_POOL_NOT_FOUND, first);
            for (String s : new ArrayList<String>(p.m_servers.get(first)))
                p.move(s, first, FREE_POOL);
            p.m_servers.remove(first);
            p.m_attrs.remove(first);
        }
        else if (op == WhatIf.Operation.ACTPOLICY_SET)
        {
            Map<String, Map<String, String>> policy = s_policies.get(first);
            if (policy == null)
                throw new CRSException(PrCrMsgID.POLICY_NOT_FOUND, first);
            for (Map.Entry<String, Map<String, String>> e : policy.entrySet())
                if (p.m_attrs.containsKey(e.getKey()))
                    p.m_attrs.get(e.getKey()).putAll(e.getValue());
        }
        if (op != null)
            fill(p, placed);
        return p;
    }

    /** @return how many servers other than placed the pool can give without going below its minimum */
    private static int spare(Pools p, String pool, String placed)
    {
        List<String> in = p.m_servers.get(pool);
        return Math.min(in.size() - minSize(p, pool), in.size() - (in.contains(placed) ? 1 : 0));
    }

    /** Moves servers into the pools below their minimum size while some pool can give one. */
    private static void fill(Pools p, String placed)
    {
        for (String to : p.m_servers.keySet())
        {
            if (p.m_servers.get(to).size() >= minSize(p, to))
                continue;
            String donor = spare(p, FREE_POOL, placed) > 0 ? FREE_POOL : null;
            for (String q : p.m_servers.keySet())
                if (!FREE_POOL.equals(donor) && !q.equals(to) && spare(p, q, placed) > (donor == null ? 0 : spare(p, donor, placed)))
                    donor = q;
            if (donor != null)
            {
                List<String> in = new ArrayList<String>(p.m_servers.get(donor));
                in.remove(placed);
                p.move(in.get(0), donor, to);
                fill(p, placed);
                return;
            }
        }
    }

    /** @return a copy of the map, the maps it holds copied in turn */
    @SuppressWarnings("unchecked")
    private static <T> T copy(T map)
    {
        Map<String, Object> copy = new LinkedHashMap<String, Object>();
        for (Map.Entry<String, Object> e : ((Map<String, Object>) map).entrySet())
            copy.put(e.getKey(), e.getValue() instanceof Map ? copy(e.getValue()) : e.getValue());
        return (T) copy;
    }

    private static void commit(Pools p)
    {
        s_poolServers.clear();
        s_poolAttrs.clear();
        for (Map.Entry<String, List<String>> e : p.m_servers.entrySet())
            if (!FREE_POOL.equals(e.getKey()))
            {
                s_poolServers.put(e.getKey(), e.getValue());
                s_poolAttrs.put(e.getKey(), p.m_attrs.get(e.getKey()));
            }
    }
}
