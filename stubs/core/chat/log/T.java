/*
 * Stand-in for the host's toast helper: s shows a short toast; ds, a debug message, goes to the
 * log only.
 */
package core.chat.log;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class T {
    public static void s(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void ds(Context context, String msg) {
        Log.d("T", msg);
    }
}
