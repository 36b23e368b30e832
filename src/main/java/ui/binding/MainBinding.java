/*
 * Holds the main screen's root, frame container, title, icon, toolbar, divider and overlay. It has
 * only a constructor.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

/** View binding. */
public final class MainBinding {
    public final ConstraintLayout rootLayout;
    public final FrameLayout frameContainer;
    public final TextView title;
    public final ImageView icon;
    public final MaterialToolbar toolbar;
    public final View divider;
    public final View overlay;

    /**
     * Keeps 7 of its 14 arguments. The four guidelines, viewPager, tabs and description are
     * dropped.
     */
    public MainBinding(ConstraintLayout root,
                       FrameLayout frameContainer,
                       TextView title,
                       ImageView icon,
                       MaterialToolbar toolbar,
                       View divider,
                       Guideline guidelineTop,
                       Guideline guidelineBottom,
                       Guideline guidelineStart,
                       Guideline guidelineEnd,
                       ViewPager2 viewPager,
                       TabLayout tabs,
                       TextView description,
                       View overlay) {
        this.rootLayout = root;
        this.frameContainer = frameContainer;
        this.title = title;
        this.icon = icon;
        this.toolbar = toolbar;
        this.divider = divider;
        this.overlay = overlay;
    }
}
