// Stand-in for the TabHostExtras library class (helpers acting on an android TabHost), written from its callers in this project.
package uk.co.martinpearman.b4a.tabhostextras;

import android.view.View;
import android.widget.TabHost;

public class TabHostExtras {
    /** Height in pixels of the row of tab titles (the view with id android.R.id.tabs). */
    public int getTabHeight(TabHost tabHost) {
        View tabs = tabHost.findViewById(android.R.id.tabs);
        return tabs == null ? 0 : tabs.getHeight();
    }
}
