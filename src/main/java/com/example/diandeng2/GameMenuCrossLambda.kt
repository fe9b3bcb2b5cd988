/*
 * Draws a black X centred in the button's canvas, with stroke width and arm length scaled from
 * buttonSize rather than from the canvas. The companion's drawCross can draw on any DrawScope, and
 * invoke hands it the scope of a Canvas that fills the button.
 */
package com.example.diandeng2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import kotlin.math.sqrt

/**
 * Game menu button content: a black diagonal cross.
 */
internal class GameMenuCrossLambda(
    private val buttonSize: Dp,
) {

    companion object {
        @JvmStatic
        @JvmName("drawCross")
        fun drawCross(buttonSize: Dp, scope: DrawScope) = with(scope) {
            // The stroke is 8% of the button and each diagonal is 60% of it: a 50px button gives a
            // 4px stroke and halfLength 15 / 1.414 ≈ 10.6px, so each line runs 30px corner to
            // corner.
            val strokeWidth = buttonSize.toPx() * 0.08f
            // Half of each diagonal's projection on an axis
            val halfLength = buttonSize.toPx() * 0.6f / 2.0f / sqrt(2.0f)
            // The centre comes from the canvas size, so the cross stays centred even when the
            // canvas is not exactly buttonSize.
            val center = Offset(size.width / 2, size.height / 2)
            drawLine(
                color = Color.Black,
                start = Offset(center.x - halfLength, center.y - halfLength),
                end = Offset(center.x + halfLength, center.y + halfLength),
                strokeWidth = strokeWidth
            )
            // The second stroke mirrors the first, running from top-right to bottom-left.
            drawLine(
                color = Color.Black,
                start = Offset(center.x + halfLength, center.y - halfLength),
                end = Offset(center.x - halfLength, center.y + halfLength),
                strokeWidth = strokeWidth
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
            drawCross(buttonSize, this)
        }
    }

}
