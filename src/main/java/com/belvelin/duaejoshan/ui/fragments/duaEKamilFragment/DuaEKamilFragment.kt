/*
 * Shows the fragment_dua_e_kamil layout with no behaviour of its own.
 */
package com.belvelin.duaejoshan.ui.fragments.duaEKamilFragment

import androidx.fragment.app.Fragment
import com.belvelin.duaejoshan.R

class DuaEKamilFragment : Fragment(R.layout.fragment_dua_e_kamil)
