/*
 * Opens the swipe feed at a tapped quote. It publishes the adapter's current feed list into the
 * shared quotes view model, then navigates to the swipe feed destination with the quote id under
 * clickedQuoteId.
 */
package app.quotes.feed;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import ui.viewmodel.QuotesViewModel;
import com.zalrirel.ultimatequotes.DataModels.QuoteDM;
import com.zalrirel.ultimatequotes.R;

import java.util.ArrayList;

public final class OpenSwipeFeedClickListener implements View.OnClickListener{

    public final QuoteCardAdapter fragment;
    public final QuoteDM quote;

    public OpenSwipeFeedClickListener(QuoteCardAdapter fragment, QuoteDM quote) {
        this.fragment = fragment;
        this.quote = quote;
    }

    @Override
    public final void onClick(View it) {

        QuotesViewModel quotesViewModel=fragment.quotesViewModel;
        ArrayList<QuoteDM> list=fragment.feedQuotes;
        Log.d("MESAJLARIM", "View Model Id Changed");
        // The list is published before navigate, so it is already in the view model when the swipe
        // feed destination is created.
        quotesViewModel.quotes.setValue(list);

        Bundle bundle = new Bundle();
        bundle.putString("clickedQuoteId", this.quote.id);

        NavController navController = NavHostFragment.findNavController(this.fragment.fragment);
        navController.navigate(R.id.swipeFeedFragment, bundle, null);

    }


}
