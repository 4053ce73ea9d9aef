// Stand-in for the library code module "esc_pos", written from its callers in this project (they only run its process globals).
package b4a.example;

public class esc_pos {
    public static String _process_globals() throws Exception {
        return "";
    }
}
