/*
 * Robolectric tests that build MainActivity through setup and check what the home screen does:
 * which fragment the nav host starts on, which weekday video plays, the banner, position kept
 * across recreation, and navigation to Dua E Kamil when the video ends. The ad cases share one
 * helper that alters HomeFragment's interstitial before firing completion.
 */
package com.belvelin.duaejoshan

import android.widget.TextView
import android.widget.VideoView
import androidx.navigation.fragment.NavHostFragment
import com.belvelin.duaejoshan.ui.MainActivity
import com.belvelin.duaejoshan.ui.fragments.homeFragment.HomeFragment
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()

    private fun navHost() =
        controller.get().supportFragmentManager.primaryNavigationFragment as NavHostFragment

    private fun videoView() = controller.get().findViewById<VideoView>(R.id.videoView)!!

    /**
     * Reflects on HomeFragment's private field so tests can clear the loaded interstitial or spend
     * it first.
     */
    private fun interstitial() =
        HomeFragment::class.java.getDeclaredField("mInterstitialAd").apply { isAccessible = true }

    @Test
    fun startsOnHomeScreen() {
        assertTrue(navHost().childFragmentManager.primaryNavigationFragment is HomeFragment)
    }

    @Test
    fun playsTodaysVideo() {
        // The English weekday, lowercased like monday, must name a raw resource, as getIdentifier
        // returns 0 otherwise.
        val day = SimpleDateFormat("EEEE", Locale.ENGLISH).format(Date()).lowercase()
        val raw = controller.get().resources.getIdentifier(day, "raw", controller.get().packageName)
        assertTrue(raw != 0)
        assertEquals("android.resource://com.belvelin.duaejoshan/$raw", shadowOf(videoView()).videoPath)
    }

    @Test
    fun showsBanner() {
        assertEquals("Ad", controller.get().findViewById<AdView>(R.id.adView)!!.text.toString())
    }

    @Test
    fun keepsPositionAcrossPauseAndRecreation() {
        // Passes only if the position, 4200 ms, is saved when the activity is destroyed and
        // restored into the new VideoView.
        videoView().seekTo(4200)
        controller.pause()
        controller.recreate()
        assertEquals(4200, videoView().currentPosition)
    }

    @Test
    fun videoEndOpensDuaEKamil() = videoEndOpensDuaEKamil {}

    @Test
    fun videoEndWithNoAdLoadedOpensDuaEKamil() = videoEndOpensDuaEKamil { interstitial().set(it, null) }

    @Test
    fun videoEndWithAdFailingToShowOpensDuaEKamil() =
        videoEndOpensDuaEKamil { (interstitial().get(it) as InterstitialAd).show(controller.get()) }

    private fun videoEndOpensDuaEKamil(before: (HomeFragment) -> Unit) {
        before(navHost().childFragmentManager.primaryNavigationFragment as HomeFragment)
        shadowOf(videoView()).onCompletionListener.onCompletion(null)
        // Runs work posted to the main looper so navigation settles before the assertions.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(R.id.duaEKamilFragment, navHost().navController.currentDestination?.id)
        assertEquals("Dua E Kamil", (navHost().childFragmentManager.primaryNavigationFragment!!.view as TextView).text)
    }
}
