// Stand-in for the ads library's mediation object that DispatchWrapper (kind 9) wraps.
package ads.mediation;

public interface MediationTarget {
}
