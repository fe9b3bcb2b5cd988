/*
 * Draws a filled black square whose side is half of buttonSize, centred in the button's canvas.
 * drawSquare works on any DrawScope, and invoke passes it the scope of a Canvas filling the
 * button.
 */
package com.example.diandeng2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

/**
 * Game menu button content: a centred black square half the button size.
 */
internal class GameMenuSquareLambda(
    private val buttonSize: Dp,
) {

    companion object {
        @JvmStatic
        @JvmName("drawSquare")
        fun drawSquare(buttonSize: Dp, scope: DrawScope) = with(scope) {
            // The side is taken from buttonSize, not from the canvas, so the square keeps its
            // proportion to the button.
            val squareSize = buttonSize.toPx() / 2
            // topLeft shifts by half the leftover space on each axis: a 60px canvas with a 30px
            // square gives (15, 15), centring it even if the canvas and buttonSize differ.
            drawRect(
                color = Color.Black,
                topLeft = Offset((size.width - squareSize) / 2, (size.height - squareSize) / 2),
                size = Size(squareSize, squareSize)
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
            drawSquare(buttonSize, this)
        }
    }

}
