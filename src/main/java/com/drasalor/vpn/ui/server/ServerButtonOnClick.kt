/*
 * Wraps a click callback so its return depends on the id: 3 yields true, 0 and unknown ids yield
 * Unit, others the callback's result.
 */
package com.drasalor.vpn.ui.server

class ServerButtonOnClick(private val classId: Int, private val onClick: () -> Any?) : Function0<Any?> {
	override fun invoke(): Any? {
		return when (classId) {
			0 -> {
				this.onClick()
				Unit
			}
			1 -> this.onClick()
			2 -> this.onClick()
			3 -> {
				this.onClick()
				true
			}
			4, 5, 6, 7 -> this.onClick()
			else -> {
				this.onClick()
				Unit
			}
		}
	}
}
