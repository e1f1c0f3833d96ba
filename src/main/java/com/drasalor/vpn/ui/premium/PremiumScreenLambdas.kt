/*
 * Defines reusable composable pieces for the premium screen: white close and menu icons, and two
 * text labels read from string resources.
 */
package com.drasalor.vpn.ui.premium

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.drasalor.vpn.R

/**
 * The integer is the group key the composer uses to identify this lambda, and false marks it as
 * not tracked.
 */
val closeIcon = composableLambdaInstance(768780041, false, @Composable {
    
    Icon(imageVector = Icons.Filled.Close, contentDescription = "", tint = Color.White)
})

val menuIcon = composableLambdaInstance(11019876, false, @Composable {
    
    Icon(imageVector = Icons.Filled.Menu, contentDescription = "", tint = Color.White)
})

/**
 * The RowScope parameter is ignored and only gives the lambda a row-content shape.
 */
val continueText = (@Composable { _: RowScope ->
    
    Text(text = stringResource(id = R.string.text_continue))
})

val startText = (@Composable { _: RowScope ->
    
    Text(text = stringResource(id = R.string.start))
})
