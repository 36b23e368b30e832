package ui.viewmodel;

import com.zalrirel.ultimatequotes.DataModels.QuoteDM;

import java.util.ArrayList;

import o.s.a0;
import o.s.r_2;

/**
 * Holds a list of quotes.
 */
public final class QuotesViewModel extends a0 {
    /**
     * Observable holder for the quote list; it starts with no value until something is set.
     */
    public final r_2<ArrayList<QuoteDM>> quotes = new r_2<>();
}
