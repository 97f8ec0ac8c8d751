// Stand-in for the B4A runtime: modal message boxes, shown with a nested message loop until answered.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

public class Msgbox {
    public static boolean isDismissing;
    private static AlertDialog current;

    /** Shows the dialog and returns the DialogInterface.BUTTON_* value of the answer. */
    public static int showModal(AlertDialog.Builder builder, String positive, String cancel, String negative) {
        int[] answer = {DialogInterface.BUTTON_NEUTRAL, 0};
        DialogInterface.OnClickListener listener = (d, which) -> {
            answer[0] = which;
            answer[1] = 1;
        };
        buttons(builder, positive, cancel, negative, listener);
        AlertDialog dialog = builder.setCancelable(false).create();
        dialog.setOnDismissListener(d -> answer[1] = 1);
        AlertDialog outer = current;
        current = dialog;
        dialog.show();
        try {
            // The main thread's own loop, run here until the answer: MessageQueue.next() is not public.
            MessageQueue queue = Looper.myQueue();
            Method next = MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
            while (answer[1] == 0) {
                Message message = (Message) next.invoke(queue);
                message.getTarget().dispatchMessage(message);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            current = outer;
        }
        return answer[0];
    }

    /** B4A's three answers: positive, cancel (the neutral button) and negative; "" leaves a button out. */
    public static void buttons(AlertDialog.Builder builder, String positive, String cancel, String negative,
                               DialogInterface.OnClickListener listener) {
        if (!positive.isEmpty()) {
            builder.setPositiveButton(positive, listener);
        }
        if (!cancel.isEmpty()) {
            builder.setNeutralButton(cancel, listener);
        }
        if (!negative.isEmpty()) {
            builder.setNegativeButton(negative, listener);
        }
    }

    public static void dismiss(boolean force) {
        if (current != null) {
            isDismissing = true;
            current.dismiss();
        }
    }
}
