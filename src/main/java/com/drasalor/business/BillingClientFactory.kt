/*
 * Function object whose classId picks what invoke builds: 1 creates a BillingClientImpl from the
 * global application and IabManager's purchase listener, and any other id returns Unit.
 */
package com.drasalor.business

import com.android.billingclient.api.BillingClientImpl
import com.github.kr328.clash.common.Global

class BillingClientFactory private constructor(private val classId: Int) : () -> Any {
  override fun invoke(): Any = when (classId) {
    0 -> Unit
    1 -> {
      val application = Global.application
      // A null listener throws IllegalArgumentException, so IabManager.purchasesUpdatedListener
      // must be set before INSTANCE1 is invoked.
      val purchasesUpdatedListener = IabManager.purchasesUpdatedListener
        ?: throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
      BillingClientImpl(application, purchasesUpdatedListener)
    }
    else -> Unit
  }
  companion object {
    val INSTANCE = BillingClientFactory(0)
    val INSTANCE1 = BillingClientFactory(1)
    val INSTANCE2 = BillingClientFactory(2)
  }
}
