/*
 * Calls main's helper subs directly and checks their output for fixed inputs. These cover size
 * text, file-name parts, upload progress, fitting a bitmap into the preview, the convert button's
 * share-label case and banner height per screen height. Each test starts the app first, since
 * several of these subs write into the running activity's views.
 */
package belritor.colorize.black.andwhite.photos.ai.auto.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The rules and branches that the jobs rest on. */
public class RulesTest extends AppRun {
    @Test
    public void sizesAndFileNames() throws Exception {
        start(true);
        // Units step by 1000, so 1500 is 1.5KB and 2500000 is 2.5MB, and a whole result such as
        // 3GB drops its decimals; the second argument goes in front.
        assertEquals("999Bytes", main._returnformatted(999, ""));
        assertEquals("/1.5KB", main._returnformatted(1500, "/"));
        assertEquals("2.5MB", main._returnformatted(2_500_000, ""));
        assertEquals("3GB", main._returnformatted(3_000_000_000L, ""));
        assertEquals("photo", main._getbasename("dir/photo.png"));
        assertEquals("png", main._getfileext("a.b.png"));
        // A name without a dot comes back whole as its own extension.
        assertEquals("noext", main._getfileext("noext"));
    }

    @Test
    public void progressBelowAHundredKeepsTheBar() throws Exception {
        start(true);
        main._upfileimage_progress(51200, 204800);
        // 51200 of 204800 is 25%; sizes here are divided by 1024, giving 50KB and 200KB.
        assertEquals("Reading 25%-50KB / 200KB", app._lbl_status_convert.getText());
        assertEquals(25, app._numberprogressbar1.getProgress());
        assertTrue(app._numberprogressbar1.getVisible());
        // Below 100% the number bar stays on and the loading spinner stays hidden.
        assertFalse(app._loadingindicatorview1.getVisible());
    }

    @Test
    public void tallPhotoIsFittedWithSideBands() throws Exception {
        start(true);
        Bitmap tall = Bitmap.createBitmap(20, 80, Bitmap.Config.ARGB_8888);
        tall.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "tall.png"))) {
            tall.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        main._fitcenterbitmap(app._imgpreview, app.getCacheDir().getPath(), "tall.png");
        Bitmap preview = ((BitmapDrawable) app._imgpreview.getObject().getBackground()).getBitmap();
        int middle = app._imgpreview.getHeight() / 2;
        // Scaled to the preview's height, the 20×80 image is a quarter as wide, leaving
        // transparent bands at both sides. x = 2 falls in the left band, while the centre falls on
        // the image.
        assertEquals(0, Color.alpha(preview.getPixel(2, middle)));
        assertNotEquals(0, Color.alpha(preview.getPixel(app._imgpreview.getWidth() / 2, middle)));
    }

    @Test
    public void convertOnTheShareLabelDoesNotUpload() throws Exception {
        start(true);
        // The button is set to the share label, icon character included, before it is clicked.
        app._btn_convert.setText((char) 0xf1e0 + "Share photo");
        click(app._btn_convert.getObject());
        assertEquals("", app._lbl_status_convert.getText());
        // The status stays empty and upload_multipart's processBA stays null, so the click was not
        // taken as a conversion.
        assertNull(upload_multipart.processBA);
    }

    @Test
    public void bannerHeightFollowsTheScreenHeight() throws Exception {
        start(true);
        for (String[] screen : new String[][]{{"h800dp", "90"}, {"h600dp", "50"}, {"h400dp", "32"}}) {
            // Width is fixed at 360dp; heights of 800, 600 and 400dp give 90, 50 and 32.
            RuntimeEnvironment.setQualifiers("w360dp-" + screen[0]);
            assertEquals(Integer.parseInt(screen[1]), main._travechieucaoadmob());
        }
    }
}
