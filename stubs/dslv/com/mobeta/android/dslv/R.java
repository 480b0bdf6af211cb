// Stands in for the R class of com.mobeta.android.dslv (drag-sort-listview, not served): the one
// styleable the app reads. Its attr id is not in the app's resource table, so a layout cannot set
// it and reading it gives the caller's default.
package com.mobeta.android.dslv;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int float_background_color = 0x7e010001;
    }

    public static final class styleable {
        public static final int[] DragSortListView = {attr.float_background_color};
        public static final int DragSortListView_float_background_color = 0;
    }
}
