/*
 * Robolectric tests of the themes screen's Backgrounds and Fonts tabs and of the quote format
 * dialog, started from the launcher through MainScreenTest. The FormatPreferences field reads and
 * writes the same stored settings the app uses, so some tests seed a theme or font before `start`
 * and then check the ids a tap leaves. `tab` switches the ThemeFragment's ViewPager2 and fetches
 * the page's fragment by tag. `position` finds a theme's row by image name, and `tap` clicks a
 * child of a laid-out row.
 */
package com.zalrirel.ultimatequotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrirel.ultimatequotes.Activities.NewPremium;
import com.zalrirel.ultimatequotes.MainActivityFragments.FontFormatDialog;
import com.zalrirel.ultimatequotes.MainActivityFragments.ThemeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.feed.BackgroundsTabFragment;
import app.feed.FontsTabFragment;
import app.format.FormatPreferences;
import app.quote.action.QuoteFontHelper;

/** The themes screen's Backgrounds and Fonts tabs and the quote format dialog, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class ThemesTest {
    final Context context = RuntimeEnvironment.getApplication();
    final FormatPreferences format = new FormatPreferences(context);
    final MainScreenTest main = new MainScreenTest();

    void start(Object... remote) {
        main.setUp();
        MainScreenTest.remote(remote);
        main.launch(null);
    }

    Fragment tab(int page) {
        main.tab(R.id.themes);
        ThemeFragment themes = (ThemeFragment) main.current();
        themes.viewPager.setCurrentItem(page, false);
        MainScreenTest.idle();
        // FragmentStateAdapter tags each page fragment "f" plus its item id, which here equals the
        // page position.
        return themes.getChildFragmentManager().findFragmentByTag("f" + page);
    }

    static void tap(RecyclerView list, int position, int id) {
        // Throws if the row is not laid out, because findViewByPosition returns null.
        list.getLayoutManager().findViewByPosition(position).findViewById(id).performClick();
        MainScreenTest.idle();
    }

    TextView quoteText() {
        return main.card(0).findViewById(R.id.quote_text);
    }

    static int position(BackgroundsTabFragment backgrounds, String imageName) {
        for (int i = 0; i < backgrounds.themes.size(); i++) {
            if (backgrounds.themes.get(i).imageName.equals(imageName)) return i;
        }
        // -1 for an unknown name; tapping that position then throws, because there is no row at
        // -1.
        return -1;
    }

    @Test
    public void freeThemeAppliesToFeedAndWidgetsPremiumOpensPremiumScreen() {
        start("isRewardedVideoAdsActive", true, "premiumThemesCanChangeWithAd", false);
        // a fresh install shows theme0 (id 0, the widget's "theme" + id): the quote in white over it
        assertEquals(Color.WHITE, quoteText().getCurrentTextColor());
        BackgroundsTabFragment backgrounds = (BackgroundsTabFragment) tab(0);
        // Choosing no_theme stores theme id 1 and turns the feed's quote text black.
        tap(backgrounds.recyclerView, position(backgrounds, "no_theme"), R.id.theme_card);
        assertEquals(1, format.getThemeId());
        main.tab(R.id.navigation_home);
        assertEquals(Color.BLACK, quoteText().getCurrentTextColor());

        backgrounds = (BackgroundsTabFragment) tab(0);
        tap(backgrounds.recyclerView, position(backgrounds, "theme0"), R.id.theme_card);
        assertEquals(0, format.getThemeId());
        // A theme change broadcasts the standard widget update action, so widgets pick up the new
        // theme.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(intent -> "android.appwidget.action.APPWIDGET_UPDATE".equals(intent.getAction())));

        // With ad-unlock turned off by remote config, a premium theme opens the premium screen and
        // the stored theme id stays 0.
        tap(backgrounds.recyclerView, position(backgrounds, "theme49"), R.id.theme_card);
        assertEquals(NewPremium.class.getName(), shadowOf(main.activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, format.getThemeId());

        // the feed shows the theme: the quote in the chosen colour (white) over its image
        main.tab(R.id.navigation_home);
        assertEquals(Color.WHITE, quoteText().getCurrentTextColor());
    }

    @Test
    public void freeFontAppliesToQuotesPremiumOpensPremiumScreen() {
        // Seeding font 1 before launch means the tap at position 0 shows up as a change to 0.
        format.setFontId(1);
        start("isRewardedVideoAdsActive", true, "premiumFontsCanChangeWithAd", false);
        FontsTabFragment fonts = (FontsTabFragment) tab(1);
        tap(fonts.recyclerView, 0, R.id.theme_card);
        assertEquals(0, format.getFontId());
        // Position 1 is a premium font: it opens the premium screen and leaves the font id at 0.
        tap(fonts.recyclerView, 1, R.id.theme_card);
        assertEquals(NewPremium.class.getName(), shadowOf(main.activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, format.getFontId());

        main.tab(R.id.navigation_home);
        // Font id 0 loads as black_chancery on the feed card.
        assertEquals(new QuoteFontHelper(context).loadFont("black_chancery"), quoteText().getTypeface());
    }

    @Test
    public void formatDialogChangesTheQuoteCards() {
        // Seeds theme 0 and font 1 before launch, so the format dialog's choices below are what
        // change the card.
        format.getPrefs().putInt("selected_theme_id", 0);
        format.setFontId(1);
        start();
        // The format button sits on the first feed card and opens the dialog as a navigation
        // destination.
        MainScreenTest.press(main.card(0).findViewById(R.id.quote_format));
        MainScreenTest.idle();
        assertEquals(R.id.fontFormatDialog, main.destination());
        FontFormatDialog dialog = (FontFormatDialog) main.activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getFragments().stream().filter(f -> f instanceof FontFormatDialog).findFirst().get();
        View sheet = dialog.requireView();
        // Picks the colour at index 2 and the font at row 0, then large size and left alignment;
        // one idle after the plain clicks lets the card refresh.
        tap(sheet.findViewById(R.id.format_colors), 2, R.id.color_card);
        tap(sheet.findViewById(R.id.format_fonts), 0, R.id.theme_card);
        sheet.findViewById(R.id.text_size_large).performClick();
        sheet.findViewById(R.id.text_align_left).performClick();
        MainScreenTest.idle();

        TextView quote = quoteText();
        assertEquals(format.getColors()[2], quote.getCurrentTextColor());
        assertEquals(new QuoteFontHelper(context).loadFont("black_chancery"), quote.getTypeface());
        // The expected size is 28 sp turned into pixels, for example 28.0 at a scaledDensity of
        // 1.0, with 0.1 px of tolerance.
        assertEquals(28 * context.getResources().getDisplayMetrics().scaledDensity, quote.getTextSize(), 0.1);
        // The mask keeps only the relative horizontal bits, so left alignment is read as START
        // whatever the vertical gravity is.
        assertEquals(Gravity.START, quote.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
    }
}
