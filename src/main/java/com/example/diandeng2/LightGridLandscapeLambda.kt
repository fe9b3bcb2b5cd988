/*
 * Builds the landscape game screen for a grid of lights: a header column on the left, the cell
 * grid in the centre and edit buttons on the right. lightGridState keeps the board across
 * recompositions. That board is the column and row counts (both starting at level), the lights
 * list, the matrix matL and the result of computeMatrices, and it comes back bundled with two
 * callbacks in LightGridState. Cell taps flow through handleCellClick into handleGridClick, while
 * button presses send an action string to handleEditAction. Changing either count makes the
 * size-keyed remembered state rebuild.
 */
package com.example.diandeng2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// 横屏关卡网格的 BoxWithConstraints 内容
class LightGridLandscapeLambda(
    private val level: Int,
    private val isEditMode: Boolean,
    private val onLevelChange: (Int) -> Unit,
    private val onExitGame: () -> Unit
) {
    /**
     * Runs as an extension on BoxWithConstraintsScope, so maxWidth and maxHeight give the space
     * the parent offers to the whole screen.
     */
    @Composable
    operator fun BoxWithConstraintsScope.invoke() {
        val padding = 8.dp
        val totalWidth = maxWidth
        val totalHeight = maxHeight
        // Each side column gets a tenth of the width. For example, at 800dp wide each side takes
        // 80dp, and the centre gets 800 - 80 - 80 - 24 = 616dp.
        val sidePanelWidth = totalWidth * 0.1f
        val leftButtonsWidth = sidePanelWidth
        val rightButtonsWidth = sidePanelWidth
        val centerAreaWidth = totalWidth - leftButtonsWidth - rightButtonsWidth - padding * 3
        val availableHeight = totalHeight - padding * 2
        // Destructuring follows the order of the LightGridState constructor parameters, so
        // reordering that class changes which value lands in which name here.
        val (currentCols, currentRows, lights, matB, showSolution, isSingleToggleMode, onGridCellClick, onEditAction) =
            lightGridState(level, isEditMode, onLevelChange, onExitGame)
        // Leaves room for one padding gap on each side of every column: with 4 columns, 616 - 5 *
        // 8 = 576dp remain, or 144dp per column.
        val availableWidthForGrid = centerAreaWidth - padding * (currentCols + 1)
        val availableHeightForGrid = availableHeight - padding * (currentRows + 1)
        // Takes the smaller of the per-column and per-row sizes so square cells fit both ways.
        // With 4 rows in 400dp of height, (384 - 40) / 4 = 86dp beats 144dp, so each cell is 86dp.
        val cellSize = minOf(
            availableWidthForGrid / currentCols,
            availableHeightForGrid / currentRows
        )
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.spacedBy(padding),
            verticalAlignment = Alignment.Top
        ) {
            Box(
                modifier = Modifier
                    .width(leftButtonsWidth)
                    .fillMaxHeight()
                    .padding(top = padding, bottom = padding),
                contentAlignment = Alignment.Center
            ) {
                LightGridHeaderLandscape(currentCols, currentRows)
            }
            Box(
                modifier = Modifier
                    .width(centerAreaWidth)
                    .fillMaxHeight()
                ,
                contentAlignment = Alignment.Center
            ) {
                // Receives the board size, the computed cell size and the same padding as spacing,
                // and routes taps to onGridCellClick.
                LightGridCells(
                    lights = lights,
                    gridColumns = currentCols,
                    gridRows = currentRows,
                    cellSize = cellSize,
                    spacing = padding,
                    matB = matB,
                    onToggle = onGridCellClick
                )
            }
            Box(
                modifier = Modifier
                    .width(rightButtonsWidth)
                    .fillMaxHeight()
                    .padding(top = padding, bottom = padding),
                contentAlignment = Alignment.Center
            ) {
                // Every button press arrives here as an action string that handleEditAction
                // interprets.
                EditModeButtonsLandscape(
                    isEditMode = isEditMode,
                    showSolution = showSolution,
                    isSingleToggleMode = isSingleToggleMode,
                    onEditAction = onEditAction
                )
            }
        }
    }
}

