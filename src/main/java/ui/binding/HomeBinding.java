/*
 * Holds references to the home screen views. It has only a constructor, so callers must find each
 * view themselves and pass it in.
 */
package ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrirel.ultimatequotes.Helpers.CustomView;

/** View binding. */
public final class HomeBinding {
    public final ConstraintLayout rootLayout;
    public final RecyclerView list;
    public final CopyTextBinding header;
    public final RecyclerView secondList;
    public final ConstraintLayout container;
    public final ImageView firstImage;
    public final TextView firstText;
    public final ImageView secondImage;
    public final TextView secondText;
    public final ImageView thirdImage;
    public final TextView thirdText;
    public final ConstraintLayout firstContainer;
    public final ConstraintLayout secondContainer;

    /**
     * Keeps 13 of its 24 arguments. It drops main, favourites, firstButton, extraImage, extraText,
     * title, icon, firstGrid, secondGrid, thirdArrow and secondLabel. Many arguments share a type,
     * so passing two ImageView or TextView arguments in swapped order still compiles and binds the
     * wrong views.
     */
    public HomeBinding(ConstraintLayout root,
                       GridLayout main,
                       ConstraintLayout favourites,
                       RecyclerView list,
                       CopyTextBinding header,
                       RecyclerView secondList,
                       ConstraintLayout container,
                       ImageView firstImage,
                       TextView firstText,
                       ImageView secondImage,
                       TextView secondText,
                       CustomView firstButton,
                       ImageView thirdImage,
                       TextView thirdText,
                       ImageView extraImage,
                       TextView extraText,
                       ConstraintLayout firstContainer,
                       TextView title,
                       ImageView icon,
                       GridLayout firstGrid,
                       GridLayout secondGrid,
                       ImageView thirdArrow,
                       TextView secondLabel,
                       ConstraintLayout secondContainer) {
        this.rootLayout = root;
        this.list = list;
        // A nested binding for an included copy-text layout.
        this.header = header;
        this.secondList = secondList;
        this.container = container;
        this.firstImage = firstImage;
        this.firstText = firstText;
        this.secondImage = secondImage;
        this.secondText = secondText;
        this.thirdImage = thirdImage;
        this.thirdText = thirdText;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
    }
}
