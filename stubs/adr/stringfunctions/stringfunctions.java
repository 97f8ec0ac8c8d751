// Stand-in for the B4A StringFunctions library: only the members the app calls.
package adr.stringfunctions;

import anywheresoftware.b4a.BA;

public class stringfunctions {
    public String _initialize(BA ba) {
        return "";
    }

    // The app hides strings behind _vv3; they are never decoded: the argument comes back unchanged.
    public String _vv3(String s) {
        return s;
    }
}
