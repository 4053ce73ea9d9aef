// Stand-in for the HTTP library class "httpjob" (one request and its answer), written from its callers in this project.
package upper.comercial;

import anywheresoftware.b4a.BA;

public class httpjob {
    public String _jobname = "";
    public boolean _success = false;
    public String _errormessage = "";
    BA ba;
    Request req;
    byte[] response;

    /** The request a job sends; its settings apply to the next _poststring. */
    public static class Request {
        String url;
        byte[] body;
        int timeout = 30000;

        public void setTimeout(int TimeoutMs) {
            timeout = TimeoutMs;
        }
    }

    /** _ba: the BA of the module that _target names; it gets the jobdone event. */
    public String _initialize(BA _ba, String _name, Object _target) throws Exception {
        ba = _ba;
        _jobname = _name;
        req = new Request();
        return "";
    }

    public Request _getrequest() throws Exception {
        return req;
    }

    /** POSTs the text (UTF-8, form encoded) to the link; jobdone(job) follows when the answer is in. */
    public String _poststring(String _link, String _text) throws Exception {
        req.url = _link;
        req.body = _text.getBytes("UTF8");
        // The job starts at once, so settings made through _getrequest after this call may not
        // apply, unlike B4A's HttpJob, which submits the job delayed.
        httputils2service._submitjob(this);
        return "";
    }

    /** The answer's body as UTF-8 text. */
    public String _getstring() throws Exception {
        return response == null ? "" : new String(response, "UTF8");
    }

    public String _release() throws Exception {
        response = null;
        return "";
    }
}
