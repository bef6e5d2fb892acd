/*
 * Inflates the home layout and keeps its root, video view and banner, each looked up once by id.
 */
package com.belvelin.duaejoshan.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import com.belvelin.duaejoshan.R
import com.google.android.gms.ads.AdView

/**
 * Binding for fragment_home.xml, as view binding would generate it.
 */
class FragmentHomeBinding private constructor(
    val root: View,
    val videoView: VideoView,
    val adView: AdView
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentHomeBinding {
            val root = inflater.inflate(R.layout.fragment_home, parent, attachToParent)
            // The !! throws at inflation if either id is missing from the layout.
            return FragmentHomeBinding(root, root.findViewById(R.id.videoView)!!, root.findViewById(R.id.adView)!!)
        }
    }
}
