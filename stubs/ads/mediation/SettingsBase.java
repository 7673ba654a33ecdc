// Stand-in for the ads SDK's settings base class that ExtraSettings extends.
package ads.mediation;

public abstract class SettingsBase {
}
