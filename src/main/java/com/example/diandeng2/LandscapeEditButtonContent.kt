/*
 * Draws a black icon centred in a full-size box inside a Row, choosing the shape from the button's
 * text: a circle for Solve, a square for Edit, a cross for Exit and an arrow for each direction.
 * invoke only picks which companion function to call, and each function takes a DrawScope and
 * sizes everything from the canvas's shorter side. Because of that, the icons keep their
 * proportions whatever the button's aspect ratio. The text itself is never rendered as text.
 */
package com.example.diandeng2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Label and mode are fixed at construction; invoke is an extension on RowScope, so it can only be
 * called where a RowScope receiver is in scope.
 */
class LandscapeEditButtonContent(
    private val text: String,
    private val isEditMode: Boolean
) {
    @Composable
    fun RowScope.invoke() {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // Edit and arrow icons are only drawn while in edit mode
            if (isEditMode || !listOf("Edit", "Up", "Down", "Left", "Right").contains(text)) {
                // Solve and Exit pass the filter in either mode; the when has no else branch, so
                // any label not listed here leaves the box empty.
                when (text) {
                    "Solve" -> Canvas(Modifier.fillMaxSize()) { drawCircle(this) }
                    "Edit" -> Canvas(Modifier.fillMaxSize()) { drawSquare(this) }
                    "Exit" -> Canvas(Modifier.fillMaxSize()) { drawCross(this) }
                    "Left" -> Canvas(Modifier.fillMaxSize()) { drawLeftArrow(this) }
                    "Up" -> Canvas(Modifier.fillMaxSize()) { drawUpArrow(this) }
                    "Right" -> Canvas(Modifier.fillMaxSize()) { drawRightArrow(this) }
                    "Down" -> Canvas(Modifier.fillMaxSize()) { drawDownArrow(this) }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun drawSquare(scope: DrawScope) = with(scope) {
            // Side is half the shorter dimension, and left/top centre it; e.g. a 100x60 canvas
            // gives side 30, left 35, top 15.
            val sideLength = size.minDimension / 2
            val left = (size.width - sideLength) / 2
            val top = (size.height - sideLength) / 2
            drawRect(
                Color.Black,
                topLeft = Offset(left, top),
                size = Size(sideLength, sideLength)
            )
        }

        @JvmStatic
        fun drawCircle(scope: DrawScope) = with(scope) {
            // A radius of a quarter of the shorter side gives the same extent as drawSquare's
            // side, so the Solve and Edit icons match in size.
            val radius = size.minDimension / 4
            drawCircle(
                Color.Black,
                radius = radius,
                center = Offset(size.width / 2, size.height / 2)
            )
        }

        @JvmStatic
        fun drawCross(scope: DrawScope) = with(scope) {
            // Inset is 20% of the shorter side on every edge, so on a non-square canvas the
            // strokes join the corners of a non-square rectangle and do not cross at right angles;
            // stroke width is 10% of the shorter side.
            val padding = size.minDimension * 0.2f
            drawLine(
                Color.Black,
                Offset(padding, padding),
                Offset(size.width - padding, size.height - padding),
                strokeWidth = size.minDimension * 0.1f,
                cap = StrokeCap.Round
            )
            drawLine(
                Color.Black,
                Offset(size.width - padding, padding),
                Offset(padding, size.height - padding),
                strokeWidth = size.minDimension * 0.1f,
                cap = StrokeCap.Round
            )
        }

        @JvmStatic
        fun drawLeftArrow(scope: DrawScope) = with(scope) {
            val centerX = size.width / 2
            val centerY = size.height / 2
            // Shared by all four arrows: the shaft is half the shorter side and centred, and each
            // barb is offset a third of that on both axes, i.e. at 45 degrees. On 100x60 that is
            // length 30, spread 10, with the shaft from x=35 to x=65 at y=30.
            val arrowLength = size.minDimension * 0.5f
            val arrowSpread = arrowLength / 3
            val arrowHalfLength = arrowLength / 2

            // The head is drawn at endLeft, not at tip: tip is the shaft's right end, so the arrow
            // points left.
            val tip = Offset(centerX + arrowHalfLength, centerY)
            val endLeft = Offset(centerX - arrowHalfLength, centerY)

            drawLine(Color.Black, tip, endLeft, strokeWidth = size.minDimension * 0.1f, cap = StrokeCap.Round)
            // Barbs run from endLeft back to the right, one up and one down; with the numbers
            // above they end at (45,20) and (45,40).
            drawLine(Color.Black, endLeft, Offset(endLeft.x + arrowSpread, endLeft.y - arrowSpread), strokeWidth = size.minDimension * 0.1f, cap = StrokeCap.Round)
            drawLine(Color.Black, endLeft, Offset(endLeft.x + arrowSpread, endLeft.y + arrowSpread), strokeWidth = size.minDimension * 0.1f, cap = StrokeCap.Round)
        }

        @JvmStatic
        fun drawUpArrow(scope: DrawScope) = with(scope) {
            val centerX = size.width / 2
            val centerY = size.height / 2
            val arrowLength = size.minDimension * 0.5f
            val arrowSpread = arrowLength / 3
            val arrowHalfLength = arrowLength / 2

            // Screen y grows downward, so tip lies below the centre and endBottom above it; the
            // barbs at endBottom make the arrow point up.
            val tip = Offset(centerX, centerY + arrowHalfLength)
            val endBottom = Offset(centerX, centerY - arrowHalfLength)

            drawLine(Color.Black, tip, endBottom, strokeWidth = size.minDimension * 0.1f, cap = StrokeCap.Round)
            drawLine(Color.Black, endBottom, Offset(endBottom.x - arrowSpread, endBottom.y + arrowSpread), strokeWidth = size.minDimension * 0.1f, cap = StrokeCap.Round)
            drawLine(Color.Black, endBottom, Offset(endBottom.x + arrowSpread, endBottom.y + arrowSpread), strokeWidth = size.minDimension * 0.1f, cap = StrokeCap.Round)
        }

        @JvmStatic
        fun drawRightArrow(scope: DrawScope) = with(scope) {
            val centerX = size.width / 2
            val centerY = size.height / 2
            val arrowLength = size.minDimension * 0.5f
            val arrowSpread = arrowLength / 3
            val arrowHalfLength = arrowLength / 2

            // Mirror of drawLeftArrow: the head is at endRight and the barbs go back leftwards.
            val tip = Offset(centerX - arrowHalfLength, centerY)
            val endRight = Offset(centerX + arrowHalfLength, centerY)

            drawLine(Color.Black, tip, endRight, strokeWidth = size.minDimension * 0.1f, cap = StrokeCap.Round)
            drawLine(Color.Black, endRight, Offset(endRight.x - arrowSpread, endRight.y - arrowSpread), strokeWidth = size.minDimension * 0.1f, cap = StrokeCap.Round)
            drawLine(Color.Black, endRight, Offset(endRight.x - arrowSpread, endRight.y + arrowSpread), strokeWidth = size.minDimension * 0.1f, cap = StrokeCap.Round)
        }

        @JvmStatic
        fun drawDownArrow(scope: DrawScope) = with(scope) {
            val centerX = size.width / 2
            val centerY = size.height / 2
            val arrowLength = size.minDimension * 0.5f
            val arrowSpread = arrowLength / 3
            val arrowHalfLength = arrowLength / 2

            // endTop lies below the centre because y grows downward, so the head drawn there
            // points down.
            val tip = Offset(centerX, centerY - arrowHalfLength)
            val endTop = Offset(centerX, centerY + arrowHalfLength)

            drawLine(Color.Black, tip, endTop, strokeWidth = size.minDimension * 0.1f, cap = StrokeCap.Round)
            drawLine(Color.Black, endTop, Offset(endTop.x - arrowSpread, endTop.y - arrowSpread), strokeWidth = size.minDimension * 0.1f, cap = StrokeCap.Round)
            drawLine(Color.Black, endTop, Offset(endTop.x + arrowSpread, endTop.y - arrowSpread), strokeWidth = size.minDimension * 0.1f, cap = StrokeCap.Round)
        }
    }
}
