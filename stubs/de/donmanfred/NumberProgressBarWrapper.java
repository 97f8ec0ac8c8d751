// Stand-in for the B4A NumberProgressBar library: a horizontal ProgressBar (max 100) beside its "NN%" text.
package de.donmanfred;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import anywheresoftware.b4a.objects.ViewWrapper;

public class NumberProgressBarWrapper extends ViewWrapper<LinearLayout> {
    private ProgressBar bar;
    private TextView text;
    private String suffix = "%";

    @Override
    protected LinearLayout makeView(Context context) {
        LinearLayout l = new LinearLayout(context);
        l.setGravity(Gravity.CENTER_VERTICAL);
        bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bar.setMax(100);
        text = new TextView(context);
        l.addView(bar, new LinearLayout.LayoutParams(0, -2, 1));
        l.addView(text);
        showText();
        return l;
    }

    private void showText() {
        text.setText(bar.getProgress() + suffix);
    }

    public void setProgressTextSize(float size) {
        text.setTextSize(size);
    }

    /**
     * This stub sets the height of the whole horizontal bar, whereas the NumberProgressBar library
     * sizes only the reached (filled) part this way and has a separate unreached bar height.
     */
    public void setReachedBarHeight(int height) {
        bar.getLayoutParams().height = height;
        bar.requestLayout();
    }

    public void setProgress(int p) {
        bar.setProgress(p);
        showText();
    }

    public int getProgress() {
        return bar.getProgress();
    }

    public void setSuffix(String s) {
        suffix = s;
        showText();
    }

    public void setProgressTextVisible(boolean b) {
        text.setVisibility(b ? View.VISIBLE : View.GONE);
    }
}
