// Stand-in for the B4A AlertDialogBuilder library: android.app.AlertDialog.Builder raising B4A events.
package de.donmanfred;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AlertDialogBuilder extends AbsObjectWrapper<AlertDialog.Builder> {
    private BA ba;
    private String eventName;
    // which is a DialogInterface.BUTTON_* value
    private final DialogInterface.OnClickListener click = (d, which) ->
            ba.raiseEvent(d, eventName + "_onclick", System.identityHashCode(d), which);

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        setObject(new AlertDialog.Builder(ba.context).setOnCancelListener(d -> ba.raiseEvent(d, this.eventName + "_oncancel")));
    }

    public AlertDialogBuilder setCancelable(boolean b) {
        getObject().setCancelable(b);
        return this;
    }

    public AlertDialogBuilder setNegativeButton(CharSequence text) {
        getObject().setNegativeButton(text, click);
        return this;
    }

    public AlertDialogBuilder setPositiveButton(CharSequence text) {
        getObject().setPositiveButton(text, click);
        return this;
    }

    public AlertDialogBuilder setNeutralButton(CharSequence text) {
        getObject().setNeutralButton(text, click);
        return this;
    }

    public AlertDialogBuilder setIcon2(Drawable icon) {
        getObject().setIcon(icon);
        return this;
    }

    public AlertDialogBuilder setTitle(CharSequence title) {
        getObject().setTitle(title);
        return this;
    }

    public AlertDialogBuilder setMessage(CharSequence message) {
        getObject().setMessage(message);
        return this;
    }

    public void show() {
        getObject().show();
    }
}
