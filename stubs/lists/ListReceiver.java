// Stand-in for the library's receiver of a list.
package lists;

import java.util.List;

public interface ListReceiver {
    void onList(List objects);
}
