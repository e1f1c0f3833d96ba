/*
 * Supplies single-argument callbacks for the home screen, chosen by an integer id fixed at
 * construction: id 0 builds an ad view from a Context, ids 1 to 4 build slide transitions from a
 * transition scope, and any other id sets a navigation argument's default to false. The companion
 * holds one shared instance for each id from 0 to 4, for callers to reuse.
 */
package com.drasalor.vpn.ui.home

import android.content.Context
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavArgumentBuilder
import com.drasalor.business.AdView

class HomeCallbacks(
    private val classId: Int
) : Function1<Any, Any> {
    override fun invoke(arg: Any): Any {
        // Each branch casts arg to the type it needs, so passing the wrong kind of object throws
        // ClassCastException.
        when (classId) {
            0 -> {
                return AdView(arg as Context)
            }
            1 -> {
                return (arg as AnimatedContentTransitionScope<*>).slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start)
            }
            2 -> {
                return (arg as AnimatedContentTransitionScope<*>).slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Start)
            }
            3 -> {
                return (arg as AnimatedContentTransitionScope<*>).slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.End)
            }
            4 -> {
                return (arg as AnimatedContentTransitionScope<*>).slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End)
            }
            else -> {
                (arg as NavArgumentBuilder).defaultValue = false
                return Unit
            }
        }
    }
    
    companion object {
        @JvmField
        val INSTANCE: HomeCallbacks = HomeCallbacks(0)
        
        @JvmField
        val enterTransition: HomeCallbacks = HomeCallbacks(1)
        
        @JvmField
        val exitTransition: HomeCallbacks = HomeCallbacks(2)
        
        @JvmField
        val popEnterTransition: HomeCallbacks = HomeCallbacks(3)
        
        @JvmField
        val popExitTransition: HomeCallbacks = HomeCallbacks(4)
    }
}
