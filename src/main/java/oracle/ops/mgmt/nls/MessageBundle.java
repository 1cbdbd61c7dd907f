package oracle.ops.mgmt.nls;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.ops.mgmt.trace.Trace;

/**
 * The messages of one facility. They are read from the ResourceBundle
 * &lt;package&gt;.&lt;facility&gt;Msg of the default locale, whose rows map a message id to
 * {message, cause, action}.
 */
public class MessageBundle
{
    private static final String CLUSTER_PACKAGE = "oracle.cluster.resources";
    private static final String OPS_PACKAGE = "oracle.ops.mgmt.resources";

    /**
     * Guarded only by the class lock that getMessageBundle holds; keys are the exact facility
     * strings, so "Prkc" and "PRKC" get separate instances.
     */
    private static final Map<String, MessageBundle> s_bundles = new HashMap<String, MessageBundle>();

    private final String m_facility;
    private String m_package;

    private MessageBundle(String facility)
    {
        m_facility = facility;
        // Facilities beginning with "PrC" are read from oracle.cluster.resources, all others from
        // oracle.ops.mgmt.resources. The test is case-sensitive, so "Prkc" goes to the ops
        // package.
        m_package = packageOf(facility);
    }

    /**
     * Returns the bundle of a facility, one instance per facility.
     *
     * @param facility the facility, e.g. "Prkc" or "PrCp"
     */
    public static synchronized MessageBundle getMessageBundle(String facility)
    {
        MessageBundle bundle = s_bundles.get(facility);
        if (bundle == null)
        {
            bundle = new MessageBundle(facility);
            s_bundles.put(facility, bundle);
        }
        return bundle;
    }

    /**
     * Sets the package that holds this facility's bundle classes.
     */
    public void setPackage(String pkg)
    {
        // Each facility has one shared instance, so this changes the package for every caller of
        // that facility.
        m_package = pkg;
    }

    /**
     * Returns the formatted text of a message of this facility.
     *
     * @param id     the message id
     * @param prefix true to put "FACILITY-id: " before the text
     * @param args   the values of the message's {n} placeholders
     */
    public String getMessage(String id, boolean prefix, Object... args)
    {
        return format(m_package, m_facility, id, prefix, args);
    }

    /**
     * Returns the formatted text of a message key, read from its facility's bundle.
     *
     * @param key    the message key
     * @param prefix true to put "FACILITY-id: " before the text
     * @param args   the values of the message's {n} placeholders
     */
    public static String getMessage(MessageKey key, boolean prefix, Object... args)
    {
        return getMessageBundle(key.getFacility()).getMessage(key.getID(), prefix, args);
    }

    private static String packageOf(String facility)
    {
        return facility.startsWith("PrC") ? CLUSTER_PACKAGE : OPS_PACKAGE;
    }

    private static String format(String pkg, String facility, String id, boolean prefix, Object[] args)
    {
        String text;
        try
        {
            // Example: package oracle.ops.mgmt.resources and facility "Prkc" load the class
            // oracle.ops.mgmt.resources.PrkcMsg.
            ResourceBundle bundle = ResourceBundle.getBundle(pkg + "." + facility + "Msg", Locale.getDefault());
            // Element 0 is the message; cause and action are not used here. A value that is not a
            // String[] throws ClassCastException, which is not caught.
            text = ((String[]) bundle.getObject(id))[0];
            // Without arguments the text is returned as written. With arguments, MessageFormat
            // treats a single quote as quoting, so it must be doubled.
            if (args != null && args.length > 0)
                text = new MessageFormat(text, Locale.getDefault()).format(args);
        }
        catch (MissingResourceException e)
        {
            Trace.out("No message " + id + " in the " + facility + " bundle");
            // A missing bundle or id gives an empty text, which still gets the prefix when one is
            // asked for.
            text = "";
        }
        // Example: "Prkc" and id "1000" give "PRKC-1000: Could not get…". Locale.ROOT keeps
        // upper-casing independent of the default locale.
        return prefix ? facility.toUpperCase(Locale.ROOT) + "-" + id + ": " + text : text;
    }
}
