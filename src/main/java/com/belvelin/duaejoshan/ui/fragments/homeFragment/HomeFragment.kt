/*
 * Plays a bundled video picked by the current weekday, shows a banner ad, and preloads an
 * interstitial ad for when the video ends. On pause the playback position is saved in
 * HomeFragmentViewModel, and on resume the video seeks back to it. When playback completes, a
 * loaded interstitial is shown and navigation to the Dua E Kamil screen follows its dismissal or
 * failure; with no loaded ad, navigation happens at once.
 */
package com.belvelin.duaejoshan.ui.fragments.homeFragment

import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.belvelin.duaejoshan.databinding.FragmentHomeBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HomeFragment : Fragment(), MediaPlayer.OnCompletionListener {

    companion object {
        private const val INTERSTITIAL_AD_UNIT = "ca-app-pub-0000000000000000/0000000000"
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so every view access goes through ?. and
     * does nothing outside that window.
     */
    private var binding : FragmentHomeBinding? = null
    /**
     * Assigned in onViewCreated just before its only use there.
     */
    private lateinit var dayOfWeek : String
    private val viewModel : HomeFragmentViewModel by viewModels()

    /**
     * Null until a load succeeds, and again after a failed load or once a shown ad is dismissed or
     * fails to show. Only one load is requested per view creation, so each loaded ad is shown at
     * most once.
     */
    private var mInterstitialAd : InterstitialAd? = null
    /**
     * Captured once when the fragment object is created, so a view recreated later by the same
     * fragment still uses that moment's weekday.
     */
    private val date : Date = Date()

    /**
     * Lazy because requireContext throws before the fragment is attached; the one controller is
     * reused by each play call.
     */
    private val mediaController by lazy { MediaController(requireContext()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MobileAds.initialize(requireContext()) {}
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initiateBannerAd()
        initiateInterstitialAd()

        // Play the video based on the day of the week
        dayOfWeek = SimpleDateFormat("EEEE", Locale.ENGLISH).format(date).lowercase(Locale.getDefault())
        // Locale.ENGLISH keeps the name independent of device language; for example, a Friday
        // gives "friday", which is looked up as a raw resource of that name. getIdentifier returns
        // 0 when no such resource exists.
        val rawId = requireContext().resources.getIdentifier(dayOfWeek,"raw", requireContext().packageName)
        play(rawId)
        // Registered after play starts, so onCompletion then drives the ad and the navigation.
        binding?.videoView?.setOnCompletionListener(this)
    }


    // Method for playing the video
    private fun play(raw: Int) {
        binding?.apply {
            // path is raw resource
            videoView.setVideoPath("android.resource://" + requireContext().packageName + "/" + raw)

            // Anchoring to the video view places the playback controls over it.
            mediaController.setAnchorView(videoView)

            videoView.setMediaController(mediaController)
            videoView.start()
        }
    }



    // Method to load ads
    private fun initiateBannerAd() {
        binding?.adView?.loadAd(AdRequest.Builder().build())
    }

    // Method to load interstitial ad to be shown when the video ends.
    @SuppressLint("VisibleForTests")
    private fun initiateInterstitialAd() {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            requireContext(),
            INTERSTITIAL_AD_UNIT,
            adRequest,
            object : InterstitialAdLoadCallback(){
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // Leaving it null makes showInterstitialAd navigate directly.
                    mInterstitialAd = null
                }
                override fun onAdLoaded(ad: InterstitialAd) {
                    mInterstitialAd = ad
                }
            }
        )
    }

    // Method to display interstitial ad
    private fun showInterstitialAd() {
        if (mInterstitialAd != null) {
            // The dismissal and show-failure paths both clear the ad and navigate, so a shown ad
            // leads to exactly one navigation whichever way it closes.
            mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdClicked() {
                }
                override fun onAdDismissedFullScreenContent() {
                    mInterstitialAd = null
                    navigateToDuaEKamilScreen()
                }
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    mInterstitialAd = null
                    navigateToDuaEKamilScreen()
                }
                override fun onAdImpression() {
                }
                override fun onAdShowedFullScreenContent() {
                }
            }
        }
        // With no loaded ad, the Dua E Kamil screen opens at once.
        mInterstitialAd?.let {ad ->
            ad.show(requireActivity())
        } ?: navigateToDuaEKamilScreen()
    }


    //Navigates to the Dua E Kamil screen
    private fun navigateToDuaEKamilScreen() {
        val action = HomeFragmentDirections.actionHomeFragmentToDuaEKamilFragment()
        findNavController().navigate(action)
    }


    // To pause and start the video respectively
    override fun onPause() {
        super.onPause()
        binding?.videoView?.let {
            // The position is kept in the ViewModel so it survives the view being recreated on a
            // configuration change; onResume seeks back to it.
            viewModel.setStopPosition(it.currentPosition)
            it.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        binding?.videoView?.let {
            // On the first resume the stored position is 0, so playback starts from the beginning.
            it.seekTo(viewModel.getStopPosition())
            it.start()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    // When the video completes playing, the navigation to the Dua E Kamil should be done
    override fun onCompletion(mp: MediaPlayer?) {
        binding?.videoView?.stopPlayback()
        mp?.release()
        showInterstitialAd()
    }
}
