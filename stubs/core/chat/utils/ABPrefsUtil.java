/*
 * Stand-in for the host's preferences helper: the application's named SharedPreferences, with
 * puts kept until commit.
 */
package core.chat.utils;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

public class ABPrefsUtil {
    private final SharedPreferences prefs;
    private final SharedPreferences.Editor editor;

    private ABPrefsUtil(SharedPreferences prefs) {
        this.prefs = prefs;
        this.editor = prefs.edit();
    }

    public static ABPrefsUtil getPrefsUtil(String name) {
        return new ABPrefsUtil(ActivityThread.currentApplication().getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public ABPrefsUtil putLong(String key, long value) {
        editor.putLong(key, value);
        return this;
    }

    public ABPrefsUtil putInt(String key, int value) {
        editor.putInt(key, value);
        return this;
    }

    public boolean commit() {
        return editor.commit();
    }
}