/**
 * The board state and handlers of a game screen, shared by the landscape and portrait layouts.
 */
data class LightGridState(
    val currentCols: Int,
    val currentRows: Int,
    val lights: List<Boolean>,
    val matB: Array<BooleanArray>,
    val showSolution: Boolean,
    val isSingleToggleMode: Boolean,
    val onGridCellClick: (Int, Int) -> Unit,
    val onEditAction: (String) -> Unit
)

/**
 * Holds the board state for a game screen and returns a snapshot of it together with tap and
 * button handlers. The state survives recomposition, and the list and matrices are rebuilt
 * whenever the row or column count changes.
 */
@Composable
fun lightGridState(
    level: Int,
    isEditMode: Boolean,
    onLevelChange: (Int) -> Unit,
    onExitGame: () -> Unit
): LightGridState {
    /**
     * Both counts start at level, so the first board is a square of level by level cells.
     */
    val cols = remember { mutableIntStateOf(level) }
    val rows = remember { mutableIntStateOf(level) }
    val currentCols by cols
    val currentRows by rows
    /**
     * Keyed on the counts, so a resize replaces this list with a fresh all-off list of rows times
     * columns entries.
     */
    val lights = remember(currentCols, currentRows) {
        mutableStateListOf(*(List(currentCols * currentRows) { false }.toTypedArray()))
    }
    val matL = remember(currentCols, currentRows) {
        mutableStateOf(Array(currentRows) { BooleanArray(currentCols) { false } })
    }
    val algorithmResult = remember(currentCols, currentRows) {
        // Computed once per board size; after that, only recomputeAlgorithm replaces the value.
        mutableStateOf(computeMatrices(currentRows, currentCols, matL.value))
    }
    // 游戏状态
    val isCompleted = remember { mutableStateOf(false) }
    /**
     * Not keyed on the size, so this flag and the toggle-mode flag below keep their values across
     * resizes.
     */
    val showSolution = remember { mutableStateOf(false) }
    val isSingleToggleMode = remember { mutableStateOf(false) }

    // 关卡完成状态 - 监听灯光变化
    LaunchedEffect(lights.toList()) {
        // The effect key is a copy of the list, so the effect relaunches whenever any light
        // changes, and the board counts as completed only when all lights are on.
        isCompleted.value = lights.all { it }
    }

    // 计算解矩阵显示
    val matB = if (showSolution.value) {
        // Shown only while the solution is toggled on; otherwise an all-false matrix of the
        // current size goes to the grid.
        algorithmResult.value.matB
    } else {
        Array(currentRows) { BooleanArray(currentCols) { false } }
    }
    /**
     * The lambdas capture the state holders rather than their values, so each tap reads the counts
     * and flags current at that moment.
     */
    return LightGridState(
        currentCols, currentRows, lights, matB, showSolution.value, isSingleToggleMode.value,
        { r, c ->
            handleCellClick(
                lights, isEditMode, matL, cols, rows, isCompleted, isSingleToggleMode, onLevelChange,
                algorithmResult, r, c
            )
        },
        { action ->
            handleEditAction(
                lights, onExitGame, matL, algorithmResult, cols, rows, showSolution, isSingleToggleMode, action
            )
        }
    )
}

/**
 * Reads the current values of every holder and passes handleGridClick three callbacks: one to set
 * completion, one to change level and one to recompute the solution.
 */
fun handleCellClick(
    lights: SnapshotStateList<Boolean>,
    isEditMode: Boolean,
    matL: MutableState<Array<BooleanArray>>,
    cols: MutableIntState,
    rows: MutableIntState,
    isCompleted: MutableState<Boolean>,
    isSingleToggleMode: MutableState<Boolean>,
    onLevelChange: (Int) -> Unit,
    algorithmResult: MutableState<AlgorithmResult>,
    r: Int,
    c: Int
) {
    handleGridClick(
        r, c, lights, matL.value,
        cols.intValue, rows.intValue, isEditMode,
        isCompleted.value, isSingleToggleMode.value,
        { setCompleted(isCompleted, it) },
        { newLevel -> updateLevel(onLevelChange, cols, rows, newLevel) },
        { recomputeAlgorithm(rows, cols, matL, algorithmResult) }
    )
}

