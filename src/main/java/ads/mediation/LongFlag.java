/*
 * Reads a long flag from a Bundle, a JSON object or SharedPreferences, falling back to the flag's
 * default when the key is absent. Only the Bundle read prefixes the key with
 * "com.google.android.gms.ads.flag.".
 */
package ads.mediation;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

import z0.Flag;

public final class LongFlag extends Flag {
    @Override
    public final Object readFromBundle(Bundle bundle) {
        Long l = (Long) this.defaultValue;
        String string = "com.google.android.gms.ads.flag.".concat((String) this.key);
        l = bundle.containsKey(string) ? Long.valueOf(bundle.getLong(string)) : l;
        return l;
    }

    @Override
    public final Object readFromJson(JSONObject jSONObject) {
        // optLong converts a numeric JSON value to long, so a stored 7.8 reads as 7.
        return jSONObject.optLong((String) this.key, (Long) this.defaultValue);
    }

    @Override
    public final Object readFromPrefs(SharedPreferences sharedPreferences) {
        return sharedPreferences.getLong((String) this.key, (Long) this.defaultValue);
    }

    public LongFlag(String key, Long defaultValue) {
        super(1, key, defaultValue);
    }
}
