package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Objects kept as JSON strings in one SharedPreferences file. put collects, commit writes.
 */
public final class JsonPreferences {
    private static final Gson GSON = new Gson();
    private final SharedPreferences prefs;
    /**
     * Created on the first put and reused, so later puts join the same pending edit.
     */
    private SharedPreferences.Editor editor;

    private JsonPreferences(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static JsonPreferences open(Context context, String name, int mode) {
        return new JsonPreferences(context.getSharedPreferences(name, mode));
    }

    /**
     * Returns null when nothing is stored under the key.
     */
    public <T> T read(String key, Class<T> type) {
        String json = this.prefs.getString(key, null);
        // Gson throws on malformed JSON, so stored values should be ones that put wrote.
        return json == null ? null : GSON.fromJson(json, type);
    }

    public void put(String key, Object value) {
        if (this.editor == null) {
            this.editor = this.prefs.edit();
        }
        this.editor.putString(key, GSON.toJson(value));
    }

    public boolean commit() {
        // With no put yet there is nothing to write, so this reports success.
        return this.editor == null || this.editor.commit();
    }
}
