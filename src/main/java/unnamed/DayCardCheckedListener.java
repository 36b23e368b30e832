/*
 * Reacts to a period card being checked or unchecked on a PeriodFragment screen. The kind fixed at
 * construction picks the preference key that receives the card's new state: 0 is morning, 1
 * afternoon, 2 evening and 3 night. Each branch first passes the fragment and card to
 * PeriodFragment.checkAnyPeriodSelected and writes the boolean only when that returns true. It
 * then refreshes the fragment's informative text whatever the outcome.
 */
package unnamed;

import app.lockscreen2.PeriodFragment;

import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.internal.Intrinsics;

public final class DayCardCheckedListener implements MaterialCardView.OnCheckedChangeListener {
    /**
     * Decides which of the four "is_*_ok" keys this listener writes. Values outside 0–3 fall to
     * the default branch, which throws.
     */
    public final int kind;

    /**
     * Held as Object and cast to PeriodFragment in every branch, so any other type fails with
     * ClassCastException on the first event.
     */
    public final Object fragment;

    public DayCardCheckedListener(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(MaterialCardView materialCardView, boolean isChecked) {
        switch (this.kind) {
            case 3: {
                // The card argument must be non-null; this check throws before any preference is
                // touched.
                Intrinsics.checkNotNullExpressionValue(materialCardView, "card");
                // The card's state is stored only when this check passes, but the text refresh
                // below always runs, so the display is updated even when the preference is left as
                // it was.
                if (PeriodFragment.checkAnyPeriodSelected((PeriodFragment) this.fragment, materialCardView)) {
                    ((PeriodFragment) this.fragment).getPrefs().setBoolean("is_night_ok", isChecked);
                }
                ((PeriodFragment) this.fragment).updateInformativeText();
                return;
            }
            case 2: {
                Intrinsics.checkNotNullExpressionValue(materialCardView, "card");
                if (PeriodFragment.checkAnyPeriodSelected((PeriodFragment) this.fragment, materialCardView)) {
                    ((PeriodFragment) this.fragment).getPrefs().setBoolean("is_evening_ok", isChecked);
                }
                ((PeriodFragment) this.fragment).updateInformativeText();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullExpressionValue(materialCardView, "card");
                if (PeriodFragment.checkAnyPeriodSelected((PeriodFragment) this.fragment, materialCardView)) {
                    ((PeriodFragment) this.fragment).getPrefs().setBoolean("is_afternoon_ok", isChecked);
                }
                ((PeriodFragment) this.fragment).updateInformativeText();
                return;
            }
            case 0: {
                Intrinsics.checkNotNullExpressionValue(materialCardView, "card");
                if (PeriodFragment.checkAnyPeriodSelected((PeriodFragment) this.fragment, materialCardView)) {
                    ((PeriodFragment) this.fragment).getPrefs().setBoolean("is_morning_ok", isChecked);
                }
                ((PeriodFragment) this.fragment).updateInformativeText();
                return;
            }
            default:
                throw null;
        }
    }
}
