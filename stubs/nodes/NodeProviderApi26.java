// Stand-in for the API 26+ accessibility node provider (same calls as NodeProviderLegacy).
package nodes;

import app.core.DispatchWrapper;

public class NodeProviderApi26 extends NodeProviderLegacy {
    public NodeProviderApi26(DispatchWrapper compat) {
        super(compat);
    }
}
