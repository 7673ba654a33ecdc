/*
 * Adds a raw, untyped map of parameters to the base settings.
 */
package ads.mediation;

import java.util.Map;

public final class ExtraSettings extends SettingsBase {
    public Map params;
}
