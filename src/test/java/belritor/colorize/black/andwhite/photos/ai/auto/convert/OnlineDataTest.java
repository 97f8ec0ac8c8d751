package belritor.colorize.black.andwhite.photos.ai.auto.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class OnlineDataTest extends AppRun {
    private void online(String... lines) throws Exception {
        // Lines are joined by "\n" with no trailing newline; without this call no file exists,
        // which failedDownloadShowsTheToast relies on.
        Files.writeString(new File(data, "DATA_FILE_ID").toPath(), String.join("\n", lines));
    }

    private void startAndFetch() {
        start(true);
        until(() -> !main._link_dev_app.isEmpty() || ShadowToast.shownToastCount() > 0);
        settle();
    }

    private void opened(String uri) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(uri, intent.getDataString());
        // Opening the store or the promoted app also finishes main.
        assertTrue(app.isFinishing());
    }

    @Test
    public void dataFileSetsTheOtherAppsLink() throws Exception {
        online("https://apps.example/dev", "0", "market://details?id=new", "New version", "0", "Try it", "market://details?id=other");
        startAndFetch();
        assertEquals("https://apps.example/dev", main._link_dev_app);
        assertNull(dialog());
        assertFalse(app.isFinishing());
    }

    @Test
    public void updateFlagShowsTheNoticeThenOpensTheStore() throws Exception {
        online("https://apps.example/dev", "1", "market://details?id=new", "Please update", "0", "", "");
        willAnswer("Update new version", DialogInterface.BUTTON_POSITIVE);
        startAndFetch();
        assertEquals("Please update", shadowOf(dialog()).getMessage().toString());
        opened("market://details?id=new");
    }

    @Test
    public void promotionOpensTheAppOnOkOnly() throws Exception {
        online("https://apps.example/dev", "0", "", "", "1", "Try this app", "market://details?id=other");
        willAnswer("New Interesred Apps", DialogInterface.BUTTON_POSITIVE);
        startAndFetch();
        assertEquals("Try this app", shadowOf(dialog()).getMessage().toString());
        opened("market://details?id=other");
    }

    @Test
    public void promotionCancelKeepsMainOpen() throws Exception {
        online("https://apps.example/dev", "0", "", "", "1", "Try this app", "market://details?id=other");
        willAnswer("New Interesred Apps", DialogInterface.BUTTON_NEUTRAL);
        startAndFetch();
        // The neutral button cancels the promotion: nothing is started and main stays open.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(app.isFinishing());
    }

    @Test
    public void shortFileEndsQuietly() throws Exception {
        // Only two lines: the link is read, and the missing update and promotion fields bring
        // neither a dialog nor a toast.
        online("https://apps.example/dev", "0");
        startAndFetch();
        assertNull(dialog());
        assertEquals(0, ShadowToast.shownToastCount());
        // Other buttons still work after the fetch ends early.
        click(app._btn_newconvert.getObject());
        assertEquals("New converter", String.valueOf(shadowOf(dialog()).getTitle()));
    }

    @Test
    public void failedDownloadShowsTheToast() {
        startAndFetch();
        assertEquals("An error occurred, please try again", ShadowToast.getTextOfLatestToast());
    }
}
