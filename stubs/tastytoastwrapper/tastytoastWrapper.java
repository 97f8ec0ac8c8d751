// Stand-in for the B4A TastyToast library: a plain Toast.
package tastytoastwrapper;

import android.widget.Toast;
import anywheresoftware.b4a.BA;

public class tastytoastWrapper {
    private BA ba;

    public void Initialize(BA ba) {
        this.ba = ba;
    }

    public void showSuccessToast(String text) {
        Toast.makeText(ba.context, text, Toast.LENGTH_LONG).show();
    }
}
