/*
 * Hosts three bottom-navigation tabs whose navigation graph is built in code rather than from XML.
 * onCreate registers a FixFragmentNavigator on the NavController's provider, and initNavGraph
 * creates the home, TV and mine destinations through it before the graph is assigned. Bottom-menu
 * clicks navigate by item id, so menu item ids must equal destination ids. Back presses never pop
 * the stack: off the start destination they switch to the home tab, and on it a second press
 * within two seconds finishes the activity.
 */
package com.alrevo.animesoul

import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavigatorProvider
import androidx.navigation.findNavController

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.alrevo.animesoul.ui.FixFragmentNavigator
import com.alrevo.animesoul.ui.home.HomeFragment
import com.alrevo.animesoul.ui.mine.MineFragment
import com.alrevo.animesoul.ui.tv.TVFragment

class MainActivity : AppCompatActivity() {

    /**
     * Time in ms of the last back press that showed the exit toast; 0 at start, so the first press
     * on home always shows the toast.
     */
    private var exitTimeFlag : Long = 0

    lateinit var navView: BottomNavigationView
    lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        navView = findViewById(R.id.nav_view)
        // 删除顶部栏
        supportActionBar?.hide()

        navController = findNavController(R.id.nav_host_fragment)

        // The !! throws if the layout has no fragment with this id; its child manager and
        // container id are handed to FixFragmentNavigator.
        val navHostFragment: Fragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val childFragmentManager = navHostFragment.childFragmentManager
        val fragmentContainer = navHostFragment.id

        val fixFragmentNavigator =
            FixFragmentNavigator(this, childFragmentManager, fragmentContainer)
        // Registered before the graph is built and assigned, so the controller can resolve the
        // navigator for these destinations.
        navController.navigatorProvider.addNavigator(fixFragmentNavigator)

        val navGraph = initNavGraph(navController.navigatorProvider, fixFragmentNavigator)
        navController.graph = navGraph

        // Returning true keeps the tapped item shown as selected.
        navView.setOnNavigationItemSelectedListener {
            navController.navigate(it.itemId)

            true
        }
    }

    /**
     * Each destination gets a menu id, a fully qualified fragment class name and a string-resource
     * label; home is the start destination.
     */
    private fun initNavGraph(navigatorProvider: NavigatorProvider, fixFragmentNavigator: FixFragmentNavigator): NavGraph {
        val graph = NavGraph(NavGraphNavigator(navigatorProvider))

        val homeDest = fixFragmentNavigator.createDestination()
        homeDest.id = R.id.navigation_home
        homeDest.setClassName(HomeFragment::class.qualifiedName.toString())
        homeDest.label = resources.getString(R.string.title_home)
        graph.addDestination(homeDest)

        val tvDest = fixFragmentNavigator.createDestination()
        tvDest.id = R.id.navigation_dashboard
        tvDest.setClassName(TVFragment::class.qualifiedName.toString())
        tvDest.label = resources.getString(R.string.title_tv)
        graph.addDestination(tvDest)



        val mineDest = fixFragmentNavigator.createDestination()
        mineDest.id = R.id.navigation_notifications
        mineDest.setClassName(MineFragment::class.qualifiedName.toString())
        mineDest.label = resources.getString(R.string.title_mine)
        graph.addDestination(mineDest)

        graph.startDestination = R.id.navigation_home

        return graph
    }

    override fun onBackPressed() {
        val currentDestinationId = navController.currentDestination?.id
        val startDestinationId = navController.graph.startDestination
        // A null current destination falls through to the else branch and reselects the home tab.
        if (currentDestinationId != null && currentDestinationId == startDestinationId) {
            val exitTime = System.currentTimeMillis()
            // Example: a press at 10000 with flag 0 gives 10000 > 2000, so it toasts and sets the
            // flag; a press at 11500 gives 1500 and finishes, while 12500 gives 2500 and toasts
            // again.
            if (exitTime - exitTimeFlag > 2000) {
                exitTimeFlag = exitTime
                Toast.makeText(applicationContext,"再按一次退出",Toast.LENGTH_SHORT).show()
            } else {
                finish()
            }
        } else {
            // Setting selectedItemId runs the item listener, which navigates to home.
            navView.selectedItemId = startDestinationId
        }
    }

}
