/*
 * Caches a search card's inner image, caption and CardView container when the holder is created,
 * so binding a recycled row needs no further view lookups.
 */
package app.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrirel.ultimatequotes.R;

public class SearchViewHolder extends RecyclerView.ViewHolder {
    public ImageView insideCardImage;
    public TextView searchCardText;
    public CardView searchCard;

    public SearchViewHolder(View itemView) {
        super(itemView);
        insideCardImage = (ImageView) itemView.findViewById(R.id.inside_card_imageview);
        searchCardText = (TextView) itemView.findViewById(R.id.search_card_text);
        searchCard = (CardView) itemView.findViewById(R.id.search_card);
    }
}
