// Stand-in for Facebook Audience Network's AdSettings (not in any registry here): keeps the data
// processing options; no request is ever sent that would carry them.
package com.facebook.ads

object AdSettings {
    private var dataProcessingOptions: Array<String> = emptyArray()

    @JvmStatic
    fun setDataProcessingOptions(options: Array<String>) {
        dataProcessingOptions = options
    }
}
