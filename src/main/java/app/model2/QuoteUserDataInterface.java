/*
 * A read-only view of one quote's user data: a string id, four flags, a float rating and a date.
 */
package app.model2;

import java.util.Date;

public interface QuoteUserDataInterface {
  public String getId();
  public boolean isFavorite();
  public float getRating();
  public boolean isRead();
  public boolean isPinned();
  public boolean isBookmarked();
  public Date getDate();
}
