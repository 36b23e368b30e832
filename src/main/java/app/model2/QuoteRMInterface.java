/*
 * Read accessors for a quote's string id, optional rank, three linked records and text.
 */
package app.model2;

import app.model.FactRecord;
import app.model.TextRecord;
import app.model.UserProfile;

public interface QuoteRMInterface {
    String getId();

    Integer getRank();

    UserProfile getAuthor();

    TextRecord getTopic();

    FactRecord getUserData();

    String getQuote();

}
