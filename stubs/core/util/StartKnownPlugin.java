/*
 * Stand-in for the host's launcher of its web screen and of other plug-ins (host code, not part
 * of this project): the web screen is asked for with ACTION_VIEW of the URL, a plug-in by its
 * package.
 */
package core.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import core.dl.internal.DLIntent;

public class StartKnownPlugin {
    public static void startWebActivity(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void startPlugin(Context context, String pluginPackage, DLIntent intent) {
        intent.setPackage(pluginPackage);
        context.startActivity(intent);
    }
}
