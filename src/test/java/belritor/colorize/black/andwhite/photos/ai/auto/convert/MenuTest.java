/*
 * Exercises the options popup behind cmdmenu, the ad banners and prompts, and main's Java helper
 * methods. menu() opens the popup, checks that the chosen item's title carries a FontAwesome
 * typeface span, and fires the item through its listener. Results are read as started intents,
 * toasts and dialogs. menuItemsDoTheirJobs walks through the items in one run, so each step reads
 * the next intent from the shadow queue that the steps before it filled. The data file written
 * first supplies the other-apps link that item 7 opens.
 */
package belritor.colorize.black.andwhite.photos.ai.auto.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.PopupMenu;

import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4j.object.JavaObject;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

public class MenuTest extends AppRun {
    private static final String LABEL = "B&W Photo Colorizer";

    private void menu(int id) {
        click(app._cmdmenu.getObject());
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        CharSequence title = popup.getMenu().findItem(id).getTitle();
        // The icon is a span laid over the title; index 0 takes the first TypefaceSpan, and the
        // test fails with an index error if there is none.
        TypefaceSpan icon = ((Spanned) title).getSpans(0, title.length(), TypefaceSpan.class)[0];
        assertEquals(TypefaceWrapper.getFONTAWESOME(), icon.getTypeface());
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(id));
        settle();
    }

    private Intent next(String action) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(action, intent.getAction());
        return intent;
    }

    private void rate(int button) {
        menu(3);
        assertEquals("Rate app", String.valueOf(shadowOf(dialog()).getTitle()));
        // android.R.id.icon is the AlertDialog's title icon view, so a drawable there means the
        // prompt was given an icon.
        assertNotNull(((android.widget.ImageView) dialog().findViewById(android.R.id.icon)).getDrawable());
        // Cleared so that the toast read after answering is the one this answer caused.
        ShadowToast.reset();
        answer(button);
        assertEquals("Thank you !!", ShadowToast.getTextOfLatestToast());
    }

    private String prompt(String title) {
        assertEquals(title, String.valueOf(shadowOf(dialog()).getTitle()));
        return shadowOf(dialog()).getMessage().toString();
    }

    private static boolean adShowing() {
        Dialog ad = ShadowDialog.getLatestDialog();
        // An ad is recognised by the text "Ad" somewhere in the newest dialog's view tree.
        return ad.isShowing() && texts(ad.getWindow().getDecorView()).contains("Ad");
    }

    @Test
    public void menuItemsDoTheirJobs() throws Exception {
        // Same line order as in OnlineDataTest: the other-apps link first, then the update and
        // promotion fields. Both flags are 0 and the rest blank, so no notice comes up.
        Files.writeString(new File(data, "DATA_FILE_ID").toPath(), "https://apps.example/dev\n0\n\n\n0\n\n");
        start(true);
        // The data is fetched apart from the start, so the test waits for the link to be set
        // before using it.
        until(() -> !main._link_dev_app.isEmpty());
        // Switching to Files first lets item 0 show that it brings back the download panel.
        app._navigation1.selectTab(1);
        menu(0);
        assertTrue(app._pnl_download.getVisible());
        assertEquals("Ready to convert new photo! Please select photo to continue...", ShadowToast.getTextOfLatestToast());
        assertTrue(app._btn_downloadmain.getVisible());
        menu(2);
        Intent chooser = next(Intent.ACTION_CHOOSER);
        assertEquals("Share using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("text/plain", share.getType());
        assertEquals(LABEL + " is a very good app! You can download here : https://play.google.com/store/apps/details?id="
                + app.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
        // Every answer to the rate prompt thanks the user with a toast. Positive opens the market
        // page, negative opens a suggestion mail, and neutral shows an ad.
        rate(DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=" + app.getPackageName(), next(Intent.ACTION_VIEW).getDataString());
        rate(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Suggest for app " + LABEL, next(Intent.ACTION_SENDTO).getStringExtra(Intent.EXTRA_SUBJECT));
        rate(DialogInterface.BUTTON_NEUTRAL);
        assertTrue(adShowing());
        ShadowDialog.getLatestDialog().dismiss();
        menu(4);
        Intent mail = next(Intent.ACTION_SENDTO);
        assertEquals("About app : " + LABEL, mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Some things need improve: ", mail.getStringExtra(Intent.EXTRA_TEXT));
        // Registered before item 5 so that the answer is in place when the Privacy policy prompt
        // shows.
        willAnswer("Privacy policy", DialogInterface.BUTTON_POSITIVE);
        menu(5);
        assertEquals("https://policy.example/privacy", next(Intent.ACTION_VIEW).getDataString());
        menu(7);
        prompt("More apps");
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("https://apps.example/dev", next(Intent.ACTION_VIEW).getDataString());
        menu(8);
        // The message's first line names the folder; the second gives busy space, then total space
        // prefixed by "/".
        String[] space = prompt("Directory to save").split("\n");
        assertEquals("Phone/Colorized-Photos", space[0]);
        // With the rules in RulesTest, 1500 bytes busy of 2500000 total would read "1.5KB/2.5MB".
        assertEquals(main._returnformatted(main.busySpace(), "") + main._returnformatted(main.totalSpace(), "/"), space[1]);
    }

    @Test
    public void adsAndPrompts() {
        start(true);
        assertEquals("Ad", app._bannerad.getObject().getText().toString());
        assertEquals(app._pnl_bannerads.getObject(), app._bannerad.getObject().getParent());
        View albumBanner = app._bannerad1.getObject();
        assertEquals(app._pnl_album.getObject(), albumBanner.getParent());
        // The album list starts one dp, in pixels, below the album banner: the banner height plus
        // the rounded density.
        assertEquals(albumBanner.getLayoutParams().height + Math.round(app.getResources().getDisplayMetrics().density),
                app._xclv._asview().getTop());
        click(app._lblfakeads.getObject());
        prompt("View interesting ads");
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(adShowing());
        ShadowDialog.getLatestDialog().dismiss();
        settle();
        assertFalse(adShowing());
        // Closing the ad leaves iad ready again.
        assertTrue(app._iad.getReady());
        click(app._cmd_openapp.getObject());
        prompt("More apps");
    }

    @Test
    public void inlineJavaHelpersThroughJavaObject() throws Exception {
        // ShadowStatFs takes a block count, free blocks and available blocks, with 4096 bytes a
        // block. External storage gets 1000 blocks with 400 free, and root gets 500 with 100 free.
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getExternalStorageDirectory(), 1000, 400, 400);
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getRootDirectory(), 500, 100, 100);
        start(true);
        JavaObject me = new JavaObject();
        me.InitializeContext(main.processBA);
        Intent direct = (Intent) me.RunMethod("intnt", new Object[]{"hi", "com.example.mail"});
        assertEquals("com.example.mail", direct.getPackage());
        assertEquals("hi", direct.getStringExtra(Intent.EXTRA_TEXT));
        long total = (Long) me.RunMethod("totalSpace", null), busy = (Long) me.RunMethod("busySpace", null);
        long free = (Long) me.RunMethod("freeSpace", null);
        // Total adds both stores: (1000 + 500) × 4096. Busy is (1000 − 400) + (500 − 100) = 1000
        // blocks, which leaves 500 blocks free.
        assertEquals(1500 * 4096L, total);
        assertEquals(1000 * 4096L, busy);
        assertEquals(total, busy + free);
        // This is the Object overload of assertEquals: total is boxed to Long, so it passes only
        // if getTotalBytes returns a Long.
        assertEquals(me.RunMethod("getTotalBytes", null), total);
        assertEquals(free, (long) (Long) me.RunMethod("getAvailableBytes", null));
        assertEquals(List.of("http://a.example/x?q=1"), me.RunMethod("url_detect", new Object[]{"see http://a.example/x?q=1 now"}));
        assertEquals("mid", me.RunMethod("strbtw", new Object[]{"[mid]", "[", "]"}));
        // A missing closing marker gives null, not the rest of the string.
        assertEquals(null, me.RunMethod("strbtw", new Object[]{"no close [", "[", "]"}));
        assertEquals("7", me.RunMethod("getvlurl", new Object[]{"https://x.example/p?id=7", "id"}));
        // A URL without the parameter gives an empty string rather than null.
        assertEquals("", me.RunMethod("getvlurl", new Object[]{"https://x.example/p", "id"}));
        // Both ':' and '?' become '_', while the dot and extension stay.
        assertEquals("a_b_.jpg", main.toValidFileName("a:b?.jpg"));
    }
}
