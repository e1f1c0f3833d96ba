package com.drasalor.vpn.ui.premium

internal object PurchaseButtonsSlideOffset : (Int) -> Int {
    override fun invoke(fullHeight: Int): Int {
        // The buttons start twice their height below: a height of 3 gives 6.
        return 2 * fullHeight
    }
}
