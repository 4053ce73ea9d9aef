// Stand-in for the view-utilities library module xuiviewsutils (only its process globals are used here), written from its callers in this project.
package upper.comercial;

public class xuiviewsutils {
    public static String _process_globals() throws Exception {
        return "";
    }
}
