/*
 * Inflates the bottom-navigation screen and keeps its root and navigation bar.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalrirel.ultimatequotes.R;

/** View binding. */
public final class NavBarBinding {
    public final CoordinatorLayout rootLayout;
    public final BottomNavigationView bottomNav;

    public NavBarBinding(CoordinatorLayout root,
                         BottomNavigationView navigation,
                         FragmentContainerView fragment) {
        // The fragment container is accepted but not stored.
        this.rootLayout = root;
        this.bottomNav = navigation;
    }

    public CoordinatorLayout getRoot() {
        return rootLayout;
    }

    public static NavBarBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so layout_ attributes on the XML root are not applied until the
        // view is added to a parent.
        View root = inflater.inflate(R.layout.nav_bar, null, false);
        // The root must be a CoordinatorLayout. The fragment host is looked up but then dropped by
        // the constructor.
        return new NavBarBinding((CoordinatorLayout) root, root.findViewById(R.id.bottom_nav),
                root.findViewById(R.id.main_activity_fragment_host));
    }
}
