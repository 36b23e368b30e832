package app.lockscreen2

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.ui.binding2.ItemLayoutBinding

/**
 * The "display over other apps" step: the continue button goes on when the permission is granted,
 * else it opens the system setting and goes on when the user comes back with it granted; the skip
 * button goes on without it.
 */
abstract class PermissionFragment : Fragment(), PermissionListener {

    /** Set the texts and preferenceCompleted here; it runs before they are shown. */
    abstract fun setupTexts()
    abstract fun setupPermissionGif(permissionGif: ImageView)
    abstract fun onContinue()
    abstract fun onSkip()

    var preferenceCompleted: Boolean = false
    var permissionDeniedText: String = ""
    var permissionRequiredText: String = ""
    val logTag: String = "PermissionFragment"

    var binding: ItemLayoutBinding? = null
    /**
     * Made on first use; this fragment is both its host and its listener.
     */
    private val permissionRequest by lazy { PermissionRequest(this, this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ItemLayoutBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupTexts()
        Log.d(logTag, "Preferences completed before: $preferenceCompleted")
        binding!!.label.text = permissionRequiredText
        setupPermissionGif(binding!!.icon)
        binding!!.buttons.theContinue.setOnClickListener {
            // Checked on each tap, so a permission granted elsewhere goes straight on.
            if (Settings.canDrawOverlays(requireContext())) onContinue() else permissionRequest.request()
        }
        binding!!.skipButton.setOnClickListener { onSkip() }
    }

    @Deprecated("Fragment result API")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result's request code to permissionRequest; the result code and data are
        // not used.
        permissionRequest.onResult(requestCode)
    }

    override fun onPermissionResult(granted: Boolean) {
        // On refusal the user stays on this step; binding is null once the view is gone, so
        // nothing is set.
        if (granted) onContinue() else binding?.label?.text = permissionDeniedText
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
