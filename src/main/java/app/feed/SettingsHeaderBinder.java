/*
 * Responds to a reward callback by restyling the settings screen's share preference. Layout,
 * title, summary and icon come from the callback, and a click listener is installed whose action
 * depends on the RewardState ordinal. Ordinals 0 and 3 navigate from the settings destination to a
 * claim-reward screen or a premium screen. Ordinals 1 and 2 launch the app share, and ordinal 1
 * also records that a share was made. RewardPrefs is created lazily, so its context is needed only
 * when that branch runs.
 */
package app.feed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.Preference;

import app.reward.RewardListener;
import app.reward.RewardPrefs;
import app.reward.RewardState;
import com.zalrirel.ultimatequotes.MainActivityFragments.SettingsFragment;
import com.zalrirel.ultimatequotes.R;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SettingsHeaderBinder implements RewardListener {
  public final SettingsFragment.RewardsHelperProvider host;

  public SettingsHeaderBinder(SettingsFragment.RewardsHelperProvider host) {
    this.host = host;
  }

  @Override
  public void onReward(final int position, final Drawable image, final String headerTitle, final String headerText, final RewardState headerType) {
    Intrinsics.checkNotNullParameter(image, "image");
    Intrinsics.checkNotNullParameter(headerTitle, "title");
    Intrinsics.checkNotNullParameter(headerText, "text");
    Intrinsics.checkNotNullParameter(headerType, "headerType");

    // Each onReward call creates a new lazy holder. RewardPrefs and the context it needs are only
    // built on the first click that reaches ordinal 1.
    final Lazy rewardPrefs = LazyKt.lazy(new RewardPrefsFactory());
    final SettingsFragment settingsFragment = host.fragment;
    Preference p = settingsFragment.getSharePref();
    if (p != null) {
      // The position parameter is passed as a layout resource id, not as a list index.
      p.setLayoutResource(position);
      Intrinsics.checkNotNullExpressionValue(p, "this");
      p.setSummary(headerText);
      p.setTitle(headerTitle);
      Drawable existing = p.getIcon();
      // Identity comparison, so setIcon is skipped only when this exact Drawable instance is
      // already shown.
      if (existing != image) {
        p.setIcon(image);
      }
      p.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
        @Override
        public final boolean onPreferenceClick(Preference clicked) {
          // Branches on the declaration order of the RewardState constants, so reordering them
          // changes which action runs. Any ordinal other than 0 to 3 does nothing but still
          // consumes the click.
          int ordinal = headerType.ordinal();
          if (ordinal == 0) {
            NavDestination currentDestination = NavHostFragment.findNavController(host.fragment).getCurrentDestination();
            // Navigates only while the current destination is settings. An action id looked up
            // from any other destination would make NavController throw, for example on a second
            // tap after navigation has already started.
            if (currentDestination != null && currentDestination.getId() == R.id.navigation_settings) {
              NavHostFragment.findNavController(host.fragment).navigate(R.id.action_navigation_settings_to_claimSharingReward, new Bundle(), null);
            }
          } else if (ordinal == 1) {
            // Sets is_share_made right after starting the share, without waiting for any result
            // from it.
            settingsFragment.shareApp();
            ((RewardPrefs) rewardPrefs.getValue()).getPrefs().putBoolean("is_share_made", true);
          } else if (ordinal == 2) {

            settingsFragment.shareApp();
          } else if (ordinal == 3) {
            NavDestination currentDestination2 = NavHostFragment.findNavController(host.fragment).getCurrentDestination();
            if (currentDestination2 != null && currentDestination2.getId() == R.id.navigation_settings) {
              NavHostFragment.findNavController(host.fragment).navigate(R.id.action_navigation_settings_to_newPremium, new Bundle(), null);
            }
          }
          return true;
        }
      });
    }
  }

  /**
   * Function0 that builds RewardPrefs from the fragment's context. requireContext throws if the
   * fragment is detached when the lazy value is first read.
   */
  final class RewardPrefsFactory extends Lambda implements Function0 {
    RewardPrefsFactory() {
      super(0);
    }

    @Override
    public Object invoke() {
      Context context = host.fragment.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
      return new RewardPrefs(context);
    }
  }
}
