/*
 * Draws each button's black icon on a Canvas that fills the button box, choosing the shape from
 * the label: a square for Edit, a filled circle for Solve, an X for Exit and arrows for the four
 * directions. Every length is a fraction of size.minDimension, so icons keep their proportions in
 * boxes of any size, and strokes are 10% of that dimension with round caps. Disabled Edit and
 * direction buttons, and any label not matched below, draw nothing.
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
import androidx.compose.ui.graphics.StrokeCap

class GameButtonContent(
    private val label: String,
    private val disabled: Boolean
) {
    @Composable
    fun BoxScope.GameButtonContent() {
        Canvas(modifier = Modifier.fillMaxSize()) {
            // Disabled edit and direction buttons show no icon
            if (label !in listOf("Edit", "Up", "Down", "Left", "Right") || !disabled) {
                // Solve and Exit pass the check above even when disabled, so they always get an
                // icon.
                val center = Offset(x = size.width / 2, y = size.height / 2)
                when (label) {
                    "Edit" -> {
                        // The square's side is half the shorter side, centred; a 48x48 box gives a
                        // 24-pixel square with its top-left at (12, 12).
                        val rectSize = size.minDimension / 2f
                        drawRect(
                            color = Color.Black,
                            topLeft = Offset(
                            x = (size.width - rectSize) / 2f,
                            y = (size.height - rectSize) / 2f
                        ),
                        size = Size(rectSize, rectSize))
                    }

                    "Solve" -> {
                        // The radius is a quarter of the shorter side, so the circle's diameter
                        // matches the Edit square's side.
                        drawCircle(
                            color = Color.Black,
                            radius = size.minDimension / 4,
                            center = center
                        )
                    }

                    "Exit" -> {
                        // Both lines run between corners of a rectangle inset 20% of the shorter
                        // side from each edge; at 48 pixels the inset is 9.6 and the stroke is
                        // 4.8.
                        val inset = size.minDimension * 0.2f
                        drawLine(
                            Color.Black,
                            Offset(x = inset, y = inset),
                            Offset(x = size.width - inset, y = size.height - inset),
                            size.minDimension * 0.1f,
                            StrokeCap.Round
                        )
                        drawLine(
                            Color.Black,
                            Offset(x = size.width - inset, y = inset),
                            Offset(x = inset, y = size.height - inset),
                            size.minDimension * 0.1f,
                            StrokeCap.Round
                        )
                    }

                    "Up" -> {
                        // The shaft is 40% of the shorter side and centred, and each head stroke
                        // moves arrowSize / 3 on both axes, giving 45-degree barbs; at 48 pixels
                        // the shaft runs from y = 33.6 up to 14.4 and each barb is offset by 6.4.
                        val arrowSize = size.minDimension * 0.4f
                        val arrowTip = arrowSize / 3
                        // Despite its name, arrowCenter is the tail of the shaft, half an arrow
                        // length below the centre.
                        val arrowCenter = Offset(x = center.x, y = center.y + arrowSize / 2)
                        val arrowEnd = Offset(x = center.x, y = center.y - arrowSize / 2)
                        drawLine(Color.Black, arrowCenter, arrowEnd, size.minDimension * 0.1f, StrokeCap.Round)
                        // Both barbs start at the tip and point back down, one to each side.
                        drawLine(Color.Black, arrowEnd, Offset(x = arrowEnd.x - arrowTip, y = arrowEnd.y + arrowTip), size.minDimension * 0.1f, StrokeCap.Round)
                        drawLine(Color.Black, arrowEnd, Offset(x = arrowEnd.x + arrowTip, y = arrowEnd.y + arrowTip), size.minDimension * 0.1f, StrokeCap.Round)
                    }

                    "Down" -> {
                        // Down mirrors Up: the tail sits above the centre, the tip below it, and
                        // the barbs climb back up.
                        val arrowSize = size.minDimension * 0.4f
                        val arrowTip = arrowSize / 3
                        val arrowCenter = Offset(x = center.x, y = center.y - arrowSize / 2)
                        val arrowEnd = Offset(x = center.x, y = center.y + arrowSize / 2)
                        drawLine(Color.Black, arrowCenter, arrowEnd, size.minDimension * 0.1f, StrokeCap.Round)
                        drawLine(Color.Black, arrowEnd, Offset(x = arrowEnd.x - arrowTip, y = arrowEnd.y - arrowTip), size.minDimension * 0.1f, StrokeCap.Round)
                        drawLine(Color.Black, arrowEnd, Offset(x = arrowEnd.x + arrowTip, y = arrowEnd.y - arrowTip), size.minDimension * 0.1f, StrokeCap.Round)
                    }

                    "Left" -> {
                        // The tail sits right of the centre and the tip left of it, so the barbs
                        // point back to the right.
                        val arrowSize = size.minDimension * 0.4f
                        val arrowTip = arrowSize / 3
                        val arrowCenter = Offset(x = center.x + arrowSize / 2, y = center.y)
                        val arrowEnd = Offset(x = center.x - arrowSize / 2, y = center.y)
                        drawLine(Color.Black, arrowCenter, arrowEnd, size.minDimension * 0.1f, StrokeCap.Round)
                        drawLine(Color.Black, arrowEnd, Offset(x = arrowEnd.x + arrowTip, y = arrowEnd.y - arrowTip), size.minDimension * 0.1f, StrokeCap.Round)
                        drawLine(Color.Black, arrowEnd, Offset(x = arrowEnd.x + arrowTip, y = arrowEnd.y + arrowTip), size.minDimension * 0.1f, StrokeCap.Round)
                    }

                    "Right" -> {
                        // The tail sits left of the centre and the tip right of it, so the barbs
                        // point back to the left.
                        val arrowSize = size.minDimension * 0.4f
                        val arrowTip = arrowSize / 3
                        val arrowCenter = Offset(x = center.x - arrowSize / 2, y = center.y)
                        val arrowEnd = Offset(x = center.x + arrowSize / 2, y = center.y)
                        drawLine(Color.Black, arrowCenter, arrowEnd, size.minDimension * 0.1f, StrokeCap.Round)
                        drawLine(Color.Black, arrowEnd, Offset(x = arrowEnd.x - arrowTip, y = arrowEnd.y - arrowTip), size.minDimension * 0.1f, StrokeCap.Round)
                        drawLine(Color.Black, arrowEnd, Offset(x = arrowEnd.x - arrowTip, y = arrowEnd.y + arrowTip), size.minDimension * 0.1f, StrokeCap.Round)
                    }
                }
            }
        }
    }
}
