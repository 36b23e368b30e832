/*
 * Inflates the list layout and binds its root, RecyclerView, title and included continue button.
 * The constructor also accepts a footer include, two dividers and an empty view, but inflate fills
 * none of them, so those fields stay null after inflate.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrirel.ultimatequotes.R;

public final class ListLayoutBinding {
    public final ButtonPairBinding buttons;
    public final SingleTextBinding footer;
    public final View footerDivider;
    public final View headerDivider;
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final TextView title;
    public final View emptyView;

    public ListLayoutBinding(ConstraintLayout constraintLayout, ButtonPairBinding buttonPairBinding, ConstraintLayout constraintLayout2, Guideline guideline, Guideline guideline2, Guideline guideline3, Guideline guideline4, ImageView imageView, RecyclerView recyclerView, TextView textView, SingleTextBinding singleTextBinding, View view, View view2, View view3) {
        this.root = constraintLayout;
        this.buttons = buttonPairBinding;
        this.recyclerView = recyclerView;
        this.title = textView;
        this.footer = singleTextBinding;
        this.headerDivider = view;
        this.footerDivider = view2;
        this.emptyView = view3;
    }

    /** Inflates R.layout.list_layout (title, horizontal list, continue button). */
    public static ListLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A true attachToParent makes the inflater return the parent, so the ConstraintLayout cast
        // then applies to the parent.
        View root = inflater.inflate(R.layout.list_layout, parent, attachToParent);
        // Six nulls fill the second constraint layout, four guidelines and image ahead of the list
        // and title; the last four nulls become footer, headerDivider, footerDivider and
        // emptyView.
        return new ListLayoutBinding((ConstraintLayout) root, ButtonPairBinding.bind(root.findViewById(R.id.buttons)),
                null, null, null, null, null, null, root.findViewById(R.id.recycler_view), root.findViewById(R.id.title),
                null, null, null, null);
    }
}
