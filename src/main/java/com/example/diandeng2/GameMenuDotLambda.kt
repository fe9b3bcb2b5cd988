/*
 * Draws a filled black circle in the middle of the button. drawDot can draw on any DrawScope, and
 * invoke supplies one from a Canvas filling the button.
 */
package com.example.diandeng2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

/**
 * Game menu button content: a black dot.
 */
internal class GameMenuDotLambda(
    private val buttonSize: Dp,
) {

    companion object {
        @JvmStatic
        @JvmName("drawDot")
        fun drawDot(buttonSize: Dp, scope: DrawScope) = with(scope) {
            // Without a center argument the circle sits at the scope's centre; the radius is a
            // quarter of buttonSize, so a 48px button gets a 12px radius and a dot half the button
            // wide.
            drawCircle(
                color = Color.Black,
                radius = buttonSize.toPx() / 4
            )
        }
    }

    @Composable
    operator fun invoke(
        gameButton: BoxScope
    ) {
        Canvas(
            modifier = Modifier.fillMaxSize()
        ) {
            drawDot(buttonSize, this)
        }
    }

}
