/*
 * Holds the video's last playback position outside the fragment, so it outlasts view and
 * configuration recreation. The value starts at 0 until a pause stores one.
 */
package com.belvelin.duaejoshan.ui.fragments.homeFragment

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class HomeFragmentViewModel(application: Application) : AndroidViewModel(application) {

    fun setStopPosition(position : Int) {
        stopPosition = position
    }

    fun getStopPosition(): Int {
        return stopPosition
    }

    private var stopPosition: Int = 0

}
