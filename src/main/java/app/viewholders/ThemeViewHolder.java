/*
 * Holds the views of one theme option: card, background image, lock icon, sample text and a scrim
 * view. They are looked up once at construction so an adapter can bind each recycled row directly.
 */
package app.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.zalrirel.ultimatequotes.R;

public class ThemeViewHolder extends RecyclerView.ViewHolder {

    public MaterialCardView themeCard;
    public ImageView themeBgImage;
    public ImageView lockIcon;
    public TextView themeDummyText;
    public View whiteThemeScrim;

    public ThemeViewHolder(View itemView){
        super(itemView);
        // There are no explicit casts here: the generic findViewById takes its type from the
        // field. A view of the wrong type still fails with ClassCastException at the assignment.
        themeCard = itemView.findViewById(R.id.theme_card);
        themeBgImage = itemView.findViewById(R.id.theme_bg_image);
        lockIcon = itemView.findViewById(R.id.lock_icon);
        themeDummyText = itemView.findViewById(R.id.theme_dummy_text);
        whiteThemeScrim = itemView.findViewById(R.id.white_theme_scrim);
    }
}
