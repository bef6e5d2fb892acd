// Stand-in for the Google Mobile Ads SDK (not served here): the members the app calls, no ad network.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError

class InterstitialAd {
    var fullScreenContentCallback: FullScreenContentCallback? = null
    private var shown = false

    /** Reports the ad shown, then closed as a person would close it; an ad shows once only. */
    fun show(activity: Activity) {
        if (shown) return fullScreenContentCallback?.onAdFailedToShowFullScreenContent(AdError()) ?: Unit
        shown = true
        fullScreenContentCallback?.onAdShowedFullScreenContent()
        fullScreenContentCallback?.onAdDismissedFullScreenContent()
    }

    companion object {
        /**
         * Always delivers a loaded ad at once, unlike the real SDK, which loads asynchronously and
         * may call onAdFailedToLoad.
         */
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) =
            callback.onAdLoaded(InterstitialAd())
    }
}

abstract class InterstitialAdLoadCallback {
    open fun onAdLoaded(ad: InterstitialAd) {}
    open fun onAdFailedToLoad(adError: LoadAdError) {}
}
