package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

/**
 * Holds only the root layout; the container view passed to the constructor is accepted but not
 * stored.
 */
public final class ContainerBinding {
    public final ConstraintLayout root;

    public ContainerBinding(ConstraintLayout root, FragmentContainerView container) {
        this.root = root;
    }
}
