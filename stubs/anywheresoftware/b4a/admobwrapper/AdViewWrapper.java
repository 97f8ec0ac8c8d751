// Stand-in for the B4A AdMob library: a plain "Ad" banner and a full-screen "Ad" dialog, no ad SDK or network.
package anywheresoftware.b4a.admobwrapper;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<TextView> {
    public static Object SIZE_SMART_BANNER = "SMART_BANNER";
    public String adUnitId; // opaque, only stored
    public boolean loaded;

    static TextView adLabel(Context c) {
        TextView t = new TextView(c);
        t.setText("Ad");
        t.setGravity(Gravity.CENTER);
        t.setTextColor(0xFF424242);
        return t;
    }

    @Override
    protected TextView makeView(Context context) {
        return adLabel(context);
    }

    /**
     * The size argument is ignored and the banner is always a centred "Ad" label, whereas the real
     * AdMob library uses size as the banner's ad size.
     */
    public void Initialize2(BA ba, String eventName, String adUnitId, Object size) {
        Initialize(ba, eventName);
        this.adUnitId = adUnitId;
    }

    public void LoadAd() {
        loaded = true;
    }

    public static class InterstitialAdWrapper {
        private BA ba;
        private String eventName, adUnitId;
        private boolean ready;

        public void Initialize(BA ba, String eventName, String adUnitId) {
            this.ba = ba;
            this.eventName = eventName.toLowerCase(BA.cul);
            this.adUnitId = adUnitId;
        }

        /**
         * Raises _ready with True at once, on the calling thread, where the real library raises
         * Ready only after a network load, and with False when that load fails.
         */
        public void LoadAd() {
            ready = true;
            ba.raiseEvent(this, eventName + "_ready", true);
        }

        public boolean getReady() {
            return ready;
        }

        public void Show() {
            Dialog d = new Dialog(ba.context, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
            LinearLayout l = new LinearLayout(ba.context);
            l.setOrientation(LinearLayout.VERTICAL);
            l.setGravity(Gravity.CENTER);
            TextView t = adLabel(ba.context);
            t.setTextSize(40);
            Button close = new Button(ba.context);
            close.setText("Close");
            close.setOnClickListener(v -> d.dismiss());
            l.addView(t);
            l.addView(close);
            d.setContentView(l);
            d.setOnDismissListener(x -> {
                ready = false;
                ba.raiseEvent(this, eventName + "_adclosed");
            });
            d.show();
        }
    }
}
