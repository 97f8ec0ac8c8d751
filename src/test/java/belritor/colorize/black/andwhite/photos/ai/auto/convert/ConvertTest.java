/*
 * Tests the convert screen from end to end, with the storage permission granted in each test. pick
 * drives main's pick button through selectimage_intent and returns a picker result to it. The
 * tests check the cached copy and its preview, a cancelled pick, a full conversion against the
 * local server that saves a colorized JPEG in the Colorized-Photos folder, a failed upload with
 * its error dialog, and the confirm-then-reset flow of a new conversion.
 */
package belritor.colorize.black.andwhite.photos.ai.auto.convert;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

public class ConvertTest extends AppRun {
    /**
     * Saved results are expected here, in external storage.
     */
    private final File folder = new File(Environment.getExternalStorageDirectory(), "Colorized-Photos");

    /** A grey 64x32 PNG, as a scanned B&W photo. */
    private static File photo() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 32; y++) {
                // Red, green and blue are equal, so every pixel is grey; brightness rises from 0
                // at x = 0 to 252 at x = 63.
                bitmap.setPixel(x, y, Color.rgb(x * 4, x * 4, x * 4));
            }
        }
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Taps the pick button and answers the system picker with the photo, or cancels it. */
    private void pick(File photo) {
        click(app._btn_downloadmain.getObject());
        // The intent main started for the pick button is taken from the shadow and launched by
        // hand below.
        Intent started = shadowOf(app).getNextStartedActivity();
        // main is paused and stopped as if the picker covered it, and is restarted after the
        // result.
        controller.pause().stop();
        selectimage_intent picker = Robolectric.buildActivity(selectimage_intent.class, started).setup().get();
        // Waits until activity_create, which runs after the first layout, has asked for a
        // GET_CONTENT result.
        until(() -> shadowOf(picker).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult request = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        assertEquals("image/*", request.intent.getType());
        // With no photo the picker is answered with RESULT_CANCELED and no data; otherwise it
        // returns the photo's file URI with RESULT_OK.
        shadowOf(picker).receiveResult(request.intent, photo == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                photo == null ? null : new Intent().setData(Uri.fromFile(photo)));
        // picked finishes the activity whatever the result.
        assertTrue(picker.isFinishing());
        controller.restart().resume();
        settle();
    }

    @Test
    public void pickedPhotoIsCachedAndPreviewed() throws Exception {
        start(true);
        File photo = photo();
        pick(photo);
        // The last segment of a file URI keeps the temp file's .png, so the extension is taken
        // from it.
        assertTrue(main._tenfileanhcat.endsWith(".png"));
        File cached = new File(app.getCacheDir(), main._tenfileanhcat);
        // The cached copy must match the picked file byte for byte.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), Files.readAllBytes(cached.toPath()));
        assertTrue(app._btn_convert.getVisible() && app._btn_newconvert.getVisible() && app._imgpreview.getVisible());
        assertFalse(app._btn_downloadmain.getVisible() || app._lblhelp.getVisible());
        Bitmap preview = ((BitmapDrawable) app._imgpreview.getObject().getBackground()).getBitmap();
        int size = app._imgpreview.getWidth();
        // The preview bitmap is transparent near its top but drawn in its middle, which is where
        // the wide 64x32 photo appears.
        assertEquals(0, Color.alpha(preview.getPixel(size / 2, 2)));
        assertNotEquals(0, Color.alpha(preview.getPixel(size / 2, app._imgpreview.getHeight() / 2)));
    }

    @Test
    public void cancelledPickerChangesNothing() {
        start(true);
        pick(null);
        assertEquals("", main._tenfileanhcat);
        assertTrue(app._btn_downloadmain.getVisible());
        assertFalse(app._btn_convert.getVisible());
    }

    @Test
    public void convertSavesTheColorizedPhotoAndShowsIt() throws Exception {
        start(true);
        pick(photo());
        // The saved name must start with the cached name minus its extension.
        String base = main._tenfileanhcat.substring(0, main._tenfileanhcat.lastIndexOf('.'));
        List<String> status = new ArrayList<>();
        // Each status text is recorded in order, since later texts replace earlier ones on the
        // label.
        app._lbl_status_convert.getObject().addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) {
            }

            public void onTextChanged(CharSequence s, int a, int b, int c) {
                status.add(s.toString());
            }

            public void afterTextChanged(Editable e) {
            }
        });
        click(app._btn_convert.getObject());
        // The first status appears as soon as the convert button is tapped.
        assertEquals("Colorizing B&W Photos.....", status.get(0));
        assertFalse(app._btn_convert.getVisible() || app._btn_newconvert.getVisible());
        // Waits for the conversion to write its one file, then lets the remaining UI work run.
        until(() -> folder.list().length == 1);
        settle();
        String saved = folder.list()[0];
        // For a cached "img123.png" the base is "img123", so "img1237.jpg" or "img1234567.jpg"
        // pass: one to four digits, then .jpg.
        assertTrue(saved, saved.matches(base + "\\d{1,4}\\.jpg"));
        java.awt.image.BufferedImage colorized = javax.imageio.ImageIO.read(new File(folder, saved));
        int rgb = colorized.getRGB(32, 16);
        // The source is grey, so its red and blue are equal everywhere; a different red (bits
        // 16-23) and blue (bits 0-7) at the centre shows that colour was added.
        assertNotEquals(rgb & 0xFF, (rgb >> 16) & 0xFF);
        // A status starting with "Reading 100%-" shows that upload progress reached the full body
        // length.
        assertTrue(status.toString(), status.stream().anyMatch(s -> s.startsWith("Reading 100%-")));
        assertTrue(status.contains("Converting...Please wait..."));
        assertTrue(ShadowToast.showedToast("Successfull converting!"));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(new File(folder, saved).getPath()));
        assertTrue(app._btn_downloadmain.getVisible());
        assertTrue(app._pnl_album.getVisible());
        // The album list holds exactly the one new photo.
        assertEquals(1, app._xclv._getsize());
        // After a success the latest dialog shown is titled Rate app.
        assertEquals("Rate app", String.valueOf(shadowOf(dialog()).getTitle()));
    }

    @Test
    public void failedUploadShowsTheErrorAndResets() throws Exception {
        start(true);
        pick(photo());
        // Stopping the server makes the upload fail with a connection error.
        server.stop(0);
        // Set up before the click, because the Error box holds the main thread until it is
        // answered.
        willAnswer("Error", DialogInterface.BUTTON_POSITIVE);
        click(app._btn_convert.getObject());
        // main shows the pick button again once the error is handled.
        until(() -> app._btn_downloadmain.getVisible());
        assertEquals("Sorry has an error when upload. Please connect to Internet and try again!",
                shadowOf(dialog()).getMessage().toString());
        assertEquals(0, folder.list().length);
        assertFalse(app._btn_convert.getVisible());
    }

    @Test
    public void newConversionAsksThenResets() throws Exception {
        start(true);
        pick(photo());
        TextView convert = (TextView) app._btn_convert.getObject();
        String label = convert.getText().toString();
        click(app._btn_newconvert.getObject());
        assertEquals("New converter", String.valueOf(shadowOf(dialog()).getTitle()));
        // The dialog cannot be dismissed without choosing a button.
        assertFalse(shadowOf(dialog()).isCancelable());
        // NEUTRAL keeps the current photo; the POSITIVE answer below resets the screen.
        answer(DialogInterface.BUTTON_NEUTRAL);
        assertTrue(app._btn_convert.getVisible());
        click(app._btn_newconvert.getObject());
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(app._btn_downloadmain.getVisible() && app._lblhelp.getVisible());
        assertFalse(app._imgpreview.getVisible() || app._btn_convert.getVisible() || app._btn_newconvert.getVisible());
        assertFalse(app._numberprogressbar1.getVisible() || app._loadingindicatorview1.getVisible());
        assertEquals("", app._lbl_status_convert.getText());
        // After the reset the convert button has its FontAwesome typeface and its original label
        // back.
        assertEquals(List.of(TypefaceWrapper.getFONTAWESOME(), label), List.of(convert.getTypeface(), convert.getText().toString()));
    }
}
