/*
 * Stand-in for the host's display helper: dp to px by the system's display density.
 */
package core.chat.views.ptr.util;

import android.content.res.Resources;

public class PtrLocalDisplay {
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
