package app.quote.action;

import app.model.QuoteRecord;

import com.zalrirel.ultimatequotes.DataModels.AuthorDM;
import com.zalrirel.ultimatequotes.DataModels.QuoteDM;
import com.zalrirel.ultimatequotes.DataModels.QuoteUserDataDM;
import com.zalrirel.ultimatequotes.DataModels.TopicDM;

public class QuoteMapper {
    /**
     * Converts a stored quote into the display model.
     */
    public QuoteDM mapQuote(QuoteRecord quote) {
        // A null quote maps to null.
        if (quote == null) return null;

        // The author is optional and may stay null.
        AuthorDM author = null;
        if (quote.getAuthor() != null) {
            author = new AuthorDM(
                    quote.getAuthor().getId(),
                    quote.getAuthor().getName(),
                    quote.getAuthor().getDescription(),
                    quote.getAuthor().getImageUrl());
        }

        // Topic and user data are required. A null one throws NullPointerException here.
        return new QuoteDM(
                quote.getId(),
                quote.getText(),
                new TopicDM(
                        quote.getTopic().getId(),
                        quote.getTopic().getName(),
                        quote.getTopic().getDescription(),
                        quote.getTopic().getImageUrl(),
                        quote.getTopic().getCategory(),
                        quote.getTopic().getOrder()),
                new QuoteUserDataDM(
                        quote.getUserData().getId(),
                        quote.getUserData().getFavorite(),
                        quote.getUserData().getSeen(),
                        quote.getUserData().getShareCount(),
                        quote.getUserData().getLastSeen()),
                author,
                "0",
                quote.getSource());
    }
}
