/*
 * Converts a stored QuoteRecord into the QuoteDM display model, copying its topic, user data and
 * optional author into their own DM objects.
 */
package app.quote.action;

import app.model.QuoteRecord;

import com.zalrirel.ultimatequotes.DataModels.AuthorDM;
import com.zalrirel.ultimatequotes.DataModels.QuoteDM;
import com.zalrirel.ultimatequotes.DataModels.QuoteUserDataDM;
import com.zalrirel.ultimatequotes.DataModels.TopicDM;

public class QuoteMapper {
    public QuoteDM mapQuote(QuoteRecord quote) {
        if (quote == null) return null;

        // Only the author may be absent, giving a null AuthorDM; topic and user data are read
        // unconditionally, so they must be present.
        AuthorDM author = null;
        if (quote.getAuthor() != null) {
            author = new AuthorDM(
                    quote.getAuthor().getId(),
                    quote.getAuthor().getName(),
                    quote.getAuthor().getDescription(),
                    quote.getAuthor().isBlocked());
        }

        // Every mapped quote passes the constant string "0" as its last constructor argument.
        return new QuoteDM(
                quote.getId(),
                quote.getQuote(),
                new TopicDM(
                        quote.getTopic().getId(),
                        quote.getTopic().getName(),
                        quote.getTopic().getImage(),
                        quote.getTopic().isChecked(),
                        quote.getTopic().isHighlighted(),
                        quote.getTopic().isPreferred()),
                new QuoteUserDataDM(
                        quote.getUserData().getId(),
                        quote.getUserData().isFavorite(),
                        quote.getUserData().isRead(),
                        quote.getUserData().isBookmarked()),
                author,
                "0");
    }
}
