/*
 * Handles clicks on the period controls of a PeriodFragment. Kinds 0–3 each flip one of the four
 * cards (morning, noon, evening, night) by setting it to the opposite of its current checked
 * state. Kind 4 copies the checked state of all four cards into the fragment's boolean preferences
 * and then calls onPeriodsChanged, so that method runs only after every key has been written.
 * Every branch reads the fragment's binding, which must be non-null, so clicks must arrive only
 * while that binding exists.
 */
package unnamed;

import android.view.View;

import app.ui.binding2.GridLayoutBinding;
import app.lockscreen2.PeriodFragment;
import app.prefs.BooleanPrefs;

import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class DayCheckboxClickListener implements View.OnClickListener {
    /**
     * 0 morning, 1 noon, 2 evening and 3 night flip a single card; 4 saves all cards; any other
     * value reaches the default branch and throws.
     */
    public final int kind;

    /**
     * Always cast to PeriodFragment, so it must be that type for every kind.
     */
    public final Object fragment;

    public DayCheckboxClickListener(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 4: {
                // Stores the state of every period card, then applies the change
                PeriodFragment periodFragment = (PeriodFragment) this.fragment;
                BooleanPrefs prefs = periodFragment.getPrefs();
                GridLayoutBinding binding = ((PeriodFragment) this.fragment).binding;
                // Throws if the fragment's binding has been cleared, for example when a click
                // arrives while the fragment has no view.
                Intrinsics.checkNotNull(binding);
                MaterialCardView materialCardView = binding.morningCheckbox;
                Intrinsics.checkNotNullExpressionValue(materialCardView, "binding.morningCheckbox");
                prefs.setBoolean("is_morning_ok", materialCardView.isChecked());
                BooleanPrefs prefs2 = ((PeriodFragment) this.fragment).getPrefs();
                GridLayoutBinding binding2 = ((PeriodFragment) this.fragment).binding;
                Intrinsics.checkNotNull(binding2);
                MaterialCardView materialCardView2 = binding2.noonCheckBox;
                Intrinsics.checkNotNullExpressionValue(materialCardView2, "binding.noonCheckBox");
                // The noon card is stored under the "is_afternoon_ok" key, which is the key
                // DayCardCheckedListener writes for its kind 1.
                prefs2.setBoolean("is_afternoon_ok", materialCardView2.isChecked());
                BooleanPrefs prefs3 = ((PeriodFragment) this.fragment).getPrefs();
                GridLayoutBinding binding3 = ((PeriodFragment) this.fragment).binding;
                Intrinsics.checkNotNull(binding3);
                MaterialCardView materialCardView3 = binding3.eveningCheckbox;
                Intrinsics.checkNotNullExpressionValue(materialCardView3, "binding.eveningCheckbox");
                prefs3.setBoolean("is_evening_ok", materialCardView3.isChecked());
                BooleanPrefs prefs4 = ((PeriodFragment) this.fragment).getPrefs();
                GridLayoutBinding binding4 = ((PeriodFragment) this.fragment).binding;
                Intrinsics.checkNotNull(binding4);
                MaterialCardView materialCardView4 = binding4.nightCheckbox;
                Intrinsics.checkNotNullExpressionValue(materialCardView4, "binding.nightCheckbox");
                prefs4.setBoolean("is_night_ok", materialCardView4.isChecked());
                if (((PeriodFragment) this.fragment).isLockScreenOk().getValue() || ((PeriodFragment) this.fragment).isLockScreenNotificationOk().getValue()) {
                    Objects.requireNonNull((PeriodFragment) this.fragment);
                }
                ((PeriodFragment) this.fragment).onPeriodsChanged();
                return;
            }
            case 3: {
                GridLayoutBinding binding = ((PeriodFragment) this.fragment).binding;
                Intrinsics.checkNotNull(binding);
                MaterialCardView materialCardView = binding.nightCheckbox;
                Intrinsics.checkNotNullExpressionValue(materialCardView, "binding.nightCheckbox");
                GridLayoutBinding binding2 = ((PeriodFragment) this.fragment).binding;
                Intrinsics.checkNotNull(binding2);
                MaterialCardView materialCardView2 = binding2.nightCheckbox;
                Intrinsics.checkNotNullExpressionValue(materialCardView2, "binding.nightCheckbox");
                // Reads the current state and sets its inverse; a checked night card becomes
                // unchecked and vice versa. The same card is fetched twice from the binding, and
                // both lookups resolve to the same view.
                materialCardView.setChecked(!materialCardView2.isChecked());
                return;
            }
            case 2: {
                GridLayoutBinding binding = ((PeriodFragment) this.fragment).binding;
                Intrinsics.checkNotNull(binding);
                MaterialCardView materialCardView = binding.eveningCheckbox;
                Intrinsics.checkNotNullExpressionValue(materialCardView, "binding.eveningCheckbox");
                GridLayoutBinding binding2 = ((PeriodFragment) this.fragment).binding;
                Intrinsics.checkNotNull(binding2);
                MaterialCardView materialCardView3 = binding2.eveningCheckbox;
                Intrinsics.checkNotNullExpressionValue(materialCardView3, "binding.eveningCheckbox");
                materialCardView.setChecked(!materialCardView3.isChecked());
                return;
            }
            case 1: {
                GridLayoutBinding binding = ((PeriodFragment) this.fragment).binding;
                Intrinsics.checkNotNull(binding);
                // The noon card is kept in a field named noonCheckBox, with a capital B, unlike
                // the other three cards.
                MaterialCardView materialCardView = binding.noonCheckBox;
                Intrinsics.checkNotNullExpressionValue(materialCardView, "binding.noonCheckBox");
                GridLayoutBinding binding2 = ((PeriodFragment) this.fragment).binding;
                Intrinsics.checkNotNull(binding2);
                MaterialCardView materialCardView4 = binding2.noonCheckBox;
                Intrinsics.checkNotNullExpressionValue(materialCardView4, "binding.noonCheckBox");
                materialCardView.setChecked(!materialCardView4.isChecked());
                return;
            }
            case 0: {
                GridLayoutBinding binding = ((PeriodFragment) this.fragment).binding;
                Intrinsics.checkNotNull(binding);
                MaterialCardView materialCardView = binding.morningCheckbox;
                Intrinsics.checkNotNullExpressionValue(materialCardView, "binding.morningCheckbox");
                GridLayoutBinding binding2 = ((PeriodFragment) this.fragment).binding;
                Intrinsics.checkNotNull(binding2);
                MaterialCardView materialCardView5 = binding2.morningCheckbox;
                Intrinsics.checkNotNullExpressionValue(materialCardView5, "binding.morningCheckbox");
                materialCardView.setChecked(!materialCardView5.isChecked());
                return;
            }
            default:
                // Reached for any kind other than 0–4.
                throw null;
        }
    }
}
