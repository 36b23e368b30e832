/*
 * Renders the fragment's view to a bitmap, then either stores it as a PNG in the shared picture
 * gallery or writes it to app-private storage and opens a share chooser for it. On API 23 and up,
 * shareQuote first checks the storage write permission. If the permission is missing, it requests
 * it, clears the adapter's sharing flag and stops. Otherwise the work runs on the main looper 50
 * ms later, and both branches end by clearing that flag and refreshing the cards around the
 * position. Billing state, remote config and the helper objects are created lazily on first use,
 * so the fragment must be attached by then.
 */
package app.quote.action

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.billing.BillingPreferences
import app.firebase.RemoteConfigManager
import app.quotes.feed.QuoteCardAdapter
import com.zalrirel.ultimatequotes.DataModels.QuoteDM
import com.zalrirel.ultimatequotes.R
import java.io.File
import java.io.FileOutputStream

/**
 * adapter must be a QuoteCardAdapter; every path casts it to clear sharing.
 */
class QuoteSaveHelper(
    val fragment: Fragment,
    val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>
) {

    /**
     * Created on first access; requireContext throws if the fragment is detached at that moment.
     */
    val billingPreferences = lazy { BillingPreferences(fragment.requireContext()) }
    /**
     * Premium when either a one-time purchase or a subscription is recorded; computed once, then
     * cached for this helper's lifetime.
     */
    val isPremium = lazy {
        (billingPreferences.value.isPremium() || billingPreferences.value.isSubscribed())
    }
    val preferences = lazy { RemoteConfigManager() }
    val contextHolder = lazy { ContextHolder(fragment.requireContext()) }
    val bitmapRenderer = lazy { ViewCapturer(fragment.requireContext()) }

    fun shareQuote(
        quoteDM: QuoteDM,
        position: Int,
        saveToGallery: Boolean
    ) {
        // Below API 23 permissions are granted at install time, so the check is skipped and the
        // capture runs directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 1057 marks a save request and 1067 a share request, so the permission result can be
            // told apart by its code.
            val requestCode = if (saveToGallery)
                1057
            else
                1067

            if (fragment.requireActivity().checkSelfPermission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                Log.v("Share", "Permission is granted")
                // Returns right after asking; nothing in this method retries, so the action has to
                // be triggered again once permission is given.
                fragment.requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    requestCode
                )

                (adapter as QuoteCardAdapter).sharing = false
                // Refreshes three items starting one before the position; for position 5 that is
                // items 4, 5 and 6.
                adapter.notifyItemRangeChanged(position - 1, 3)
                return
            }

        }

        // Capture and file writing run on the main thread 50 ms after this call, so the UI waits
        // while the PNG is written.
        Handler(Looper.getMainLooper()).postDelayed({
            val bitmap = bitmapRenderer.value.captureView(
                fragment.requireView(),
                isPremium.value
            )

            if (saveToGallery) {
                val context = fragment.requireContext()

                // From API 29 the gallery entry is placed through relative_path and is_pending
                // rather than through a raw file path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val contentValues = ContentValues().apply {
                        put("mime_type", "image/png")
                        put("date_added", System.currentTimeMillis() / 1000)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            put("datetaken", System.currentTimeMillis())
                        }
                        put("relative_path", "Pictures/${context.getString(R.string.app_name)}")
                        // is_pending keeps the new row hidden from other apps until the PNG is
                        // written; the update below clears it.
                        put("is_pending", true)
                    }

                    // A null Uri from insert skips both the write and the update.
                    context.contentResolver.insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues
                    )?.let { imageUri ->
                        context.contentResolver.openOutputStream(imageUri)?.use { stream ->
                            try {
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                                stream.close()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        // Clearing is_pending publishes the entry; the same ContentValues are
                        // resent, so the other columns are written again unchanged.
                        contentValues.put("is_pending", false)
                        context.contentResolver.update(
                            imageUri,
                            contentValues,
                            null,
                            null
                        )
                    }

                } else {

                    // Before API 29 the file goes into a folder named after the app at the root of
                    // external storage, then is registered with MediaStore through its _data path.
                    val applicationName = context.getString(R.string.app_name)
                    val pictureDirectory = File(
                        Environment.getExternalStorageDirectory().toString() +
                            File.separator +
                            applicationName
                    )

                    if (!pictureDirectory.exists())
                        pictureDirectory.mkdirs()

                    // The current millisecond time as the name keeps successive saves from
                    // overwriting each other.
                    val imageName = System.currentTimeMillis().toString() + ".png"
                    val file = File(pictureDirectory, imageName)
                    val stream: FileOutputStream = FileOutputStream(file)

                    try {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                        stream.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    finally { stream.close() }

                    val contentValues = ContentValues().apply {
                        put("mime_type", "image/png")
                        put("date_added", System.currentTimeMillis() / 1000)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            put("datetaken", System.currentTimeMillis())
                        }
                        put("_data", file.absolutePath)
                    }

                    context.contentResolver.insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        contentValues
                    )
                }

                Toast.makeText(
                    fragment.requireContext(),
                    "Quote is saved to the gallery",
                    Toast.LENGTH_SHORT
                ).show()

            } else {

                // The share file is named by quote id, so sharing the same quote again overwrites
                // the previous image.
                val name = "ultimatequote${quoteDM.id}.png"

                // filesDir is app-private; other apps reach the file only through the FileProvider
                // Uri built below.
                val savePath = "${contextHolder.value.context.filesDir}/Screenshots"
                val filee = File(savePath)
                if (!filee.exists())
                    filee.mkdirs()

                val file = File(filee, name)

                try {
                    FileOutputStream(file).use { out ->
                        bitmap.compress(Bitmap.CompressFormat.PNG, 90, out)
                        out.flush()
                        out.close()
                    }
                } catch (e: Exception) {
                    Log.d("ScreenShot", e.toString())
                    e.printStackTrace()
                }

                // The authority is the package name plus .fileprovider and must match a provider
                // declared in the manifest, or getUriForFile throws IllegalArgumentException.
                val uriScreenShot: Uri = FileProvider.getUriForFile(
                    fragment.requireActivity(),
                    fragment.requireActivity().applicationContext
                        .packageName + ".fileprovider",
                    File(file.absolutePath)
                )

                val dynamicLink = fragment.requireActivity()
                    .getString(R.string.quotes_dynamic_link)

                val shareIntent = Intent()
                shareIntent.apply {
                    action = Intent.ACTION_SEND
                    // The link text is attached only when the remote config flag
                    // isAppLinkAvailableInShare is true.
                    if (preferences.value
                            .getBoolean("isAppLinkAvailableInShare")
                    ) {
                        putExtra(Intent.EXTRA_TEXT, dynamicLink)
                    }
                    putExtra(Intent.EXTRA_STREAM, uriScreenShot)
                    type = "image/png"
                    // Gives the receiving app temporary read access to the content Uri; without it
                    // the target cannot open the image.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                }
                fragment.requireActivity().startActivity(
                    Intent.createChooser(
                        shareIntent,
                        "share via"
                    )
                )
            }

            (adapter as QuoteCardAdapter).sharing = false
            // Reached after both the save and the share branch, so the card's sharing state is
            // reset whichever one ran.
            adapter.notifyItemRangeChanged(position - 1, 3)
        },50)
    }
}
