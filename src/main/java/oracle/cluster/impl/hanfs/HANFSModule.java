package oracle.cluster.impl.hanfs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.impl.SoftwareModuleImpl;
import oracle.cluster.impl.crs.CRSResourceImpl;
import oracle.cluster.resources.PrCrMsgID;
import oracle.cluster.util.AlreadyExistsException;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.NotExistsException;

/**
 * What the HAVIP, export and mount modules share: their attributes are attributes of their CRS
 * resource, and an error of the cluster daemon comes out as the exception of the module (E).
 */
abstract class HANFSModule<E extends SoftwareModuleException> extends SoftwareModuleImpl
{
    /**
     * A kind of HA NFS resource: its resources are named ora.&lt;name&gt;.&lt;suffix&gt; and
     * have type ora.&lt;suffix&gt;.type.
     */
    static final class Kind<E extends SoftwareModuleException>
    {
        private final String m_suffix;
        private final String m_type;
        private final Function<Throwable, E> m_wrap;

        Kind(String suffix, Function<Throwable, E> wrap)
        {
            m_suffix = suffix;
            // Example: suffix havip gives type ora.havip.type.
            m_type = "ora." + suffix + ".type";
            m_wrap = wrap;
        }

        /**
         * @return the name itself when it is a full resource name of the kind, else the full
         *         resource name of the name
         */
        String resName(String name)
        {
            // Example for suffix export: x gives ora.x.export, ora.x.export stays as it is, and
            // ora.x.havip gives ora.ora.x.havip.export.
            return name.startsWith("ora.") && name.endsWith("." + m_suffix) ? name : "ora." + name + "." + m_suffix;
        }

        /**
         * @return the name within the full resource name
         */
        String name(String resName)
        {
            // Strips ora. and .<suffix>, so resName must be a full name of this kind. Example:
            // ora.vip1.havip gives vip1.
            return resName.substring(4, resName.length() - m_suffix.length() - 1);
        }

        E error(Throwable cause)
        {
            return m_wrap.apply(cause);
        }

        <T> T call(CRSCall<T> call) throws E
        {
            // Runs the CRS call, turning its failure into E through the kind's wrap function.
            return crs(m_wrap, call);
        }

        /**
         * @return the resources of the kind whose attribute has the value; all when attr is null
         */
        List<CRSResourceImpl> list(String attr, String value) throws E
        {
            return call(() ->
            {
                List<CRSResourceImpl> list = new ArrayList<CRSResourceImpl>();
                for (CRSResourceImpl res : CRSResourceImpl.getResources(m_type))
                    if (attr == null || value.equals(res.getAttributes().get(attr)))
                        list.add(res);
                return list;
            });
        }

        /**
         * @return the registered resource of the name; NotExistsException when there is none
         */
        CRSResourceImpl get(String name) throws NotExistsException, E
        {
            CRSResourceImpl res = new CRSResourceImpl(resName(name));
            if (!call(res::isRegistered))
                throw new NotExistsException(PrCrMsgID.RESOURCE_NOT_REGISTERED, res.getName());
            return res;
        }

        /**
         * @return the first resource whose attribute has the value; NotExistsException when none
         */
        CRSResourceImpl find(String attr, String value) throws NotExistsException, E
        {
            List<CRSResourceImpl> list = list(attr, value);
            if (list.isEmpty())
                throw new NotExistsException(PrCrMsgID.NO_RESOURCE_WITH_ATTRIBUTE, m_type, attr, value);
            // When several match, the first is taken in the order getResources returns them.
            return list.get(0);
        }

        /**
         * Fails when a resource of the kind other than resName has the attribute value.
         */
        void checkUnique(String resName, String attr, String value) throws AlreadyExistsException, E
        {
            for (CRSResourceImpl res : list(attr, value))
                if (!res.getName().equals(resName))
                    throw new AlreadyExistsException(PrCrMsgID.ATTRIBUTE_VALUE_TAKEN, res.getName(), attr, value);
        }

        /**
         * @return the resource of the name, not yet registered; AlreadyExistsException when it is
         */
        CRSResourceImpl unused(String name) throws AlreadyExistsException, E
        {
            CRSResourceImpl res = new CRSResourceImpl(resName(name));
            if (call(res::isRegistered))
                throw new AlreadyExistsException(PrCrMsgID.RESOURCE_ALREADY_REGISTERED, res.getName());
            return res;
        }

        /**
         * Registers the resource with the attributes.
         */
        CRSResourceImpl register(CRSResourceImpl res, Map<String, String> attrs) throws E
        {
            return call(() ->
            {
                res.register(m_type, attrs);
                return res;
            });
        }
    }

    final Kind<E> m_kind;

    HANFSModule(Kind<E> kind, CRSResourceImpl res)
    {
        super(res);
        m_kind = kind;
    }

    /**
     * A step on the arguments of a module, e.g. {@code args -> args.setExportPath(path)}.
     */
    interface ArgsStep<A, E extends Exception>
    {
        void apply(A args) throws E;
    }

    /**
     * Sets a value of the arguments, which checks it, then modifies the module with them.
     */
    static <A, E extends Exception> void change(A args, ArgsStep<A, E> set, ArgsStep<A, E> modify) throws E
    {
        // Set comes first, so a value the arguments refuse never reaches modify.
        set.apply(args);
        modify.apply(args);
    }

    /**
     * Puts the value, as a string, when it is not null.
     */
    static void put(Map<String, String> attrs, String attr, Object value)
    {
        // An absent value is not sent at all; an empty string is.
        if (value != null)
            attrs.put(attr, value.toString());
    }

    /**
     * @return the value of the attribute of the resource, null when unset
     */
    String attr(String attr) throws E
    {
        // Fetches all attributes from CRS on each call; an unset attribute reads null.
        return m_kind.call(m_res::getAttributes).get(attr);
    }

    /**
     * Sets the attributes of the resource.
     */
    void set(Map<String, String> attrs) throws E
    {
        m_kind.call(() ->
        {
            m_res.setAttributes(attrs);
            return null;
        });
    }

    /**
     * Unregisters the resource; when it runs, stops it first if force is set, else fails.
     */
    public void remove(boolean force) throws AlreadyRunningException, E
    {
        // Running on any server counts.
        if (!m_kind.call(m_res::getOnlineServers).isEmpty())
        {
            if (!force)
                throw new AlreadyRunningException(PrCrMsgID.RESOURCE_RUNNING_NO_FORCE, m_res.getName());
            // Stopped before it is unregistered; without force, a running resource is refused
            // instead.
            m_kind.call(() -> m_res.stop(null));
        }
        m_kind.call(() ->
        {
            m_res.unregister();
            return null;
        });
    }
}
