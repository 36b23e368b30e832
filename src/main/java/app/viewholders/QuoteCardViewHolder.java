/*
 * Resolves the views of a quote card once, when the holder is created, so an adapter can bind the
 * author image, text, share and gallery buttons, like and bookmark boxes and the scrim directly.
 */
package app.viewholders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrirel.ultimatequotes.R;

public final class QuoteCardViewHolder extends RecyclerView.ViewHolder {
    public ImageView authorImage;
    public ImageButton quoteShare;
    public ImageButton saveToGalleryButton;
    public TextView quoteText;
    public TextView authorName;
    public CheckBox quoteLike;
    public CheckBox quoteBookmark;
    public View lineScrim;

    
    /**
     * findViewById returns null for an id missing from the inflated layout, which leaves that
     * field null. A view of a different type fails the cast with ClassCastException when the
     * holder is built.
     */
    public QuoteCardViewHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.author_image);
        this.authorImage = (ImageView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.kalp);
        ImageView imageView = (ImageView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.quote_share);
        this.quoteShare = (ImageButton) findViewById3;
        View findViewById4 = itemView.findViewById(R.id.save_to_gallery_button);
        this.saveToGalleryButton = (ImageButton) findViewById4;
        View findViewById5 = itemView.findViewById(R.id.quote_text);
        this.quoteText = (TextView) findViewById5;
        View findViewById6 = itemView.findViewById(R.id.author_name);
        this.authorName = (TextView) findViewById6;
        View findViewById7 = itemView.findViewById(R.id.quoteLikeCount);
        TextView textView = (TextView) findViewById7;
        View findViewById8 = itemView.findViewById(R.id.quote_like);
        this.quoteLike = (CheckBox) findViewById8;
        View findViewById9 = itemView.findViewById(R.id.quote_bookmark);
        this.quoteBookmark = (CheckBox) findViewById9;
        // The scrim is stored as a plain View, so no cast is made and a view of any type with this
        // id is accepted.
        View findViewById10 = itemView.findViewById(R.id.lineScrim);
        this.lineScrim = findViewById10;
    }
}
