/*
 * Row holder that finds its number TextView once at construction, so binding code can set text
 * through the field without another lookup.
 */
package app.lockscreen2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrirel.ultimatequotes.R;

import kotlin.jvm.internal.Intrinsics;

public final class NumberViewHolder extends RecyclerView.ViewHolder {
    public final TextView numberText;

    public NumberViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");
        View findViewById = view.findViewById(R.id.numberText);
        // Fails at construction if the row layout lacks that id, rather than storing null in the
        // field.
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById<TextView>(R.id.numberText)");
        this.numberText = (TextView) findViewById;
    }
}
