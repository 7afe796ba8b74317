// Stand-in for the support library's base activity: g() gives the action-bar helper.
package android.support.v7.a;

import android.app.ActionBar;
import android.app.Activity;

public class u extends Activity {

    public Bar g() {
        return new Bar();
    }

    public class Bar {
        // Hides the action bar, if the window has one.
        public void b() {
            ActionBar bar = getActionBar();
            if (bar != null) {
                bar.hide();
            }
        }
    }
}
