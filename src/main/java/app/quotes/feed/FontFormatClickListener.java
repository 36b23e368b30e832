/*
 * Opens the font format dialog when a card's format toggle is pressed, passing the card's adapter
 * position in the argument bundle under the position key.
 */
package app.quotes.feed;

import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.zalrirel.ultimatequotes.R;

public final class FontFormatClickListener implements CompoundButton.OnCheckedChangeListener {

    public final QuoteCardAdapter fragment;
    public final int position;

    public FontFormatClickListener(QuoteCardAdapter fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a user press navigates; a checked state set from code does not open the dialog.
        if (buttonView.isPressed()) {
            NavController navController = NavHostFragment.findNavController(fragment.fragment);
            Bundle bundle = new Bundle();
            bundle.putInt("position", this.position);
            navController.navigate(R.id.fontFormatDialog, bundle, null);
        }

    }

}
