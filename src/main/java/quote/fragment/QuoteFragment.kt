/*
 * Shows one quote, loaded from Realm by the "quoteId" argument, with its author image, like count,
 * bookmark and like toggles, and a share button. onCreateView builds the binding first.
 * onViewCreated then reads and maps the record, asks the server for the like count for premium
 * users, and colors the views from the stored theme. Like taps become network requests whose
 * replies come back to this fragment, which updates the count label and the Realm favorite flag;
 * bookmark taps go to LikeSaver. Sharing screenshots the window, crops it, saves it under filesDir
 * and offers it through a chooser.
 */
package quote.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment

import app.billing.BillingPreferences
import app.firebase.AnalyticsLogger
import app.firebase.RemoteConfigManager
import app.format.FormatPreferences
import app.core.quotes.like.LikeSaver
import ui.binding.QuoteActionsBinding
import app.core.quotes.callbacks.LikeCountObserver
import app.quote.action.QuoteMapper
import app.model.EmptyRecord
import app.model.FactRecord
import app.model.QuoteRecord
import app.quotes.network.LikeCallback
import app.quotes.network.QuoteLikeRequest
import app.quotes.network.QuoteLikeUpdateRequest
import com.bumptech.glide.Glide
import com.android.volley.VolleyError
import com.zalrirel.ultimatequotes.Activities.MainActivity
import com.zalrirel.ultimatequotes.DataModels.QuoteDM
import com.zalrirel.ultimatequotes.R
import io.realm.Realm
import java.io.File
import java.io.FileOutputStream

