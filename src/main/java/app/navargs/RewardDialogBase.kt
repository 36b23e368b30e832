/*
 * Base for dialogs that offer a rewarded ad or a premium upgrade in the BrowseRewardBinding
 * layout. In onViewCreated it takes the ad currently held by the activity-scoped ItemViewModel.
 * The action button then shows that ad through RewardPresenter, or asks MainActivity to load one
 * when none was held. The third button opens the NewPremium screen. The host activity must be a
 * MainActivity, because the presenter and the load path cast to it. Subclasses get a lazily opened
 * Realm through realm.
 */
package app.navargs

import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import ui.binding.BrowseRewardBinding
import app.core.quotes.callbacks.Callbacks
import app.realm.migration.RealmMigrationHelper
import app.ads.RewardPresenter
import ui.viewmodel.ItemViewModel
import com.google.android.gms.ads.rewarded.RewardedAd
import com.zalrirel.ultimatequotes.Activities.MainActivity
import com.zalrirel.ultimatequotes.Activities.NewPremium
import io.realm.Realm

abstract class RewardDialogBase : DialogFragment(), Callbacks {

    /**
     * A snapshot taken in onViewCreated; an ad loaded later does not reach it until the view is
     * created again.
     */
    var rewardedAd: RewardedAd? = null

    protected val realmLazy: Lazy<Realm> = lazy {
        RealmMigrationHelper(requireContext()).getRealmInstance()
    }
    protected val realm: Realm get() = realmLazy.value

    /**
     * Scoped to the activity, so selectedItem is the same LiveData the activity publishes its ad
     * into.
     */
    private val rewardViewModel = lazy {
        ViewModelProvider(requireActivity()).get(ItemViewModel::class.java)
    }

    private val rewardPresenter = lazy {
        // The cast throws ClassCastException if the dialog is hosted by any other activity.
        RewardPresenter(rewardViewModel.value, requireActivity() as MainActivity)
    }

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var binding: BrowseRewardBinding

    override fun onResume() {
        super.onResume()
        val displayMetrics = Resources.getSystem().displayMetrics
        val screenWidth: Int = displayMetrics.widthPixels
        Log.d("Dialog", "On Resume Called")

        val params = dialog?.window

        // The dialog takes six sevenths of the screen width on a transparent background
        if (params != null) {
            params.setLayout(screenWidth * 6 / 7, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        params?.setBackgroundDrawable(ColorDrawable(0))


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rewardedAd = rewardViewModel.value.selectedItem.value

        binding!!.closeButton.setOnClickListener {
            dismiss()
        }
        binding!!.actionButton.setOnClickListener {

            if (rewardedAd != null) {
                // Passes this dialog as the Callbacks that the presenter reports to.
                rewardPresenter.value.showAd(this)
            } else {
                (requireActivity() as MainActivity).loadRewardedAd()
            }
        }
        binding!!.noActionButton.setOnClickListener {
            turnToPremium()
        }
        // Made visible here, unlike AuthorBlockDialog, which hides this button in the same layout.
        binding!!.noActionButton.visibility = View.VISIBLE


    }



    /**
     * Does nothing at this level.
     */
    override fun onRewardEarned() {

    }

    fun turnToPremium() {
        startActivity(
            Intent(
                requireContext(), NewPremium::class.java
            )
        )

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BrowseRewardBinding.inflate(inflater, container, false)
        return binding!!.root

    }
}
