/*
 * Reads a boolean flag from a Bundle, a JSON object or SharedPreferences, falling back to the
 * flag's default when the key is absent. Only the Bundle read prefixes the key; JSON and
 * preferences use the bare key.
 */
package ads.mediation;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

import z0.Flag;

public final class BooleanFlag extends Flag {
    @Override
    public final Object readFromBundle(Bundle bundle) {
        Boolean bl = (Boolean) this.defaultValue;
        String string = "com.google.android.gms.ads.flag.".concat((String) this.key);
        // For key "x" the Bundle is checked for "com.google.android.gms.ads.flag.x"; if that key
        // holds a non-boolean, getBoolean returns false rather than the flag default.
        bl = bundle.containsKey(string) ? Boolean.valueOf(bundle.getBoolean(string)) : bl;
        return bl;
    }

    @Override
    public final Object readFromJson(JSONObject jSONObject) {
        return jSONObject.optBoolean((String) this.key, (Boolean) this.defaultValue);
    }

    @Override
    public final Object readFromPrefs(SharedPreferences sharedPreferences) {
        return sharedPreferences.getBoolean((String) this.key, (Boolean) this.defaultValue);
    }

    public BooleanFlag(int source, String key, Boolean defaultValue) {
        super(source, key, defaultValue);
    }
}
