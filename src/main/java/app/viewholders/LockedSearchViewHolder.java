/*
 * Looks up a locked search card's background image, caption, card container and lock icon once,
 * when the view holder is created. An adapter can then bind rows without searching the view tree
 * again.
 */
package app.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrirel.ultimatequotes.R;

public class LockedSearchViewHolder extends RecyclerView.ViewHolder {
    public ImageView insideCardImage;
    public TextView searchCardText;
    public CardView searchCard;
    public ImageView lockIcon;

    public LockedSearchViewHolder(View itemView) {
        super(itemView);
        insideCardImage = (ImageView) itemView.findViewById(R.id.inside_card_imageview);
        searchCardText = (TextView) itemView.findViewById(R.id.search_card_text);
        searchCard = (CardView) itemView.findViewById(R.id.search_card);
        // This lookup is the only one beyond those in SearchViewHolder, which resolves the same
        // first three ids.
        lockIcon = (ImageView) itemView.findViewById(R.id.lock_icon);
    }
}
