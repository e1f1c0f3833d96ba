/*
 * Requests and launches the Play in-app review, ignoring any failure in either step, then always
 * runs callback whether or not the review appeared.
 */
package com.drasalor.business

import android.app.Activity
import com.google.android.play.core.ktx.launchReview
import com.google.android.play.core.ktx.requestReview
import com.google.android.play.core.review.ReviewManagerFactory

suspend fun showIAR(activity: Activity, callback: () -> Unit = {}) {
  runCatching {
    val context = activity.applicationContext ?: activity
    val reviewManager = ReviewManagerFactory.create(context)
    val reviewInfo = reviewManager.requestReview()
    reviewManager.launchReview(activity, reviewInfo)
  }
  callback()
}
