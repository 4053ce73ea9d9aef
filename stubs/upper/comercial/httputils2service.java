// Stand-in for the HTTP library service module "httputils2service" (runs the jobs), written from its callers in this project.
package upper.comercial;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class httputils2service extends android.app.Service {
    @Override
    public android.os.IBinder onBind(android.content.Intent intent) {
        return null;
    }

    public static String _process_globals() throws Exception {
        return "";
    }

    /**
     * POSTs the job's request (form encoded) on a thread of its own. When it ends, _success/_errormessage are set and
     * jobdone(job) is raised (posted to the main thread) on the BA given to the job's _initialize, with the
     * job as sender, so a Wait For ("jobdone") filtered on that job resumes.
     */
    public static void _submitjob(final httpjob job) {
        final httpjob.Request r = job.req;
        Thread t = new Thread(() -> {
            HttpURLConnection c = null;
            try {
                c = (HttpURLConnection) new URL(r.url).openConnection();
                c.setConnectTimeout(r.timeout);
                c.setReadTimeout(r.timeout);
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                c.setFixedLengthStreamingMode(r.body.length);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(r.body);
                }
                int code = c.getResponseCode();
                boolean ok = code >= 200 && code < 300;
                byte[] data = readAll(ok ? c.getInputStream() : c.getErrorStream());
                if (ok) {
                    job.response = data;
                    job._success = true;
                } else {
                    job._success = false;
                    job._errormessage = data.length > 0 ? new String(data, "UTF8") : code + " " + c.getResponseMessage();
                }
            } catch (Exception e) {
                job._success = false;
                job._errormessage = e.toString();
            } finally {
                if (c != null)
                    c.disconnect();
            }
            // The event goes to the BA passed to the job's _initialize and the _target argument is
            // ignored, unlike B4A's HttpUtils2Service, which calls JobDone on the job's target
            // module.
            job.ba.raiseEventFromDifferentThread(job, null, 0, "jobdone", false, new Object[] {job});
        }, "httpjob " + job._jobname);
        t.setDaemon(true);
        t.start();
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        if (in != null) {
            try (InputStream i = in) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = i.read(buf)) > 0)
                    b.write(buf, 0, n);
            }
        }
        return b.toByteArray();
    }
}
