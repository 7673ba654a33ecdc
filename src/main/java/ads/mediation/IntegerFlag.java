/*
 * Reads an integer flag from a Bundle, a JSON object or SharedPreferences, using the flag's
 * default when the key is absent. The Bundle key gets the "com.google.android.gms.ads.flag."
 * prefix; the others use the bare key.
 */
package ads.mediation;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

import z0.Flag;

public final class IntegerFlag extends Flag {
    @Override
    public final Object readFromBundle(Bundle bundle) {
        Integer n = (Integer) this.defaultValue;
        String string = "com.google.android.gms.ads.flag.".concat((String) this.key);
        n = bundle.containsKey(string) ? Integer.valueOf(bundle.getInt(string)) : n;
        return n;
    }

    @Override
    public final Object readFromJson(JSONObject jSONObject) {
        // optInt converts a numeric JSON value to int, so a stored 2.9 reads as 2.
        return jSONObject.optInt((String) this.key, (Integer) this.defaultValue);
    }

    @Override
    public final Object readFromPrefs(SharedPreferences sharedPreferences) {
        return sharedPreferences.getInt((String) this.key, (Integer) this.defaultValue);
    }

    public IntegerFlag(String key, Integer defaultValue) {
        super(1, key, defaultValue);
    }
}
