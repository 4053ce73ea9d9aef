// Stand-in for the library code module "dateutils", written from its callers in this project (its process globals and its _period type).
package b4a.example;

import anywheresoftware.b4a.BA;

public class dateutils {
    /** A span of time split in years, months, days, hours, minutes and seconds. */
    public static class _period {
        public boolean IsInitialized;
        public int Years;
        public int Months;
        public int Days;
        public int Hours;
        public int Minutes;
        public int Seconds;

        public void Initialize() {
            IsInitialized = true;
            Years = Months = Days = Hours = Minutes = Seconds = 0;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    public static String _process_globals() throws Exception {
        return "";
    }
}
