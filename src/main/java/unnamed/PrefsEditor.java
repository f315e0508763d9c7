/*
 * Batches preference writes per file name: putInt and remove go to one cached editor per name, and
 * apply(name) takes that editor out of the map and applies it, so the next change to that file
 * starts a fresh editor. putIntNow skips the cache and commits synchronously, leaving any pending
 * batch for the same file as it is.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * Writes to named preference files: putIntNow commits at once, while putInt and remove collect
 * changes per file until apply.
 */
public class PrefsEditor {
    public final Context context;
    public final HashMap<String, SharedPreferences.Editor> editors = new HashMap<>();

    public PrefsEditor(Context context) {
        this.context = context;
    }

    /**
     * Each call gives a new editor; a caller keeps it for the changes it applies together.
     */
    public static PrefsEditor getInstance(Context context) {
        return new PrefsEditor(context);
    }

    public void putIntNow(String name, String key, int value) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putInt(key, value).commit();
    }

    public void putInt(String name, String key, int value) {
        getEditor(name).putInt(key, value);
    }

    public void remove(String name, String key) {
        getEditor(name).remove(key);
    }

    public void apply(String name) {
        // Because the editor is removed from the map here, calling apply for a name with no
        // pending changes does nothing.
        SharedPreferences.Editor editor = editors.remove(name);
        if (editor != null) {
            editor.apply();
        }
    }

    public SharedPreferences.Editor getEditor(String name) {
        SharedPreferences.Editor editor = editors.get(name);
        if (editor == null) {
            editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
            editors.put(name, editor);
        }
        return editor;
    }
}
