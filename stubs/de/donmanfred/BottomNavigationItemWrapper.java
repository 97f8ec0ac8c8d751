// Stand-in for the B4A BottomNavigation library's item: its title and drawable name.
package de.donmanfred;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class BottomNavigationItemWrapper extends AbsObjectWrapper<String[]> {
    public void Initialize(BA ba, String title, int color, String drawableResName) {
        // The colour argument is dropped in this stub, unlike the library.
        setObject(new String[]{title, drawableResName});
    }
}
