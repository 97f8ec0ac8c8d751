// Stand-in for the B4A PromptDialog library: an AlertDialog with title, text and buttons.
package smm.smmpromptdialogwrapper;

import android.app.AlertDialog;
import anywheresoftware.b4a.BA;

public class promptdialogwrapper {
    private BA ba;
    private String eventName, title, text;
    private int type;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    public int getDIALOG_TYPE_INFO() {
        return 1;
    }

    public void setDialogType(int t) {
        type = t;
    }

    public void setTitle(String s) {
        title = s;
    }

    public void setAnimationEnable(boolean b) {
    }

    public void setContentText(String s) {
        text = s;
    }

    /** "" means no such button; the positive one raises _promptclick. */
    public void Show(String positive, String negative) {
        AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setTitle(title).setMessage(text);
        if (type == 1) b.setIcon(android.R.drawable.ic_dialog_info);
        if (!positive.isEmpty()) b.setPositiveButton(positive, (d, w) -> ba.raiseEvent(this, eventName + "_promptclick"));
        if (!negative.isEmpty()) b.setNegativeButton(negative, null);
        b.show();
    }
}
