// Stand-in for the B4A BottomNavigation library: a bar of tabs (icon above title) on a LinearLayout.
package de.donmanfred;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class BottomNavigationViewWrapper extends ViewWrapper<LinearLayout> {
    private int color = 0xFFFFFFFF, selected;
    private float activeSize = 14, inactiveSize = 12;
    private boolean withText = true;

    @Override
    protected LinearLayout makeView(Context context) {
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(0xFF1565C0); // own dark background, so the app's white items stay readable
        return bar;
    }

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        this.ba = ba; // no click on the bar itself; the tabs raise the events
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    public void setItemActiveColorWithoutColoredBackground(int c) {
        color = c;
        refresh();
    }

    @Override
    public void setColor(int c) {
        color = c; // item colour; the bar keeps its background
        refresh();
    }

    /**
     * This has no effect in this stub, whereas the library's coloured mode paints the bar
     * background with the selected item's colour.
     */
    public void isColoredBackground(boolean b) {
    }

    public void addTab(String[] item) {
        LinearLayout bar = getObject();
        Context c = bar.getContext();
        LinearLayout tab = new LinearLayout(c);
        tab.setOrientation(LinearLayout.VERTICAL);
        tab.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(c);
        int id = c.getResources().getIdentifier(item[1], "drawable", c.getPackageName());
        if (id != 0) icon.setImageResource(id);
        int s = (int) (24 * c.getResources().getDisplayMetrics().density);
        tab.addView(icon, new LinearLayout.LayoutParams(s, s));
        TextView title = new TextView(c);
        title.setText(item[0]);
        title.setGravity(Gravity.CENTER);
        tab.addView(title);
        int n = bar.getChildCount();
        tab.setOnClickListener(v -> selectTab(n));
        bar.addView(tab, new LinearLayout.LayoutParams(0, -1, 1));
        refresh();
    }

    public void isWithText(boolean b) {
        withText = b;
        refresh();
    }

    public void setTextActiveSize(float size) {
        activeSize = size;
        refresh();
    }

    public void setTextInactiveSize(float size) {
        inactiveSize = size;
        refresh();
    }

    public void selectTab(int n) {
        selected = n;
        refresh();
        ba.raiseEvent(getObject(), eventName + "_onnavigationitemclick", n);
    }

    // The selected tab: full alpha and active size; the others: 60% alpha and inactive size (pixels).
    private void refresh() {
        LinearLayout bar = getObject();
        for (int i = 0; i < bar.getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) bar.getChildAt(i);
            tab.setAlpha(i == selected ? 1f : 0.6f);
            ((ImageView) tab.getChildAt(0)).setColorFilter(color);
            TextView t = (TextView) tab.getChildAt(1);
            t.setTextColor(color);
            t.setTextSize(TypedValue.COMPLEX_UNIT_PX, i == selected ? activeSize : inactiveSize);
            t.setVisibility(withText ? View.VISIBLE : View.GONE);
        }
    }
}
