// Stand-in for the B4A runtime: DateTime, formatting ticks (ms) with the default B4A patterns.
package anywheresoftware.b4a.keywords;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTime {

    /**
     * The patterns are fixed here; B4A takes them from the settable DateTime.TimeFormat and
     * DateFormat.
     */
    public static String Time(long ticks) {
        return new SimpleDateFormat("HH:mm:ss", anywheresoftware.b4a.BA.cul).format(new Date(ticks));
    }

    public static String Date(long ticks) {
        return new SimpleDateFormat("MM/dd/yyyy", anywheresoftware.b4a.BA.cul).format(new Date(ticks));
    }
}
