/*
 * Shows a list of integers in a RecyclerView, one text row per number. Each bind gives the row a
 * PositionClickListener made from this adapter and the row's position, so a tap reaches the shared
 * click listener with that position.
 */
package app.lockscreen2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrirel.ultimatequotes.R;

import java.util.List;

/**
 * The numbers of the count picker, one R.layout.number_item row each; a click on a row reports its
 * position to the click listener.
 */
public final class NumberAdapter extends RecyclerView.Adapter<NumberViewHolder> {
    /**
     * The list is kept by reference, not copied, so changes made by its owner show here once the
     * adapter is notified.
     */
    public final List<Integer> numbers;
    public final OnPositionClickListener clickListener;
    public final String tag = "NumberAdapter";

    public NumberAdapter(List<Integer> numbers, OnPositionClickListener clickListener) {
        this.numbers = numbers;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public NumberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NumberViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.number_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NumberViewHolder holder, int position) {
        holder.numberText.setText(String.valueOf(numbers.get(position)));
        // A new listener is made on every bind, so a recycled row reports the position it now
        // shows rather than the one it showed before.
        holder.itemView.setOnClickListener(new PositionClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return numbers.size();
    }
}
