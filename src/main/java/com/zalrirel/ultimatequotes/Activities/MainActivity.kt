package com.zalrirel.ultimatequotes.Activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import app.billing.restore.RestoreProductsTask
import app.lockscreen.callbacks.SubscriptionEventListener
import com.zalrirel.ultimatequotes.R
import ui.binding.NavBarBinding

/**
 * The main screen: toolbar, the navigation host of the main graph and the bottom navigation.
 */
class MainActivity : AppCompatActivity() {

    lateinit var binding: NavBarBinding

    fun getNavController(): NavController =
        (supportFragmentManager.findFragmentById(R.id.main_activity_fragment_host) as NavHostFragment).navController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NavBarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        setupMainScreen()
        RestoreProductsTask(this, SubscriptionEventListener(this)).startConnection()
    }

    /** Sets the main graph on the host (home first) and joins the bottom navigation to it. */
    fun setupMainScreen() {
        val navController = getNavController()
        navController.graph = navController.navInflater.inflate(R.navigation.mobile_navigation)
        NavigationUI.setupWithNavController(binding.bottomNav, navController)
    }
}
