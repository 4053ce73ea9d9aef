// Stand-in for the library code module "encoding", written from its callers in this project (they only run its process globals).
package b4a.example;

public class encoding {
    public static String _process_globals() throws Exception {
        return "";
    }
}
