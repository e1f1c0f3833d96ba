// Stand-in for Play Core's ktx review extensions (not in any registry here): requestReview gets
// the review info, launchReview completes at once without showing anything.
package com.google.android.play.core.ktx

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

@Suppress("RedundantSuspendModifier")
suspend fun ReviewManager.requestReview() = ReviewInfo()

@Suppress("UNUSED_PARAMETER", "RedundantSuspendModifier")
suspend fun ReviewManager.launchReview(activity: Activity, reviewInfo: ReviewInfo) {
}
