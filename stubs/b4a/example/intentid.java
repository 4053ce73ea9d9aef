// Stand-in for the library class "intentid" (shares an image with one given app through an intent), written from its callers in this project.
package b4a.example;

import android.content.Intent;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class intentid {
    private BA ba;
    private upper.comercial.fileprovider provider;

    public boolean IsInitialized() {
        return ba != null;
    }

    public String _initialize(BA _ba) throws Exception {
        ba = _ba;
        provider = new upper.comercial.fileprovider();
        provider._initialize(_ba);
        return "";
    }

    /** Copies dir/file into the shared folder and sends it as an image to the app of package pkg. */
    public String _shareimageon_intent(String _dir, String _file, String _pkg) throws Exception {
        Common.File.Copy(_dir, _file, provider._sharedfolder, _file);
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("image/jpeg");
        i.setPackage(_pkg);
        i.putExtra(Intent.EXTRA_STREAM, (android.net.Uri) provider._getfileuri(_file));
        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        ba.context.startActivity(i);
        return "";
    }
}
