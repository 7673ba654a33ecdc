/*
 * Array adapter over a CharSequence array that uses each item's position as its id and reports
 * those ids as stable.
 */
package app.core;

import android.content.Context;
import android.widget.ArrayAdapter;

public class IndexedArrayAdapter extends ArrayAdapter {
    public IndexedArrayAdapter(Context c, int layout, int textViewRes, CharSequence[] links) {
        super(c, layout, textViewRes, links);

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

}
