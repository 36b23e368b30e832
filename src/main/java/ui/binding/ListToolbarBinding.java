/*
 * Holds a root layout, a RecyclerView and a toolbar, all passed in by the caller.
 */
package ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

/** View binding. */
public final class ListToolbarBinding {
    public final ConstraintLayout rootLayout;
    public final RecyclerView list;
    public final MaterialToolbar toolbar;

    public ListToolbarBinding(ConstraintLayout root,
                              RecyclerView list,
                              MaterialToolbar toolbar) {
        this.rootLayout = root;
        this.list = list;
        this.toolbar = toolbar;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
