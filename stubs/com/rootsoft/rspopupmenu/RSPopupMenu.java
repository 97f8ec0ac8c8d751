// Stand-in for the B4A RSPopupMenu library: android.widget.PopupMenu.
package com.rootsoft.rspopupmenu;

import android.view.View;
import android.widget.PopupMenu;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

public class RSPopupMenu extends AbsObjectWrapper<PopupMenu> {
    public void Initialize(BA ba, String eventName, ConcreteViewWrapper anchor) {
        String ev = eventName.toLowerCase(BA.cul);
        PopupMenu p = new PopupMenu(ba.context, (View) anchor.getObject());
        p.setOnMenuItemClickListener(item -> Boolean.TRUE.equals(ba.raiseEvent(p, ev + "_menuitemclick", item.getItemId())));
        p.setOnDismissListener(m -> ba.raiseEvent(p, ev + "_dismiss"));
        setObject(p);
    }

    public void Show() {
        getObject().show();
    }
}
