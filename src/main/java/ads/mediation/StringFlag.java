/*
 * Reads a string flag from a Bundle, a JSON object or SharedPreferences, using the flag's default
 * when the key is absent. Only the Bundle read adds the "com.google.android.gms.ads.flag." prefix
 * to the key.
 */
package ads.mediation;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

import z0.Flag;

public final class StringFlag extends Flag {
    @Override
    public final Object readFromBundle(Bundle bundle) {
        String string = (String) this.defaultValue;
        String string2 = "com.google.android.gms.ads.flag.".concat((String) this.key);
        // Presence is tested with containsKey, so a key stored with a null value returns null, not
        // the default.
        string = bundle.containsKey(string2) ? bundle.getString(string2) : string;
        return string;
    }

    @Override
    public final Object readFromJson(JSONObject jSONObject) {
        return jSONObject.optString((String) this.key, (String) this.defaultValue);
    }

    @Override
    public final Object readFromPrefs(SharedPreferences sharedPreferences) {
        return sharedPreferences.getString((String) this.key, (String) this.defaultValue);
    }

    public StringFlag(String key, String defaultValue) {
        super(1, key, defaultValue);
    }
}
