/*
 * Describes the navigation action from the themes screen to the browse-theme dialog. It carries
 * two int arguments, position and themeId, in a public map. getArguments copies each one into the
 * outgoing Bundle only when it is set. equals, hashCode and toString read both values through the
 * getters, together with the fixed action id.
 */
package app.feed;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.zalrirel.ultimatequotes.R;

import java.util.HashMap;

public class ActionThemesToBrowseThemeDialogFragment implements NavDirections {
  /**
   * Keyed by "position" and "themeId". The map is filled from outside, and each getter casts its
   * value to int.
   */
  public final HashMap arguments = new HashMap();

  public ActionThemesToBrowseThemeDialogFragment() {
  }

  public ActionThemesToBrowseThemeDialogFragment(ThemesArgsEmpty marker) {
  }

  public int getPosition() {
    return (int) arguments.get("position");
  }

  public int getThemeId() {
    return (int) arguments.get("themeId");
  }

  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // Each argument is copied independently, so a caller may set just one of them and the Bundle
    // will carry only that key.
    if (arguments.containsKey("position")) {
      int position = (int) arguments.get("position");
      __result.putInt("position", position);
    }
    if (arguments.containsKey("themeId")) {
      int themeId = (int) arguments.get("themeId");
      __result.putInt("themeId", themeId);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_themes_to_browseThemeDialogFragment;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionThemesToBrowseThemeDialogFragment that = (ActionThemesToBrowseThemeDialogFragment) object;
    // For each argument, presence is compared before value, so instances whose keys differ in
    // presence are never equal.
    if (arguments.containsKey("position") != that.arguments.containsKey("position")) {
      return false;
    }
    if (getPosition() != that.getPosition()) {
      return false;
    }
    if (arguments.containsKey("themeId") != that.arguments.containsKey("themeId")) {
      return false;
    }
    if (getThemeId() != that.getThemeId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Combines the fields in a fixed order with the usual multiply-by-31 scheme. Swapping position
    // 1 and themeId 2 therefore gives a different hash.
    result = 31 * result + getPosition();
    result = 31 * result + getThemeId();
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionThemesToBrowseThemeDialogFragment(actionId=" + getActionId() + "){"
        + "position=" + getPosition()
        + ", themeId=" + getThemeId()
        + "}";
  }
}
