/*
 * Stand-in for the host's plug-in intent: an Intent that the host's launcher hands to a plug-in.
 */
package core.dl.internal;

import android.content.Intent;

public class DLIntent extends Intent {
}
