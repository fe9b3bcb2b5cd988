/*
 * Shows the level number as black text centred in a box that fills the button.
 */
package com.example.diandeng2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/**
 * Game menu button content: the level number, centred.
 */
internal class GameMenuLevelLambda(
    private val level: Int,
    private val buttonSize: Dp,
) {

    @Composable
    operator fun invoke(
        gameButton: BoxScope
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // The font size is two thirds of buttonSize, converted to sp through the current
            // density. Dp.toSp divides out the font scale, so the digits keep their size relative
            // to the button whatever the user's text-size setting.
            Text(
                text = level.toString(),
                color = Color.Black,
                fontSize = with(LocalDensity.current) { (buttonSize / 1.5f).toSp() }
            )
        }
    }

}
