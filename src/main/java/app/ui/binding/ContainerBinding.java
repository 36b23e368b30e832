/*
 * Inflates premium_activity and exposes its root ConstraintLayout; premium_nav_host is found and
 * passed in but not kept.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.zalrirel.ultimatequotes.R;

public final class ContainerBinding {
    public final ConstraintLayout root;

    public ContainerBinding(ConstraintLayout root, FragmentContainerView container) {
        this.root = root;
    }

    /** Inflates premium_activity: the root and the premium navigation host. */
    public static ContainerBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the root's layout_ attributes produce no LayoutParams.
        View view = inflater.inflate(R.layout.premium_activity, null, false);
        // Throws ClassCastException unless the layout root is a ConstraintLayout.
        return new ContainerBinding((ConstraintLayout) view, view.findViewById(R.id.premium_nav_host));
    }
}
