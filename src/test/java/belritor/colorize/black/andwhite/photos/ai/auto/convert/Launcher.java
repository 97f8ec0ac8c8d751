/*
 * Waits on a background thread until main has finished its layout. It then moves the capture onto
 * the main looper through BA.handler, since views may only be drawn there. The shared one-element
 * boolean array is the only signal back: it turns true inside the posted task, and until() keeps
 * the test from ending before that happens. Boolean.getBoolean reads the system property granted,
 * so the run starts with storage refused unless that property is set to true.
 */
package belritor.colorize.black.andwhite.photos.ai.auto.convert;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import anywheresoftware.b4a.BA;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: launches main as the host would and, once it has settled (3 s after its layout, or while a modal
 * message box waits), writes target/screen.png with any dialog on top and prints the visible texts.
 */
public class Launcher extends AppRun {
    @Test
    public void launch() throws Exception {
        boolean[] done = {false};
        new Thread(() -> {
            try {
                // Polled every 100 ms; an initialized navigation wrapper is taken as the sign that
                // the layout is in place.
                while (main.mostCurrent == null || main.mostCurrent._navigation1 == null || !main.mostCurrent._navigation1.IsInitialized()) {
                    Thread.sleep(100);
                }
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                return;
            }
            BA.handler.post(() -> {
                shoot();
                done[0] = true;
            });
        }).start();
        start(Boolean.getBoolean("granted"));
        until(() -> done[0]);
    }

    private static void shoot() {
        View screen = main.mostCurrent.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        screen.draw(canvas);
        System.out.println("Screen: " + texts(screen));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            // Centres the dialog's window over the screen, then dims everything beneath it before
            // drawing the dialog on top.
            canvas.translate((shot.getWidth() - window.getWidth()) / 2f, (shot.getHeight() - window.getHeight()) / 2f);
            canvas.drawColor(0x66000000);
            window.draw(canvas);
            System.out.println("Dialog: " + texts(window));
            dialog.dismiss();
        }
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
