// Stand-in for the B4A AVLoadingIndicatorView library: an indeterminate ProgressBar.
package de.donmanfred;

import android.content.Context;
import android.widget.ProgressBar;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AVLoadingIndicatorViewWrapper extends ViewWrapper<ProgressBar> {
    @Override
    protected ProgressBar makeView(Context context) {
        ProgressBar p = new ProgressBar(context);
        p.setIndeterminate(true);
        return p;
    }
}
