/*
 * Holds a root layout and the RecyclerView inside it.
 */
package ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** View binding. */
public final class RecyclerBinding {
    public final ConstraintLayout rootLayout;
    public final RecyclerView list;

    public RecyclerBinding(ConstraintLayout root,
                           RecyclerView list) {
        this.rootLayout = root;
        this.list = list;
    }
}
