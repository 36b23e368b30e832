/*
 * Keeps the quote text, like and bookmark checkboxes and like-count label of a quote row, found
 * once from the item view so an adapter can bind them on each reuse.
 */
package app.viewholders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrirel.ultimatequotes.R;

public class QuoteViewHolder extends RecyclerView.ViewHolder {

    public TextView quoteText;
    /**
     * Both checkboxes are looked up separately below, each by its own id.
     */
    public CheckBox quoteLike, quoteBookmark;
    public TextView quoteLikeCount;


    public QuoteViewHolder(View itemView) {
        super(itemView);
        quoteText = (TextView) itemView.findViewById(R.id.quote_text);
        quoteLike = (CheckBox) itemView.findViewById(R.id.quote_like);
        quoteBookmark = (CheckBox) itemView.findViewById(R.id.quote_bookmark);
        quoteLikeCount = (TextView) itemView.findViewById(R.id.quoteLikeCount);
    }
}
