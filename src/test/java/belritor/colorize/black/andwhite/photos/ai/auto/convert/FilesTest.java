/*
 * Drives the Files tab of the main screen against real JPEG files placed in the Colorized-Photos
 * folder on external storage. Each test starts the app with storage granted, writes photos with
 * chosen modification times, and switches tab by clicking a child of the navigation bar. Rows and
 * their popup menus are then reached through the list's item views. Popup choices are fired
 * through the menu's click listener taken from the Robolectric shadow. Started activities are read
 * back from the shadow application in the order they were launched.
 */
package belritor.colorize.black.andwhite.photos.ai.auto.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import anywheresoftware.b4a.keywords.DateTime;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowPopupMenu;

public class FilesTest extends AppRun {
    /**
     * The folder the app lists; photo() writes straight into it, relying on start(true) having
     * created it, as grantedStorageMakesTheFolderWithNoDialog checks.
     */
    private final File folder = new File(Environment.getExternalStorageDirectory(), "Colorized-Photos");

    private void photo(String name, long modified) throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Set only once the stream is closed, so no later write moves the time the list sorts by.
        new File(folder, name).setLastModified(modified);
    }

    private void tab(int index) {
        // Child 0 is the Colorize tab showing pnl_download and child 1 the Files tab showing
        // pnl_album, as filesTabListsNewestFirst checks.
        click(((ViewGroup) app._navigation1.getObject()).getChildAt(index));
    }

    private View row(int index) {
        return app._xclv._items.getChildAt(index);
    }

    private PopupMenu menuOf(int index) {
        // The fourth view inside a row's first child is its menu button; clicking it leaves the
        // newest popup with Robolectric.
        click(((ViewGroup) ((ViewGroup) row(index)).getChildAt(0)).getChildAt(3));
        return ShadowPopupMenu.getLatestPopupMenu();
    }

    private static void choose(PopupMenu popup, int id) {
        // Fires the item through the listener the app set, instead of a tap on the popup; settle
        // then lets the work the choice posts finish.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(id));
        settle();
    }

    private Intent started(String action, String name) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(action, intent.getAction());
        assertEquals("image/*", intent.getType());
        // FLAG_GRANT_READ_URI_PERMISSION has the value 1, so the masked flags equal 1 only when
        // the read grant is set.
        assertEquals(1, intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The photo is copied under files/shared before it is handed out, and that copy is what
        // the content URI points at.
        assertTrue(new File(app.getFilesDir(), "shared/" + name).exists());
        return intent;
    }

    @Test
    public void filesTabListsNewestFirst() throws Exception {
        start(true);
        photo("old.jpg", 1_600_000_000_000L);
        photo("new.jpg", 1_700_000_000_000L);
        tab(1);
        assertTrue(app._pnl_album.getVisible());
        assertFalse(app._pnl_download.getVisible());
        List<String> rows = texts((View) app._xclv._asview().getObject());
        // A row shows the time, then the date, of the file's last-modified stamp, joined by " - ".
        String when = DateTime.Time(1_700_000_000_000L) + " - " + DateTime.Date(1_700_000_000_000L);
        // Each row gives three texts: its name, its stamp and the Menu button label. So the first
        // four are all of new.jpg's row and then old.jpg's name, which proves the list runs newest
        // first.
        assertEquals(List.of("new.jpg", when, "Menu", "old.jpg"), rows.subList(0, 4));
        assertNotNull(app._dl_img_thumb.getObject().getDrawable());
        tab(0);
        assertTrue(app._pnl_download.getVisible());
        assertFalse(app._pnl_album.getVisible());
    }

    @Test
    public void emptyFolderGivesAnEmptyList() {
        start(true);
        tab(1);
        assertEquals(0, app._xclv._getsize());
    }

    @Test
    public void fileActionsOpenShareAndDelete() throws Exception {
        start(true);
        photo("a.jpg", 1_700_000_000_000L);
        tab(1);
        click(row(0));
        Uri uri = started(Intent.ACTION_VIEW, "a.jpg").getData();
        // A content URI of the app's provider with the shared path, not a file URI.
        assertEquals("content://" + app.getPackageName() + ".provider/shared/a.jpg", uri.toString());
        PopupMenu popup = menuOf(0);
        Menu items = popup.getMenu();
        // Titles only need to end with the word, leaving room for an icon prefix; ids 3, 4 and 5
        // are Open, Share and Delete.
        assertTrue(items.findItem(3).getTitle().toString().endsWith("Open"));
        assertTrue(items.findItem(4).getTitle().toString().endsWith("Share"));
        assertTrue(items.findItem(5).getTitle().toString().endsWith("Delete"));
        choose(popup, 3);
        assertEquals(uri, started(Intent.ACTION_VIEW, "a.jpg").getData());
        choose(menuOf(0), 4);
        assertEquals(uri, started(Intent.ACTION_SEND, "a.jpg").getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
        choose(menuOf(0), 5);
        assertEquals("Do you want to delete?", shadowOf(dialog()).getMessage().toString());
        assertEquals("Delete?", String.valueOf(shadowOf(dialog()).getTitle()));
        // The negative answer keeps the file; only the positive answer below deletes it and
        // empties the list.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(new File(folder, "a.jpg").exists());
        choose(menuOf(0), 5);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(new File(folder, "a.jpg").exists());
        assertEquals(0, app._xclv._getsize());
    }

    @Test
    public void noAppToOpenShowsTheMessage() throws Exception {
        start(true);
        photo("a.jpg", 1_700_000_000_000L);
        tab(1);
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
        // no activity resolves, and the app answers that with the message checked below.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).checkActivities(true);
        // Registered before the click, since the message appears while the click is being handled.
        willAnswer("Sorry! No app to open file", DialogInterface.BUTTON_POSITIVE);
        click(row(0));
        until(() -> !dialog().isShowing());
        assertEquals("Sorry! No app to open file", shadowOf(dialog()).getMessage().toString());
    }
}
