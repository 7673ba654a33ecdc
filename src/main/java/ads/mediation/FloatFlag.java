/*
 * Reads a float flag from a Bundle, a JSON object or SharedPreferences, using the flag's default
 * when the key is absent. Only the Bundle read adds the "com.google.android.gms.ads.flag." prefix
 * to the key.
 */
package ads.mediation;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

import z0.Flag;

public final class FloatFlag extends Flag {
    @Override
    public final Object readFromBundle(Bundle bundle) {
        Float f = (Float) this.defaultValue;
        String string = "com.google.android.gms.ads.flag.".concat((String) this.key);
        f = bundle.containsKey(string) ? Float.valueOf(bundle.getFloat(string)) : f;
        return f;
    }

    @Override
    public final Object readFromJson(JSONObject jSONObject) {
        // JSON numbers are read as double and then narrowed; a default of 0.5f widens to 0.5, and
        // a stored 0.1 becomes the nearest float.
        double d = jSONObject.optDouble((String) this.key, (double) ((Float) this.defaultValue).floatValue());
        return (float) d;
    }

    @Override
    public final Object readFromPrefs(SharedPreferences sharedPreferences) {
        return Float.valueOf(sharedPreferences.getFloat((String) this.key, ((Float) this.defaultValue).floatValue()));
    }

    public FloatFlag(String key, Float defaultValue) {
        super(1, key, defaultValue);
    }
}
