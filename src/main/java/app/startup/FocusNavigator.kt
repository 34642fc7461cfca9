/*
 * Watches focus moves across MainActivity's views and navigates the nav_host_fragment's controller
 * between bookmark screens when focus passes between the address and bookmark views.
 */
package app.startup

import android.view.View
import android.view.ViewTreeObserver
import androidx.navigation.fragment.NavHostFragment
import com.torvovel.tv.aibrowser.R
import com.torvovel.tv.aibrowser.ui.MainActivity

class FocusNavigator(
    val activity: MainActivity
) : ViewTreeObserver.OnGlobalFocusChangeListener {
    // Moving focus between the bookmark and address views switches the bookmark screen
    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        System.out.println("new:$newFocus");
        System.out.println("old:$oldFocus");
        // Each direction acts from one destination only: address to bookmark from
        // BookmarkListFragmentWeb, bookmark to address from bookmarkWebFragment.
        if( newFocus?.id == R.id.bookmark && oldFocus?.id == R.id.address ){
            // The cast throws if nav_host_fragment is missing or is not a NavHostFragment.
            val controller = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
            // With no current destination the id is 0, which matches no branch, so nothing
            // navigates.
            val nid = controller.currentDestination?.id ?: 0
            when (nid) {
                R.id.BookmarkListFragmentWeb -> controller.navigate(R.id.WebBookmarkListFragment)
            }
        }else if( oldFocus?.id == R.id.bookmark && newFocus?.id == R.id.address ){
            val controller = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
            val nid = controller.currentDestination?.id ?: 0
            when (nid) {
                R.id.bookmarkWebFragment -> controller.navigate(R.id.action_bookmarkWeb_to_list)
            }
        }
    }


}
