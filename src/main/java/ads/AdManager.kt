/*
 * Requests up to AD_COUNT native ads in one load and gathers them in loadedAds. When a load is
 * reported, it splices them into the caller's own feedObjects list in place and refreshes the
 * adapter. A failed load only reaches the listener.
 */
package ads

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import ads.callback.AdLoadListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Loads AdMob native ads for a feed and puts them between its items, one after every
 * [AD_INTERVAL] items, then tells the list's adapter.
 */
class AdManager(
    val context: Context,
    val adUnitId: String,
    val recyclerView: RecyclerView,
    val feedObjects: ArrayList<Any>,
    val listener: AdLoadListener
) {
    private val loadedAds = ArrayList<NativeAd>()

    fun loadAds() {
        val adLoader = AdLoader.Builder(context, adUnitId)
            .forNativeAd { ad -> loadedAds.add(ad) }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    listener.onAdFailed()
                }

                override fun onAdLoaded() {
                    insertAds()
                }
            })
            .build()
        adLoader.loadAds(AdRequest.Builder().build(), AD_COUNT)
    }

    private fun insertAds() {
        // Example with AD_INTERVAL 4 and 10 items: ads go to index 4, then 9 (4 plus 5, because
        // each insert shifts the later items), and then 14 exceeds size 12, so the loop stops; a
        // position equal to the size appends.
        var position = AD_INTERVAL
        for (ad in loadedAds) {
            if (position > feedObjects.size) break
            feedObjects.add(position, ad)
            position += AD_INTERVAL + 1
        }
        // Ads left over after the loop are dropped too.
        loadedAds.clear()
        recyclerView.adapter?.notifyDataSetChanged()
    }

    companion object {
        const val AD_COUNT = 3
        const val AD_INTERVAL = 4
    }
}
