package ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/** View binding. */
public final class NavBarBinding {
    public final ConstraintLayout rootLayout;
    public final BottomNavigationView navigation;

    public NavBarBinding(ConstraintLayout root,
                         ConstraintLayout card,
                         BottomNavigationView navigation,
                         FragmentContainerView fragment) {
        // The card and fragment container are accepted but not stored.
        this.rootLayout = root;
        this.navigation = navigation;
    }
}
