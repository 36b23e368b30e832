/*
 * Holds the navigation arguments for the swipe feed screen. fromBundle validates the required
 * String clickedQuoteId and copies it from a Bundle into the arguments map. The getter, equals,
 * hashCode and toString all read the value back from that map.
 */
package app.feed;

import android.os.Bundle;

import java.util.HashMap;

public class SwipeFeedFragmentNewArgs {
  public final HashMap arguments = new HashMap();

  public SwipeFeedFragmentNewArgs() {
  }

  public static SwipeFeedFragmentNewArgs fromBundle(Bundle bundle) {
    SwipeFeedFragmentNewArgs __result = new SwipeFeedFragmentNewArgs();
    // Sets the class loader before any read, so values unparcelled from the Bundle resolve against
    // this app's classes.
    bundle.setClassLoader(SwipeFeedFragmentNewArgs.class.getClassLoader());
    if (bundle.containsKey("clickedQuoteId")) {
      String clickedQuoteId;
      clickedQuoteId = bundle.getString("clickedQuoteId");
      // A missing key and a null value are both rejected, so any instance returned by fromBundle
      // holds a non-null id.
      if (clickedQuoteId == null) {
        throw new IllegalArgumentException("Argument \"clickedQuoteId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("clickedQuoteId", clickedQuoteId);
    } else {
      throw new IllegalArgumentException("Required argument \"clickedQuoteId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public String getClickedQuoteId() {
    return (String) arguments.get("clickedQuoteId");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SwipeFeedFragmentNewArgs that = (SwipeFeedFragmentNewArgs) object;
    if (arguments.containsKey("clickedQuoteId") != that.arguments.containsKey("clickedQuoteId")) {
      return false;
    }
    // Null-safe string comparison. Two instances made with the no-arg constructor, both without an
    // id, compare equal.
    if (getClickedQuoteId() != null ? !getClickedQuoteId().equals(that.getClickedQuoteId()) : that.getClickedQuoteId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A null id contributes 0, so an empty instance hashes to 31.
    result = 31 * result + (getClickedQuoteId() != null ? getClickedQuoteId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SwipeFeedFragmentNewArgs{"
        + "clickedQuoteId=" + getClickedQuoteId()
        + "}";
  }
}
