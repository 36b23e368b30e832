package app.lockscreen2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrirel.ultimatequotes.R;

import j.s.c.j_2;

public final class NumberViewHolder extends RecyclerView.a0 {
    public final TextView numberText;

    /**
     * Looks up numberText once per row view. The cast fails if that id is not a TextView.
     */
    public NumberViewHolder(View view) {
        super(view);
        j_2.e(view, "itemView");
        View findViewById = view.findViewById(R.id.numberText);
        j_2.d(findViewById, "itemView.findViewById<TextView>(R.id.numberText)");
        this.numberText = (TextView) findViewById;
    }
}
