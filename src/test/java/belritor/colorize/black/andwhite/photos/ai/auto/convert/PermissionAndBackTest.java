/*
 * Tests the storage permission prompts and the press-back-twice exit. start(false) puts up the
 * app's own explanation dialog, and its OK leads to a system request. systemAnswers plays that
 * request out: it checks what was asked, optionally grants it in the shadow application, and calls
 * onRequestPermissionsResult by hand. Whether the prompt returns after a refusal depends on
 * shouldShowRequestPermissionRationale, which each test sets or leaves alone. The Colorized-Photos
 * folder is made only once storage is granted.
 */
package belritor.colorize.black.andwhite.photos.ai.auto.convert;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.KeyEvent;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

public class PermissionAndBackTest extends AppRun {
    private final File folder = new File(Environment.getExternalStorageDirectory(), "Colorized-Photos");

    private void systemAnswers(boolean granted) {
        // The request must be for STORAGE alone.
        assertArrayEquals(new String[]{STORAGE}, shadowOf(app).getLastRequestedPermission().requestedPermissions);
        if (granted) {
            // Granted in the shadow application too, so the app's later permission checks see it;
            // the result array alone does not change them.
            shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        }
        // Request code 1; 0 and -1 are PERMISSION_GRANTED and PERMISSION_DENIED.
        app.onRequestPermissionsResult(1, new String[]{STORAGE}, new int[]{granted ? 0 : -1});
        settle();
    }

    @Test
    public void storagePermissionIsAskedUntilGranted() {
        start(false);
        AlertDialog first = dialog();
        assertEquals("Please allow permission to save file", shadowOf(first).getTitle().toString());
        assertTrue(shadowOf(first).getMessage().toString().startsWith("Because app need to save"));
        assertFalse(shadowOf(first).isCancelable());
        assertNotNull(((android.widget.ImageView) first.findViewById(android.R.id.icon)).getDrawable());
        assertEquals(DialogInterface.BUTTON_POSITIVE, buttonsShown(first));
        answer(DialogInterface.BUTTON_POSITIVE);
        // With the rationale flag on, a refusal brings a new explanation dialog instead of ending
        // quietly.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        systemAnswers(false);
        assertNotSame(first, dialog());
        assertTrue(dialog().isShowing());
        assertFalse(folder.exists());
        answer(DialogInterface.BUTTON_POSITIVE);
        systemAnswers(true);
        assertTrue(folder.isDirectory());
    }

    @Test
    public void aRefusalWithNoMoreSystemRequestShowsNoMoreDialogs() {
        start(false);
        AlertDialog first = dialog();
        answer(DialogInterface.BUTTON_POSITIVE);
        systemAnswers(false);
        // The rationale is left at its default of false: the first dialog stays the latest one and
        // is closed, and nothing new is shown.
        assertSame(first, dialog());
        assertFalse(first.isShowing());
        assertFalse(folder.exists());
    }

    private static int buttonsShown(AlertDialog d) {
        assertEquals("OK", d.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertFalse(d.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
        assertFalse(d.getButton(DialogInterface.BUTTON_NEUTRAL).isShown());
        // Returned so that the caller's assertEquals reads as the check that only OK is offered.
        return DialogInterface.BUTTON_POSITIVE;
    }

    @Test
    public void grantedStorageMakesTheFolderWithNoDialog() {
        start(true);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(folder.isDirectory());
    }

    @Test
    public void backTwiceWithinTheWindowExits() {
        start(true);
        // Waits out the startup toast (with no data file the fetch ends in one), so it cannot be
        // mistaken for the back toast.
        until(() -> ShadowToast.shownToastCount() > 0);
        ShadowToast.reset();
        back();
        assertEquals("Press Back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(app.isFinishing());
        // Three seconds later the first press no longer counts, so the next press only shows the
        // toast again; the third press, right after it, exits.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        ShadowToast.reset();
        back();
        assertEquals("Press Back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(app.isFinishing());
        back();
        assertTrue(app.isFinishing());
    }

    private void back() {
        app.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        settle();
    }
}
