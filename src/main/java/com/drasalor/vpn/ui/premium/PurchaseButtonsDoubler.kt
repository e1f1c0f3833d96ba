package com.drasalor.vpn.ui.premium

internal object PurchaseButtonsDoubler : (Int) -> Int {
    override fun invoke(visibleIndex: Int): Int {
        // Maps each visible index to an even slot: index 3 gives 6.
        return 2 * visibleIndex
    }
}
