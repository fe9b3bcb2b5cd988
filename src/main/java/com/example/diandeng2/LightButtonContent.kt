/*
 * Draws an optional black dot of a caller-given radius, centred in a full-size box inside a Row;
 * when showHint is false, the box stays empty.
 */
package com.example.diandeng2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class LightButtonContent(
     val showHint: Boolean,
     val radius: Float
) {
    @Composable
    fun RowScope.invoke() {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            if (showHint) { // 只有在 showHint 为 true 时才显示提示
                Canvas(Modifier.fillMaxSize()) { drawHintCircle(radius, this) }
            }
        }
    }

    companion object {
        @JvmStatic
        fun drawHintCircle(radius: Float, scope: DrawScope) = with(scope) {
            val hintColor = Color.Black  // 固定的提示黑色圆点
            drawCircle(
                hintColor,
                radius = radius,
                center = center
            )
        }
    }

}
