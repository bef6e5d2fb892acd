/*
 * Supplies the navigation action from the home screen to the Dua E Kamil screen as argument-free
 * NavDirections; the private constructor leaves only the companion factory.
 */
package com.belvelin.duaejoshan.ui.fragments.homeFragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.belvelin.duaejoshan.R

class HomeFragmentDirections private constructor() {
  companion object {
    fun actionHomeFragmentToDuaEKamilFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_duaEKamilFragment)
  }
}
