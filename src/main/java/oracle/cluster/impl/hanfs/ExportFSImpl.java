package oracle.cluster.impl.hanfs;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.hanfs.ExportFS;
import oracle.cluster.hanfs.ExportFSArgs;
import oracle.cluster.hanfs.ExportFSException;
import oracle.cluster.impl.crs.CRSResourceImpl;
import oracle.cluster.resources.PrCrMsgID;
import oracle.cluster.server.Node;
import oracle.cluster.util.AlreadyRunningException;
import oracle.ops.mgmt.nativesystem.NativeSystem;

/**
 * An export of a file system: resource ora.&lt;name&gt;.export. One bound to a HAVIP depends on
 * it, so it runs where the HAVIP runs and follows it.
 */
public class ExportFSImpl extends HANFSModule<ExportFSException> implements ExportFS
{
    /**
     * Resources ora.<name>.export of type ora.export.type; CRS errors come out as
     * ExportFSException.
     */
    static final Kind<ExportFSException> KIND = new Kind<ExportFSException>("export", ExportFSException::new);

    static final String EXPORT_PATH = "EXPORT_PATH";
    static final String EXPORT_OPTIONS = "EXPORT_OPTIONS";
    static final String EXPORT_CLIENTS = "EXPORT_CLIENTS";
    /** the id of the HAVIP it is bound to; unset when it is bound to none */
    static final String HAVIP_ID = "HAVIP_ID";
    /** true for an export of a grid home */
    static final String GH_EXPORT = "GH_EXPORT";

    public ExportFSImpl(CRSResourceImpl res)
    {
        super(KIND, res);
    }

    public String getExportPath() throws ExportFSException
    {
        return attr(EXPORT_PATH);
    }

    public String getExportOptions() throws ExportFSException
    {
        return attr(EXPORT_OPTIONS);
    }

    public String getExportClients() throws ExportFSException
    {
        return attr(EXPORT_CLIENTS);
    }

    public void setExportPath(String exportPath) throws ExportFSException
    {
        // The arguments check the value before modify writes it; the other attributes are left as
        // they are.
        change(new ExportFSArgs(), args -> args.setExportPath(exportPath), this::modify);
    }

    public void setExportOptions(String exportOptions) throws ExportFSException
    {
        change(new ExportFSArgs(), args -> args.setExportOptions(exportOptions), this::modify);
    }

    public void setExportClients(String exportClients) throws ExportFSException
    {
        change(new ExportFSArgs(), args -> args.setExportClients(exportClients), this::modify);
    }

    /**
     * Sets the values the arguments hold.
     */
    public void modify(ExportFSArgs exportArgs) throws ExportFSException
    {
        Map<String, String> attrs = new HashMap<String, String>();
        // put drops nulls, so only the values set in the arguments are sent.
        put(attrs, EXPORT_PATH, exportArgs.getExportPath());
        put(attrs, EXPORT_OPTIONS, exportArgs.getExportOptions());
        put(attrs, EXPORT_CLIENTS, exportArgs.getExportClients());
        set(attrs);
    }

    /**
     * @return the id of the HAVIP the export is bound to, null when none
     */
    public String getHAVIPid() throws ExportFSException
    {
        return attr(HAVIP_ID);
    }

    /**
     * Fails unless the host is a node of the cluster where the export is enabled.
     */
    public void validateExportFSHomeNode(String homeNode) throws ExportFSException
    {
        // An exact string match against the cluster's node names and against the servers where the
        // resource is disabled.
        if (!Arrays.asList(NativeSystem.getNodes()).contains(homeNode)
            || KIND.call(m_res::getDisabledServers).contains(homeNode))
            throw new ExportFSException(PrCrMsgID.RESOURCE_CANNOT_START, m_res.getName(), homeNode);
    }

    /**
     * Starts the export on the node; when node is null, where its HAVIP runs (failing when the
     * HAVIP does not run), or everywhere when it is bound to none.
     */
    @Override
    public void start(Node node) throws AlreadyRunningException, SoftwareModuleException
    {
        String havip = getHAVIPid();
        // A given node wins over the HAVIP's; an unbound export keeps null.
        if (node == null && havip != null)
        {
            CRSResourceImpl vip = new CRSResourceImpl(HAVIPImpl.KIND.resName(havip));
            List<String> servers = KIND.call(vip::getOnlineServers);
            // Without a running HAVIP there is no node to follow, so the start is refused.
            if (servers.isEmpty())
                throw new ExportFSException(PrCrMsgID.RESOURCE_NOT_RUNNING, vip.getName());
            node = new Node(servers.get(0));
        }
        super.start(node);
    }
}