class QuoteFragment : Fragment(),
    LikeCallback,
    View.OnClickListener,
    LikeCountObserver,
    CompoundButton.OnCheckedChangeListener {
    /**
     * Taken from MainActivity in onViewCreated; it stays null until then, so the Realm lookups and
     * writes before that point are skipped.
     */
    private var realm: Realm? = null
    private var _binding: QuoteActionsBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView has assigned _binding.
     */
    private val binding: QuoteActionsBinding get() = _binding!!
    /**
     * Stays null when no QuoteRecord has the requested id; it is handed as is to LikeSaver.
     */
    private var savedQuote: QuoteRecord? = null
    private var quote: QuoteDM? = null
    /**
     * requireArguments throws if the fragment has no arguments; the value itself is null when the
     * key is absent.
     */
    private val quoteId: String? by lazy {
        requireArguments().getString("quoteId")
    }
    private val remoteConfig: RemoteConfigManager by lazy {
        RemoteConfigManager()
    }
    private val likeHelper: QuoteLikeRequest by lazy {
        QuoteLikeRequest(requireContext())
    }
    private val settings: BillingPreferences by lazy {
        BillingPreferences(requireContext())
    }
    /**
     * Computed once, on first read, as premium or subscribed; a purchase made while the fragment
     * lives is not picked up here.
     */
    private val isPremium: Boolean by lazy {
        settings.isPremium() || settings.isSubscribed()
    }
    private val analytics: AnalyticsLogger by lazy {
        AnalyticsLogger(requireContext())
    }
    private val userPrefs: FormatPreferences by lazy {
        FormatPreferences(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        realm = (requireActivity() as MainActivity).realm
        val qId = quoteId
        savedQuote = realm?.let { realm ->
            realm.where(QuoteRecord::class.java)
                .equalTo("id", qId)
                .findFirst()
        }

        // The !! uses below throw if mapping yields no quote.
        quote = QuoteMapper().mapQuote(savedQuote)

        // Only premium users fetch the current count here; 0 is passed as the position and this
        // fragment receives the reply.
        if (isPremium) {
            val likeReq = likeHelper
            likeReq.sendLike(quote!!.id, 0, this)
        }
        binding.authorName.text = quote?.author?.name

        binding.quoteText.text = quote?.quoteText
        binding.quoteBookmark.setOnCheckedChangeListener(this)
        binding.quoteLike.setOnCheckedChangeListener(this)
        binding.quoteShare.setOnClickListener(this)

        // The URL is the author_img_url format filled with the remote-config link and the author
        // id, loaded as a 128x128 circle with a placeholder until it arrives.
        Glide.with(this)
            .load(
                resources.getString(
                    R.string.author_img_url,
                    remoteConfig.getString("quote_feed_author_images_link"),
                    quote?.author?.id
                )
            )
            .override(128, 128)
            .circleCrop()
            .placeholder(R.drawable.place_holder_user)
            .into(binding.image)

        val themeRecord =
            realm?.let { realm ->
                realm.where(EmptyRecord::class.java)
                    .equalTo("id", userPrefs.getThemeId())
                    .findFirst()
            }

        // No stored theme, or theme id 0, gives black text, scrim and icons; any other id gives
        // white. The like icon takes its own like color in both cases.
        if (themeRecord == null || themeRecord.getId() == 0) {
            val textColor = ResourcesCompat.getColor(resources, R.color.uq_black, null)
            binding.lineScrim.background =
                requireContext().getDrawable(R.drawable.line_scrim_black)
            binding.authorName.setTextColor(textColor)
            binding.quoteLikeCount.setTextColor(textColor)
            binding.quoteText.setTextColor(textColor)
            binding.quoteBookmark.background =
                tintDrawable(binding.quoteBookmark.background, textColor)
            binding.quoteShare.background =
                tintDrawable(binding.quoteShare.background, textColor)
            binding.quoteLike.background = tintDrawable(
                binding.quoteLike.background, ResourcesCompat.getColor(
                    resources, R.color.ultimate_quotes_like_color_black, null
                )
            )
        } else {
            val textColor = ResourcesCompat.getColor(resources, R.color.uq_white, null)
            binding.lineScrim.background =
                requireActivity().getDrawable(R.drawable.line_scrim_white)
            binding.authorName.setTextColor(textColor)
            binding.quoteLikeCount.setTextColor(textColor)
            binding.quoteText.setTextColor(textColor)
            binding.quoteBookmark.background =
                tintDrawable(binding.quoteBookmark.background, textColor)
            binding.quoteShare.background =
                tintDrawable(binding.quoteShare.background, textColor)
            binding.quoteLike.background = tintDrawable(
                binding.quoteLike.background, ResourcesCompat.getColor(
                    resources,
                    R.color.ultimate_quotes_like_color_white,
                    null
                )
            )
        }
    }

    /**
     * Errors are ignored, so the count label keeps whatever it showed before.
     */
    override fun onError(error: VolleyError?) {

    }

    /**
     * Used by sharing to keep the action controls out of the screenshot.
     */
    fun setViewsVisibility(visibility: Int) {
        binding.quoteLikeCount.visibility = visibility
        binding.quoteShare.visibility = visibility
        binding.quoteLike.visibility = visibility
        binding.quoteBookmark.visibility = visibility
    }

    /**
     * Writes isLiked to the matching FactRecord inside a transaction, but only while realm is
     * open. It then aligns the model, the checkbox, analytics and the count label with the server
     * reply.
     */
    override fun onLikeCount(likeCount: Int, position: Int, isLiked: Boolean) {
        Log.i("MESAJLARIM", "Like Count : $likeCount")
        Log.i("MESAJLARIM", "Realm Changing ")
        realm?.let { realm ->
            if (!realm.isClosed) {
                // If no FactRecord matches, the transaction commits without changes.
                realm.beginTransaction()
                realm.where(FactRecord::class.java)
                    .equalTo("id", quote?.userData?.id)
                    .findFirst()?.setFavorite(isLiked)
                realm.commitTransaction()
                Log.i("MESAJLARIM", "Realm Changed ")
            }
        }
        quote?.userData?.let {
            // The test is true only when the model's liked differs from isLiked.
            if (it.liked == !isLiked) {
                Log.i("MESAJLARIM", "Is Liked not same as before changed data model")
                it.liked = isLiked
            }
        }
        // Setting isChecked from code fires onCheckedChanged, but its isPressed check keeps that
        // from sending another request.
        binding.quoteLike.isChecked = isLiked
        if (isLiked) {
            val bundle = Bundle()
            bundle.putString("quote_item_id", quote?.id.toString())
            bundle.putString("quote_source", "New Home Quote")
            analytics.logEvent("Liked", bundle)
        }
        Log.i("MESAJLARIM", "Like count implemented : $likeCount")
        quote?.likeCount = likeCount.toString()
        binding.quoteLikeCount.text = likeCount.toString()
    }

    /**
     * A null drawable throws through !!; the tint is applied to the wrapper, which is returned and
     * must be set back as the background.
     */
    fun tintDrawable(drawable: Drawable?, color: Int): Drawable {
        val wrapDrawable = DrawableCompat.wrap(drawable!!)
        wrapDrawable.setTint(color)
        return wrapDrawable
    }

    companion object {}

    /**
     * isPressed separates user taps from state set in code, so only taps act.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (buttonView === binding.quoteBookmark) {
            if (buttonView.isPressed) {
                LikeSaver(
                    savedQuote, isChecked,
                    realm, analytics
                ).save()
            }
            return
        }
        if (buttonView.isPressed) {
            if (buttonView === binding.quoteLike) {
                realm!!.let { realm ->
                    val databaseQuote = realm.where(
                        FactRecord::class.java
                    )
                        .equalTo("id", quote!!.userData.id)
                        .findFirst()
                    // When the stored flag already equals the new box state, no count change is
                    // sent: the current count is re-fetched and the model's liked is set to the
                    // opposite of the box. A missing record compares as null, which never equals a
                    // Boolean, so it takes the update branch.
                    if (databaseQuote?.isFavorite() == isChecked) {
                        Log.d("MESAJLARIM", " Check Box same as realm")
                        val likeReq = QuoteLikeRequest(context)
                        likeReq.sendLike(quote!!.id, 0, this)
                        quote?.userData?.liked = !isChecked
                    } else {
                        Log.i("MESAJLARIM", " Check Box not same as realm")
                        // Checking sends +1 and unchecking sends -1; for example, checking with
                        // the stored flag false sends an update with change 1.
                        val change = if (isChecked) 1 else -1
                        //update like status
                        Log.i("MESAJLARIM", " Updating like count")
                        val likeUpdateReq = QuoteLikeUpdateRequest(context)
                        likeUpdateReq.sendLikeUpdate(
                            quote!!.id, 0, isChecked, change,
                            this
                        )
                    }
                }

                Log.i("MESAJLARIM", " In Check Box from user")
            }
        }
    }

    override fun onClick(v: View) {
        if (v.id == binding.quoteShare.id) {
            // On API 23 and above, without storage permission, the permission is requested with
            // code 1167 and this tap stops here; this method does not continue the share
            // afterwards.
            if (Build.VERSION.SDK_INT >= 23) {
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    Log.v("Share", "Permission is granted")
                    requestPermissions(
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        1167
                    )
                    return
                }
            }


            // Controls are hidden before drawing so they are not in the image; they are shown
            // again before the chooser opens.
            setViewsVisibility(View.GONE)


            //Start Code: Screenshot the image from fragment
            val act = requireActivity()
            val v1 = act.window.decorView.rootView
            // The whole window is drawn, then cut to a vertically centered band 1.25 times the
            // width tall: a 1080x2340 window gives a 1080x1350 crop starting at y = 495. The
            // window must be at least 1.25 times as tall as it is wide, or createBitmap throws.
            var bm = Bitmap.createBitmap(v1.width, v1.height, Bitmap.Config.ARGB_8888)
            val c = Canvas(bm)
            v1.draw(c)
            //Start Code: crop the image
            bm = Bitmap.createBitmap(
                bm, 0,
                (c.height - (v1.width * 1.25f).toInt()) / 2,
                v1.width, (v1.width * 1.25f).toInt()
            )
            // The name depends only on the quote id, so sharing the same quote again overwrites
            // its file.
            val n = "ultimatequote" + quote!!.id + ".jpg"
            val filesDir = requireContext().filesDir
            val myDir = File(filesDir.toString() + "/Screenshots")
            if (!myDir.exists()) myDir.mkdirs()
            val image = File(myDir, n)
            // A failed write is only printed; the URI is still built and shared.
            try {
                val out = FileOutputStream(image)
                bm.compress(Bitmap.CompressFormat.PNG, 90, out)
                out.flush()
                out.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // getUriForFile throws IllegalArgumentException if no FileProvider with this authority
            // covers the Screenshots directory.
            val imageUri =
                FileProvider.getUriForFile(
                    requireContext(),
                    requireContext().applicationContext.packageName + ".fileprovider",
                    File(image.absolutePath))

            val i = Intent()
            i.action = Intent.ACTION_SEND
            i.putExtra(Intent.EXTRA_TEXT, quote!!.quoteText)
            i.putExtra(Intent.EXTRA_STREAM, imageUri)
            i.type = "image/*"
            // Lets the receiving app read the content URI for the duration of the share.
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            setViewsVisibility(View.VISIBLE)
            startActivity(Intent.createChooser(i, "share via"))
            //END CODE: Screenshot the image from fragment
        }
    }

    /**
     * Inflates without attaching to the container, then builds the binding by hand. Each view is
     * looked up by id and passed in the order the QuoteActionsBinding constructor takes them. A
     * missing view throws at once, and the root must be a ConstraintLayout or the cast fails.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.fragment_quote, container, false
        )

        // Fails with the id's resource name when the layout lacks a view
        fun <T : View> findRequired(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        view.apply {
            _binding = QuoteActionsBinding(
                this as ConstraintLayout, findRequired<ImageView>(R.id.author_image),
                findRequired<TextView>(R.id.author_name), findRequired<Guideline>(R.id.guideline9),
                findRequired<ImageView>(R.id.kalp),
                findRequired<View>(R.id.lineScrim),
                findRequired<CheckBox>(R.id.quote_bookmark),
                findRequired<CheckBox>(R.id.quote_like),
                findRequired<TextView>(R.id.quoteLikeCount),
                findRequired<ImageButton>(R.id.quote_share),
                findRequired<TextView>(R.id.quote_text),
                findRequired<View>(R.id.view3)
            )
        }
        return binding.root
    }

    /**
     * Updates only the label and the model's count; the Realm flag and the checkbox stay as they
     * are.
     */
    override fun onSuccess(likeCount: Int, position: Int) {
        binding.quoteLikeCount.text = likeCount.toString()
        quote?.likeCount = likeCount.toString()
    }
}
