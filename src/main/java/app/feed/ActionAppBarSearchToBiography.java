/*
 * Describes the navigation action from the app bar search screen to a biography screen. It carries
 * a single long authorId in the public arguments map. getArguments converts that map into the
 * Bundle that navigation delivers to the destination. equals, hashCode and toString compare or
 * print the same value together with the fixed action id.
 */
package app.feed;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.zalrirel.ultimatequotes.R;

import java.util.HashMap;

public class ActionAppBarSearchToBiography implements NavDirections {
  /**
   * Holds the authorId argument by name. The map is public and nothing in this class writes to it,
   * so callers must put a Long under "authorId" before navigating.
   */
  public final HashMap arguments = new HashMap();

  public ActionAppBarSearchToBiography() {
  }

  public ActionAppBarSearchToBiography(BiographyArgsEmpty marker) {
  }

  public long getAuthorId() {
    return (long) arguments.get("authorId");
  }

  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // The key is copied only when present, so an unset authorId gives an empty Bundle rather than
    // a default value.
    if (arguments.containsKey("authorId")) {
      long authorId = (long) arguments.get("authorId");
      __result.putLong("authorId", authorId);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_app_bar_search_to_biography;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionAppBarSearchToBiography that = (ActionAppBarSearchToBiography) object;
    // Presence is checked before the values, so an instance with authorId set never equals one
    // without it.
    if (arguments.containsKey("authorId") != that.arguments.containsKey("authorId")) {
      return false;
    }
    if (getAuthorId() != that.getAuthorId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the 64-bit id into an int by XORing its high and low halves, as Long.hashCode does;
    // for example 1L<<32 hashes its high half to 1.
    result = 31 * result + (int)(getAuthorId() ^ (getAuthorId() >>> 32));
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionAppBarSearchToBiography(actionId=" + getActionId() + "){"
        + "authorId=" + getAuthorId()
        + "}";
  }
}
