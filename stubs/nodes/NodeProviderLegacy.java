// Stand-in for the framework accessibility node provider that wraps its compat provider (DispatchWrapper); no job asks it for nodes.
package nodes;

import app.core.DispatchWrapper;

public class NodeProviderLegacy {
    public NodeProviderLegacy(DispatchWrapper compat) {
    }
}
