package app.feed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.preference.Preference;

import app.reward.RewardListener;
import app.reward.RewardPrefs;
import app.reward.RewardState;
import app.util.Lazies;
import com.zalrirel.ultimatequotes.MainActivityFragments.SettingsFragment;
import com.zalrirel.ultimatequotes.R;

public final class SettingsHeaderBinder implements RewardListener {
  public final SettingsFragment.RewardsHelperProvider host;

  public SettingsHeaderBinder(SettingsFragment.RewardsHelperProvider host) {
    this.host = host;
  }

  @Override
  public void bindHeader(final int position, final Drawable image, final String headerTitle, final String headerText, final RewardState headerType) {
    j.s.c.j_2.e(image, "image");
    j.s.c.j_2.e(headerTitle, "title");
    j.s.c.j_2.e(headerText, "text");
    j.s.c.j_2.e(headerType, "headerType");

    // Lazy, so RewardPrefs and its context lookup are only built when a click of ordinal 1 needs
    // them.
    final j.e rewardPrefs$delegate = Lazies.lazy(new RewardPrefsFactory());
    final SettingsFragment settingsFragment = host.fragment;
    // Reads the static field; the value itself is not used.
    int zeroFlag = SettingsFragment.zeroFlag;
    Preference p = settingsFragment.getSharePref();
    if (p != null) {
      p.R = position;
      j.s.c.j_2.d(p, "this");
      p.L(headerText);
      p.K(headerTitle);
      // The icon is only replaced and refreshed when a different Drawable instance is passed in.
      Drawable existing = p.x;
      if (existing != image) {
        p.x = image;
        p.w = 0;
        p.q();
      }
      // Click behaviour depends only on the RewardState ordinal; ordinals other than 0 to 3 do
      // nothing yet still report the click as handled.
      p.s = new Preference.d() {
        @Override
        public final boolean s(Preference clicked) {
          int ordinal = headerType.ordinal();
          if (ordinal == 0) {
            // Navigates only while the current destination is the settings screen, so a repeated
            // or late click cannot fire the action from elsewhere.
            o.x.i currentDestination = o.v.e.y.c(host.fragment).c();
            if (currentDestination != null && currentDestination.p == R.id.navigation_settings) {
              o.v.e.y.c(host.fragment).e(R.id.action_navigation_settings_to_claimSharingReward, new Bundle(), null);
            }
          } else if (ordinal == 1) {
            int flag = SettingsFragment.zeroFlag;
            // The share flag is written right after shareApp is called, not after the share is
            // confirmed.
            settingsFragment.shareApp();
            ((RewardPrefs) rewardPrefs$delegate.getValue()).getPrefs().putBoolean("is_share_made", true);
          } else if (ordinal == 2) {

            int flag = SettingsFragment.zeroFlag;
            settingsFragment.shareApp();
          } else if (ordinal == 3) {
            o.x.i currentDestination2 = o.v.e.y.c(host.fragment).c();
            if (currentDestination2 != null && currentDestination2.p == R.id.navigation_settings) {
              o.v.e.y.c(host.fragment).e(R.id.action_navigation_settings_to_newPremium, new Bundle(), null);
            }
          }
          return true;
        }
      };
    }
  }

  final class RewardPrefsFactory extends j.s.c.k implements j.s.b.a {
    RewardPrefsFactory() {
      super(0);
    }

    @Override
    public Object invoke() {
      // Needs the fragment to be attached, since requireContext throws otherwise.
      Context context = host.fragment.R0();
      j.s.c.j_2.d(context, "requireContext()");
      return new RewardPrefs(context);
    }
  }
}