fun setCompleted(isCompleted: MutableState<Boolean>, completed: Boolean) {
    isCompleted.value = completed
}

fun updateLevel(onLevelChange: (Int) -> Unit, cols: MutableIntState, rows: MutableIntState, newLevel: Int) {
    // 切换关卡时网格行列数随之改变
    onLevelChange(newLevel)
    // Setting both counts to the new level makes the next grid square and triggers the keyed state
    // of lightGridState to rebuild.
    cols.intValue = newLevel
    rows.intValue = newLevel
}

/**
 * Reads rows, columns and matL at call time, so it must run after the counts and matL have been
 * updated.
 */
fun recomputeAlgorithm(
    rows: MutableIntState,
    cols: MutableIntState,
    matL: MutableState<Array<BooleanArray>>,
    algorithmResult: MutableState<AlgorithmResult>
) {
    algorithmResult.value = computeMatrices(rows.intValue, cols.intValue, matL.value)
}

/**
 * Handles the button actions "Up", "Down", "Left" and "Right" to resize the board, "Solve" and
 * "Edit" to flip their flags, and "Exit" to leave; any other string does nothing.
 */
fun handleEditAction(
    lights: SnapshotStateList<Boolean>,
    onExitGame: () -> Unit,
    matL: MutableState<Array<BooleanArray>>,
    algorithmResult: MutableState<AlgorithmResult>,
    cols: MutableIntState,
    rows: MutableIntState,
    showSolution: MutableState<Boolean>,
    isSingleToggleMode: MutableState<Boolean>,
    action: String
) {
    // Delegated vars, so each increment or decrement here writes straight into the shared int
    // states.
    var currentCols by cols
    var currentRows by rows
    // 调整行列数后重置灯光与矩阵并重新计算解
    when (action) {
        "Up" -> if (currentRows > 1) {
            // "Up" removes a row but stops at one row, whereas "Down" below adds rows with no
            // upper limit.
            currentRows--
            lights.clear()
            // Refills with all-off lights for the new size. For example, a 3-row, 4-column board
            // after "Up" gets 2 * 4 = 8 entries.
            lights.addAll(List(currentCols * currentRows) { false })
            matL.value = Array(currentRows) { BooleanArray(currentCols) { false } }
            // Recompute follows the matL replacement, so the solution is computed for the blank
            // board of the new size.
            recomputeAlgorithm(rows, cols, matL, algorithmResult)
        }
        "Down" -> {
            currentRows++
            lights.clear()
            lights.addAll(List(currentCols * currentRows) { false })
            matL.value = Array(currentRows) { BooleanArray(currentCols) { false } }
            recomputeAlgorithm(rows, cols, matL, algorithmResult)
        }
        "Left" -> if (currentCols > 1) {
            // "Left" keeps at least one column, while "Right" below adds columns without a limit.
            currentCols--
            lights.clear()
            lights.addAll(List(currentCols * currentRows) { false })
            matL.value = Array(currentRows) { BooleanArray(currentCols) { false } }
            recomputeAlgorithm(rows, cols, matL, algorithmResult)
        }
        "Right" -> {
            currentCols++
            lights.clear()
            lights.addAll(List(currentCols * currentRows) { false })
            matL.value = Array(currentRows) { BooleanArray(currentCols) { false } }
            recomputeAlgorithm(rows, cols, matL, algorithmResult)
        }
        "Solve" -> showSolution.value = !showSolution.value
        "Edit" -> isSingleToggleMode.value = !isSingleToggleMode.value
        "Exit" -> onExitGame()
    }
}
