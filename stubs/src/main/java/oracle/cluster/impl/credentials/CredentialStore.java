/*
 * Stand-in for the cluster's credential store: domains of targets and wallet members, kept in
 * memory for the life of the JVM.
 */
package oracle.cluster.impl.credentials;

import java.util.HashMap;

/**
 * The credential store (stand-in). Each domain holds targets, each with a user name, password,
 * wallet, wallet password, attributes and owner, and wallet members under the ids it gives them.
 */
public class CredentialStore
{
    /**
     * The credentials stored for one target.
     */
    public static class Target
    {
        private final String m_user;
        private final String m_password;
        private final String m_wallet;
        private final String m_walletPassword;
        private final HashMap<String, String> m_attributes;
        private final String m_owner;

        Target(String user, String password, String wallet, String walletPassword,
               HashMap<String, String> attributes, String owner)
        {
            m_user = user;
            m_password = password;
            m_wallet = wallet;
            m_walletPassword = walletPassword;
            m_attributes = attributes;
            m_owner = owner;
        }

        /**
         * @return the user name, or null when none is stored
         */
        public String getUser()
        {
            return m_user;
        }

        /**
         * @return the value of the attribute, or null when it is not stored
         */
        public String getAttribute(String name)
        {
            return m_attributes.get(name);
        }
    }

    private static class Domain
    {
        private final HashMap<String, Target> m_targets = new HashMap<String, Target>();
        private final HashMap<Integer, HashMap<String, String>> m_members =
            new HashMap<Integer, HashMap<String, String>>();
        private final HashMap<Integer, String> m_memberTargets = new HashMap<Integer, String>();
        private int m_nextId = 1;
    }

    private static final CredentialStore s_instance = new CredentialStore();
    private final HashMap<String, Domain> m_domains = new HashMap<String, Domain>();

    private CredentialStore()
    {
    }

    /**
     * @return the store of this JVM
     */
    public static CredentialStore getInstance()
    {
        return s_instance;
    }

    private Domain domain(String name)
    {
        Domain domain = m_domains.get(name);
        if (domain == null)
        {
            domain = new Domain();
            m_domains.put(name, domain);
        }
        return domain;
    }

    /**
     * Stores the credentials of a target, replacing what it held.
     */
    public synchronized void store(String domain, String target, String user, String password,
            String wallet, String walletPassword, HashMap<String, String> attributes, String owner)
    {
        HashMap<String, String> copy = new HashMap<String, String>();
        if (attributes != null)
            copy.putAll(attributes);
        domain(domain).m_targets.put(target, new Target(user, password, wallet, walletPassword, copy, owner));
    }

    /**
     * @return the credentials of the target, or null when none are stored
     */
    public synchronized Target get(String domain, String target)
    {
        return domain(domain).m_targets.get(target);
    }

    /**
     * Removes the credentials of the target.
     * @return false when none were stored
     */
    public synchronized boolean remove(String domain, String target)
    {
        return domain(domain).m_targets.remove(target) != null;
    }

    /**
     * Adds a wallet to the domain for the target.
     * @return the member id of the wallet
     */
    public synchronized int addMember(String domain, String target, HashMap<String, String> wallet)
    {
        Domain d = domain(domain);
        int id = d.m_nextId++;
        d.m_members.put(id, new HashMap<String, String>(wallet));
        d.m_memberTargets.put(id, target);
        return id;
    }

    /**
     * Removes a wallet member of the domain.
     * @return false when the domain has no member with this id
     */
    public synchronized boolean removeMember(String domain, int memberId)
    {
        Domain d = domain(domain);
        d.m_memberTargets.remove(memberId);
        return d.m_members.remove(memberId) != null;
    }
}
