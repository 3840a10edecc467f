package com.melrovex.hbo.util.DragRecyclerView;

import android.view.Menu;
import android.view.MenuItem;

/**
 * Contextual action bar shown while rows are selected; screens listen through its Callback.
 */
public class MaterialCab {

    public interface Callback {
        boolean onCabCreated(MaterialCab cab, Menu menu);

        boolean onCabItemClicked(MenuItem item);

        boolean onCabFinished(MaterialCab cab);
    }
}
