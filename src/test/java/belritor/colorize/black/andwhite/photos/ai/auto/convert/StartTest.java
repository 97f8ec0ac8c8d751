/*
 * Starts the app with storage refused and checks the first screen: the title and the visible
 * texts. It also checks the layout relations among the banner, download button, list and preview.
 * The storage prompt must be left open on top.
 */
package belritor.colorize.black.andwhite.photos.ai.auto.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends AppRun {
    @Test
    public void startShowsTheConverterAndAsksForStorage() {
        start(false);
        assertTrue(starter._provider._sharedfolder.endsWith("shared"));
        assertEquals("B&W Photo Colorizer", app._lbl_titleapp.getText());
        int bannerBottom = app._pnl_bannerads.getTop() + app._pnl_bannerads.getHeight();
        assertTrue(app._btn_downloadmain.getTop() > bannerBottom);
        assertEquals(app._activity.getWidth(), app._xclv._asview().getWidth());
        // The preview's height is its width less 2 px.
        assertEquals(app._imgpreview.getWidth() - 2, app._imgpreview.getHeight());
        // The preview is centred in its panel: twice its left margin plus its width equals the
        // panel width, within 1 px.
        assertEquals(app._pnl_currentdown.getWidth(), 2 * app._imgpreview.getLeft() + app._imgpreview.getWidth(), 1);
        java.util.List<String> shown = texts(app.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(java.util.List.of("Colorize", "Files", "Select a B&W photo", "Ad")));
        assertTrue(app._lblhelp.getVisible());
        assertFalse(app._numberprogressbar1.getVisible());
        assertFalse(app._loadingindicatorview1.getVisible());
        assertEquals(1, app._pnl_bannerads.getObject().getChildCount());
        assertEquals("Please allow permission to save file", shadowOf(dialog()).getTitle().toString());
    }

    /**
     * A local overload, so shadowOf(dialog()) gives a ShadowAlertDialog without a static import of
     * Shadows.
     */
    private static org.robolectric.shadows.ShadowAlertDialog shadowOf(android.app.AlertDialog d) {
        return org.robolectric.Shadows.shadowOf(d);
    }
}
