// Stand-in for the B4A runtime: modal message boxes, shown with a nested message loop until answered.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

public class Msgbox {
    public static boolean isDismissing;
    private static AlertDialog current;

    private static class Closed extends RuntimeException {
    }

    /** Shows the dialog and returns the DialogInterface.BUTTON_* value of the answer. */
    public static int showModal(AlertDialog.Builder builder, String positive, String cancel, String negative) {
        int[] answer = {DialogInterface.BUTTON_NEUTRAL};
        DialogInterface.OnClickListener listener = (d, which) -> answer[0] = which;
        if (!positive.isEmpty()) {
            builder.setPositiveButton(positive, listener);
        }
        if (!cancel.isEmpty()) {
            builder.setNeutralButton(cancel, listener);
        }
        if (!negative.isEmpty()) {
            builder.setNegativeButton(negative, listener);
        }
        AlertDialog dialog = builder.setCancelable(false).create();
        dialog.setOnDismissListener(d -> BA.handler.post(() -> {
            throw new Closed();
        }));
        AlertDialog outer = current;
        current = dialog;
        dialog.show();
        try {
            Looper.loop();
        } catch (Closed e) {
            // the dialog was answered
        } finally {
            current = outer;
        }
        return answer[0];
    }

    public static void dismiss(boolean force) {
        if (current != null) {
            isDismissing = true;
            current.dismiss();
        }
    }
}
