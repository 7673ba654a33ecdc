// Stand-in for the ads SDK's flag base class: a key and a default value, read from a bundle, JSON or preferences.
package z0;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public abstract class Flag {
    public final String key;
    public final Object defaultValue;

    public Flag(int source, String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public abstract Object readFromBundle(Bundle bundle);

    public abstract Object readFromJson(JSONObject jSONObject);

    public abstract Object readFromPrefs(SharedPreferences sharedPreferences);
}
