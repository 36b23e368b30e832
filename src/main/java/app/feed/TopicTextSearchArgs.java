/*
 * Holds the navigation arguments for the topic text search screen. fromBundle requires a
 * foundedQuotes array, converts the Parcelable array from the Bundle into a typed QuoteDM array
 * and stores it in the arguments map. The getter, equals, hashCode and toString read it back from
 * that map.
 */
package app.feed;

import android.os.Bundle;
import android.os.Parcelable;

import com.zalrirel.ultimatequotes.DataModels.QuoteDM;

import java.util.Arrays;
import java.util.HashMap;

public class TopicTextSearchArgs {
  public final HashMap arguments = new HashMap();

  public TopicTextSearchArgs() {
  }

  public static TopicTextSearchArgs fromBundle(Bundle bundle) {
    TopicTextSearchArgs __result = new TopicTextSearchArgs();
    bundle.setClassLoader(TopicTextSearchArgs.class.getClassLoader());
    if (bundle.containsKey("foundedQuotes")) {
      QuoteDM[] foundedQuotes;
      // getParcelableArray returns Parcelable[], which cannot be cast to QuoteDM[]. The elements
      // are therefore copied into a new typed array, and System.arraycopy throws
      // ArrayStoreException if any element is not a QuoteDM.
      Parcelable[] __array = bundle.getParcelableArray("foundedQuotes");
      if (__array != null) {
        foundedQuotes = new QuoteDM[__array.length];
        System.arraycopy(__array, 0, foundedQuotes, 0, __array.length);
      } else {
        foundedQuotes = null;
      }
      // A null array, like a missing key, is rejected, so an instance returned by fromBundle
      // always holds a non-null array, though it may be empty.
      if (foundedQuotes == null) {
        throw new IllegalArgumentException("Argument \"foundedQuotes\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("foundedQuotes", foundedQuotes);
    } else {
      throw new IllegalArgumentException("Required argument \"foundedQuotes\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public QuoteDM[] getFoundedQuotes() {
    return (QuoteDM[]) arguments.get("foundedQuotes");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    TopicTextSearchArgs that = (TopicTextSearchArgs) object;
    if (arguments.containsKey("foundedQuotes") != that.arguments.containsKey("foundedQuotes")) {
      return false;
    }
    // equals on an array is identity, so only the very same array instance matches here. Two
    // separate arrays with equal quotes are treated as different.
    if (getFoundedQuotes() != null ? !getFoundedQuotes().equals(that.getFoundedQuotes()) : that.getFoundedQuotes() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Hashes the array by its elements, and a null array contributes 0.
    result = 31 * result + Arrays.hashCode(getFoundedQuotes());
    return result;
  }

  @Override
  public String toString() {
    // An array's default toString prints its type and identity hash, not the quotes it contains.
    return "TopicTextSearchArgs{"
        + "foundedQuotes=" + getFoundedQuotes()
        + "}";
  }
}
