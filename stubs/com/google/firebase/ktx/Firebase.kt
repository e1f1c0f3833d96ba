// Stand-in for Firebase's ktx entry point (not in any registry here).
package com.google.firebase.ktx

object Firebase
