// Stand-in for the B4A xCustomListView class module: a vertical scrolling list of item panels.
package b4a.example3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import java.util.ArrayList;

public class customlistview {
    public BA ba;
    public String _meventname = "";
    public Object _mcallback;
    public ViewGroup _mbase;
    public ScrollView _sv;
    public LinearLayout _items;
    public ArrayList<Object> _values = new ArrayList<>();
    private int pendingScroll = -1;

    public String _initialize(BA _ba, Object _callback, String _eventname) {
        ba = _ba;
        _mcallback = _callback;
        _meventname = _eventname.toLowerCase(BA.cul);
        return "";
    }

    /**
     * The designer label and property map are ignored here, so no designer settings apply, whereas
     * the xCustomListView class module reads properties such as divider colour, divider height and
     * pressed colour from that map.
     */
    public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) {
        _mbase = ((PanelWrapper) _base).getObject();
        // Applies a jump requested before the list was laid out.
        _sv = new ScrollView(_mbase.getContext()) {
            @Override
            protected void onLayout(boolean changed, int l, int t, int r, int b) {
                super.onLayout(changed, l, t, r, b);
                if (pendingScroll >= 0) {
                    scrollTo(0, pendingScroll);
                    pendingScroll = -1;
                }
            }
        };
        _items = new LinearLayout(_mbase.getContext());
        _items.setOrientation(LinearLayout.VERTICAL);
        _sv.addView(_items, new ViewGroup.LayoutParams(-1, -2));
        _mbase.addView(_sv, new BALayout.LayoutParams(0, 0, -1, -1));
        return "";
    }

    public B4XViewWrapper _asview() {
        return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _mbase);
    }

    public String _clear() {
        _items.removeAllViews();
        _values.clear();
        return "";
    }

    public String _add(B4XViewWrapper _pnl, Object _value) {
        View v = (View) _pnl.getObject();
        int h = v.getLayoutParams() != null ? v.getLayoutParams().height : _pnl.getHeight();
        _items.addView(v, new LinearLayout.LayoutParams(-1, h));
        _values.add(_value);
        v.setOnClickListener(x -> {
            int i = _items.indexOfChild(x);
            ba.raiseEvent(x, _meventname + "_itemclick", i, _values.get(i));
        });
        return "";
    }

    public int _getsize() {
        return _items.getChildCount();
    }

    public String _jumptoitem(int _index) {
        int y = 0;
        for (int i = 0; i < _index; i++) {
            y += _items.getChildAt(i).getLayoutParams().height;
        }
        pendingScroll = y;
        _sv.scrollTo(0, y);
        _sv.requestLayout();
        return "";
    }
}
