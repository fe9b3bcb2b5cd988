/*
 * Lays out the portrait game screen as a column: the size header at full width, a grid area taking
 * whatever height the header and buttons leave, and the edit buttons below. lightGridState
 * supplies every value and callback for the given level and mode. The grid area reads its own
 * constraints to size the cells.
 */
package com.example.diandeng2

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// 竖屏关卡网格的 BoxWithConstraints 内容: the size header on top, the grid, then the buttons in a row
class LightGridPortraitContent(
    private val level: Int,
    private val onLevelChange: (Int) -> Unit,
    private val isEditMode: Boolean,
    private val onExitGame: () -> Unit
) {
    @Composable
    operator fun BoxWithConstraintsScope.invoke() {
        // The same gap sits between cells and at each edge, so a row of n cells needs n + 1 gaps.
        val padding = 8.dp
        val (currentCols, currentRows, lights, matB, showSolution, isSingleToggleMode, onGridCellClick, onEditAction) =
            lightGridState(level, isEditMode, onLevelChange, onExitGame)
        Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
            LightGridHeader(currentCols, currentRows, Modifier.fillMaxWidth())
            BoxWithConstraints(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // Cells are square, so the smaller fit of the space left between header and
                // buttons wins.
                val cellSize = minOf(
                    (maxWidth - padding * (currentCols + 1)) / currentCols,
                    (maxHeight - padding * (currentRows + 1)) / currentRows
                )
                // E.g. a 400dp by 300dp area with 3 columns and 2 rows gives (400 − 32) / 3 ≈
                // 122.7dp against (300 − 24) / 2 = 138dp, so cells are about 122.7dp.
                LightGridCells(lights, currentCols, currentRows, cellSize, padding, matB, onGridCellClick)
            }
            EditModeButtons(isEditMode, showSolution, isSingleToggleMode, onEditAction)
        }
    }
}
