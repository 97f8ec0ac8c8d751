// Stand-in for the B4A runtime's Common: the language's keywords and core functions.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Random;

public class Common {
    public static float Density = 1;
    public static final String CRLF = "\n";
    public static final Object Null = null;
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Colors Colors = null;
    public static final DialogResponse DialogResponse = null;
    public static final anywheresoftware.b4a.objects.streams.File File = null;
    public static final Regex Regex = null;
    public static final B4AApplication Application = null;
    public static final TypefaceWrapper Typeface = null;
    private static final Random random = new Random();
    private static ProgressDialog progressDialog;

    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }

    public static void ProgressDialogShow(BA ba, CharSequence text) {
        ProgressDialogHide();
        progressDialog = ProgressDialog.show(ba.uiContext(), "", text, true, false);
    }

    public static void ProgressDialogHide() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /** The next event of that name on that BA (from that sender, when one is given) resumes rsub. */
    public static void WaitFor(String event, BA ba, BA.ResumableSub rsub, Object sender) {
        ba.addWait(event, sender, rsub);
    }

    /** Resumes rsub on the main thread after ms, once the activity is not paused. */
    public static void Sleep(BA ba, BA.ResumableSub rsub, int ms) {
        BA.handler.postDelayed(() -> ba.runWhenResumed(() -> ba.resume(rsub, null)), ms);
    }

    /**
     * Empty body: nothing resumes the caller, so a Wait For on this sub's Complete never returns,
     * unlike B4A, where this call raises Complete with value to the waiting caller.
     */
    public static void ReturnFromResumableSub(BA.ResumableSub rsub, Object value) {
    }

    public static void StartActivity(BA ba, Object target) throws ClassNotFoundException {
        Context context = ba.uiContext();
        Intent intent;
        if (target instanceof Intent) {
            intent = (Intent) target;
        } else {
            intent = new Intent(context, target instanceof Class ? (Class<?>) target
                    : Class.forName(ba.className.substring(0, ba.className.lastIndexOf('.') + 1) + target));
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void CallSubDelayed2(BA ba, Object component, String sub, Object arg) {
        Class<?> module = component instanceof Class ? (Class<?>) component : component.getClass();
        BA.handler.post(() -> {
            BA target = BA.moduleBA(module);
            (target == null ? ServiceHelper.start(ba, module) : target).raiseEvent(null, sub, arg);
        });
    }

    private static AlertDialog.Builder dialog(CharSequence message, CharSequence title, BA ba) {
        return new AlertDialog.Builder(ba.uiContext()).setMessage(message).setTitle(title);
    }

    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        Msgbox.showModal(dialog(message, title, ba), "OK", "", "");
    }

    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
        AlertDialog.Builder builder = dialog(message, title, ba);
        if (icon != null) {
            builder.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
        }
        return Msgbox.showModal(builder, positive, cancel, negative);
    }

    /** Shows the dialog and raises msgbox_result(Integer) on the BA, with the dialog as sender. */
    public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative,
                                      CanvasWrapper.BitmapWrapper icon, BA ba, boolean cancelable) {
        AlertDialog.Builder builder = dialog(message, title, ba).setCancelable(cancelable);
        if (icon != null && icon.getObjectOrNull() != null) {
            builder.setIcon(new BitmapDrawable(ba.context.getResources(), icon.getObject()));
        }
        AlertDialog[] shown = new AlertDialog[1];
        Msgbox.buttons(builder, positive, cancel, negative, (d, which) -> ba.raiseEvent(shown[0], "msgbox_result", which));
        builder.setOnCancelListener(d -> ba.raiseEvent(shown[0], "msgbox_result", anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL));
        shown[0] = builder.show();
        return shown[0];
    }

    /**
     * id and color are ignored and only the message text is logged, whereas B4A uses color to tint
     * the entry in its IDE log.
     */
    public static void LogImpl(String id, String message, int color) {
        BA.LogInfo(message);
    }

    public static void ToastMessageShow(CharSequence text, boolean longDuration) {
        Toast.makeText(BA.applicationContext, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    public static int DipToCurrent(int dip) {
        return Math.round(dip * Density);
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return Math.round(percent / 100 * ba.vg.getWidth());
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String file) throws java.io.IOException {
        CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
        bitmap.Initialize(dir, file);
        return bitmap;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String file, int width, int height) throws java.io.IOException {
        CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
        bitmap.InitializeSample(dir, file, width, height);
        return bitmap;
    }

    public static Object Sender(BA ba) {
        return ba.getSender();
    }

    public static Object LastException(BA ba) {
        return ba.getLastException();
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        DisplayMetrics metrics = ba.context.getResources().getDisplayMetrics();
        LayoutValues values = new LayoutValues();
        values.Width = metrics.widthPixels;
        values.Height = metrics.heightPixels;
        values.Scale = metrics.density;
        return values;
    }

    /** From min up to but not including max. */
    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    /** Grouped, with at least minInt integer digits and at most maxFrac fraction digits: 1500/1e3 gives "1.5". */
    public static String NumberFormat(double number, int minInt, int maxFrac) {
        DecimalFormat format = new DecimalFormat("#,##0.#", DecimalFormatSymbols.getInstance(BA.cul));
        format.setMinimumIntegerDigits(Math.max(1, minInt));
        format.setMaximumFractionDigits(maxFrac);
        return format.format(number);
    }
}
