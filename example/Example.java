import oracle.ops.mgmt.cluster.ClusterWindows;
import oracle.ops.mgmt.nativesystem.NativeSystem;

/**
 * The library at work on two stand-in Windows nodes: a registry key and value on both, read back,
 * and a service created, started and asked for its state.
 */
public class Example
{
    public static void main(String[] args) throws Exception
    {
        // Set before the ClusterWindows is built, like srvm.nodes below.
        System.setProperty("srvm.platform", "windows");
        String[] nodes = {NativeSystem.getLocalNode(), "node2"};
        // The node names joined by commas, the local node first, e.g. "host1,node2".
        System.setProperty("srvm.nodes", String.join(",", nodes));

        // BLOCKING is passed as given.
        ClusterWindows cluster = new ClusterWindows(ClusterWindows.BLOCKING);
        cluster.createRegKeyCluster("HKEY_LOCAL_MACHINE\\Software", "Example");
        cluster.setRegValueCluster("HKEY_LOCAL_MACHINE\\Software\\Example", "Greeting", "hello");
        for (String node : nodes)
            System.out.println(node + ": Greeting = "
                    + cluster.getRegStringDataOnNode("HKEY_LOCAL_MACHINE\\Software\\Example", "Greeting", node));

        cluster.createServiceCluster("ExampleService", "C:\\example\\bin\\example.exe", ClusterWindows.AUTO);
        cluster.startServiceCluster("ExampleService");
        // The state is compared against SERVICE_RUNNING only.
        System.out.println("ExampleService running on all nodes: "
                + (cluster.getServiceStateCluster("ExampleService") == ClusterWindows.SERVICE_RUNNING));
    }
}
