/*
 * Base fragment that inflates a card layout, lets subclasses fill its label and icon, and sends
 * the continue tap either to onPermissionGranted or to requestOverlayPermission. The binding
 * exists only between onCreateView and onDestroyView.
 */
package app.lockscreen2

import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ui.binding2.CardLayoutBinding

abstract class LockScreenInfoFragment : Fragment() {

    /**
     * Non-null only while the view exists; the !! uses below rely on that window.
     */
    var binding: CardLayoutBinding? = null

    abstract fun setupInfoImage(lockScreenInfoImg : ImageView)

    abstract fun onPermissionGranted()

    abstract fun requestOverlayPermission()

    abstract fun setupQuestionText(theTextView: TextView)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = CardLayoutBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding!!.label.let {
            setupQuestionText(it)
        }

        binding!!.icon.let {
            setupInfoImage(it)
        }

        binding!!.buttons.theContinue.setOnClickListener {
            // From Android 10 on, the overlay permission is required before continuing
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                // Granted overlay access continues at once; otherwise the subclass decides how to
                // ask.
                if ((Settings.canDrawOverlays(requireContext()))) {
                    onPermissionGranted()
                } else {
                    requestOverlayPermission()
                }
            }
            else{
                // Below Android 10 no overlay check is made, so continue always counts as granted.
                onPermissionGranted()
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment keeps no reference to destroyed views.
        binding = null
    }

}
