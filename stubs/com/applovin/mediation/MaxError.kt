// Stand-in for AppLovin MAX's MaxError (not in any registry here): why a load or display failed.
package com.applovin.mediation

class MaxError internal constructor(val code: Int, val message: String) {
    override fun toString() = "MaxError(code=$code, message=$message)"

    internal companion object {
        // MAX's error code for a request that no network filled.
        fun noFill() = MaxError(204, "No Fill")
    }
}
