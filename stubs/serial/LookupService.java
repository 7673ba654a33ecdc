// Stand-in for the library service whose executor runs lookups (DispatchWrapper kind 17).
package serial;

import java.util.concurrent.Executor;

public class LookupService {
    public Executor executor;
}
