/*
 * Stand-in for the host app's plug-in base activity (the host's plug-in loader, not part of this
 * project): a FragmentActivity whose "that" is the activity itself.
 */
package core.dl;

import android.support.v4.app.FragmentActivity;

public class DLFragmentActivity extends FragmentActivity {
    protected FragmentActivity that = this;
}
