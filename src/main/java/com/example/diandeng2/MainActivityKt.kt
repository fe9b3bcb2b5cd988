/*
 * Builds a lights-out style Compose game and the GF(2) solver behind its hint grid. Diandeng2App
 * holds the started, edit-mode and level states and switches between the menu and the grid; the
 * small helper functions write those states from callbacks. handleGridClick changes a flat lights
 * list and a matching matL grid in step, then asks for a recompute. computeMatrices runs makeMat,
 * calcMat and geneMat in that order on bordered matrices and returns border-free snapshots,
 * including matB, a press grid shaped like the hint flags LightGridCells reads.
 */
@file:JvmName("MainActivityKt")

package com.example.diandeng2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun Diandeng2App() {
    // Remembered here so the values survive recomposition; children only get plain values and
    // callbacks that call the helpers below. level starts at 1.
    val isGameStarted = remember { mutableStateOf(false) }
    val isEditMode = remember { mutableStateOf(false) }
    val level = remember { mutableIntStateOf(1) }

    // Only one of the two screens is composed at a time; switching back to the menu leaves level
    // unchanged.
    if (isGameStarted.value) {
        LightGrid(
            level = level.intValue,
            onLevelChange = { newLevel -> setLevel(level, newLevel) },
            isEditMode = isEditMode.value,
            onExitGame = {
                stopGame(isGameStarted)
            }
        )
    } else {
        GameMenu(
            level = level.intValue,
            onStartGame = {
                startGame(isGameStarted, isEditMode)
            },
            onEditMode = {
                startEditMode(isGameStarted, isEditMode)
            }
        )
    }
}

fun setLevel(level: MutableIntState, newLevel: Int) {
    level.intValue = newLevel
}

fun stopGame(isGameStarted: MutableState<Boolean>) {
    isGameStarted.value = false
}

/**
 * startGame and startEditMode differ only in the edit flag; both set it together with
 * isGameStarted, so the grid never opens with an edit flag left over from the last run.
 */
fun startGame(isGameStarted: MutableState<Boolean>, isEditMode: MutableState<Boolean>) {
    isGameStarted.value = true
    isEditMode.value = false
}

fun startEditMode(isGameStarted: MutableState<Boolean>, isEditMode: MutableState<Boolean>) {
    isGameStarted.value = true
    isEditMode.value = true
}

@Composable
fun LightButton(
    isOn: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    showHint: Boolean = false,
    size: Dp
) {
    // A quarter of the cell size in pixels; a 40.dp cell at density 2 gives 80f * 0.25 = 20f,
    // passed on as radius.
    val strokePx = with(LocalDensity.current) { size.toPx() * 0.25f }
    // Square corners and zero padding let the content fill the whole cell; the container colour
    // alone marks on (blue) or off (gray).
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(0.dp),
        colors = ButtonDefaults.buttonColors(containerColor = if (isOn) Color.Blue else Color.Gray),
        contentPadding = PaddingValues(0.dp)
    ) {
        with(LightButtonContent(
            showHint = showHint,
            radius = strokePx
        )) { invoke() }
    }
}

@Composable
fun LightGrid(level: Int, onLevelChange: (Int) -> Unit, isEditMode: Boolean, onExitGame: () -> Unit) {
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // Only strictly wider than tall picks landscape; a square area falls to portrait.
        if (this.maxWidth > this.maxHeight) {
            LightGridLandscape(level, onLevelChange, isEditMode, onExitGame)
        } else {
            LightGridPortrait(level, onLevelChange, isEditMode, onExitGame)
        }
    }
}

/**
 * Lays out gridRows rows of gridColumns square buttons. lights is row-major, so (r, c) is at r *
 * gridColumns + c; (1, 2) in a 4-column grid is index 6. lights needs at least gridRows *
 * gridColumns entries and matB at least gridRows by gridColumns.
 */
@Composable
fun LightGridCells(
    lights: List<Boolean>,
    gridColumns: Int,
    gridRows: Int,
    cellSize: Dp,
    spacing: Dp,
    matB: Array<BooleanArray>,
    onToggle: (Int, Int) -> Unit
) {
    Column(
        modifier = Modifier.padding(spacing),
        verticalArrangement = Arrangement.spacedBy(spacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        for (r in 0 until gridRows) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(spacing, Alignment.CenterHorizontally)
            ) {
                for (c in 0 until gridColumns) {
                    LightButton(
                        isOn = lights[r * gridColumns + c],
                        onClick = { onToggle(r, c) },
                        modifier = Modifier.size(cellSize),
                        showHint = matB[r][c],
                        size = cellSize
                    )
                }
            }
        }
    }
}

@Composable
fun LightGridHeader(columns: Int, rows: Int, modifier: Modifier = Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Shows the size on one line, such as "5 x 5"; the landscape header stacks the same three
        // parts vertically.
        Text(text = "$columns x $rows", fontSize = 40.sp)
    }
}

@Composable
fun LightGridHeaderLandscape(columns: Int, rows: Int) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = columns.toString(),
            modifier = Modifier.fillMaxWidth(),
            fontSize = 40.sp,
            textAlign = TextAlign.Center
        )
        Text(
            text = "x",
            modifier = Modifier.fillMaxWidth(),
            fontSize = 40.sp,
            textAlign = TextAlign.Center
        )
        Text(
            text = rows.toString(),
            modifier = Modifier.fillMaxWidth(),
            fontSize = 40.sp,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun GameMenu(
    level: Int,
    onStartGame: () -> Unit,
    onEditMode: () -> Unit
) {
    // LocalContext can only be read during composition, so it is taken here and handed to the
    // content object, which is then invoked with this BoxWithConstraints scope.
    val context = LocalContext.current
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        contentAlignment = Alignment.Center
    ) {
        GameMenuContent(
            level = level,
            onStartGame = onStartGame,
            onEditMode = onEditMode,
            context = context
        )(this)
    }
}

@Composable
fun LightGridPortrait(
    level: Int,
    onLevelChange: (Int) -> Unit,
    isEditMode: Boolean,
    onExitGame: () -> Unit
) {
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // The content object is built from the props and then run in this full-size
        // BoxWithConstraints scope.
        with(LightGridPortraitContent(
            level = level,
            onLevelChange = onLevelChange,
            isEditMode = isEditMode,
            onExitGame = onExitGame
        )) { invoke() }
    }
}

@Composable
fun LightGridLandscape(
    level: Int,
    onLevelChange: (Int) -> Unit,
    isEditMode: Boolean,
    onExitGame: () -> Unit
) {
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        with(LightGridLandscapeLambda(
            level = level,
            isEditMode = isEditMode,
            onLevelChange = onLevelChange,
            onExitGame = onExitGame
        )) { invoke() }
    }
}

@Composable
fun EditModeButtons(
    isEditMode: Boolean,
    showSolution: Boolean,
    isSingleToggleMode: Boolean,
    onEditAction: (String) -> Unit
) {
    // Fixed gap handed to the edit-button content; the portrait box fills the width, the landscape
    // one below fills the height.
    val spacingDp = 8.dp

    BoxWithConstraints(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        with(EditModeButtonsContent(
            spacing = spacingDp,
            isEditMode = isEditMode,
            isShowSolution = showSolution,
            isSingleToggleMode = isSingleToggleMode,
            onAction = onEditAction
        )) { EditModeButtonsContent() }
    }
}

@Composable
fun EditModeButtonsLandscape(
    isEditMode: Boolean,
    showSolution: Boolean,
    isSingleToggleMode: Boolean,
    onEditAction: (String) -> Unit
) {
    val spacingDp = 8.dp

    BoxWithConstraints(modifier = Modifier.fillMaxHeight(), contentAlignment = Alignment.Center) {
        EditModeButtonsLandscapeLambda(
            spacing = spacingDp,
            isEditMode = isEditMode,
            isShowSolution = showSolution,
            isSingleToggleMode = isSingleToggleMode,
            onAction = onEditAction
        )(this)
    }
}

@Composable
fun LandscapeEditButton(
    baseModifier: Modifier = Modifier,
    color: Color,
    text: String,
    isEditMode: Boolean,
    onClick: () -> Unit
) {
    Button(
        onClick = onClick,
        modifier = baseModifier.aspectRatio(1f),
        shape = RoundedCornerShape(0.dp),
        colors = ButtonDefaults.buttonColors(containerColor = color),
        contentPadding = PaddingValues(0.dp)
    ) {
        with(LandscapeEditButtonContent(text = text, isEditMode = isEditMode)) { invoke() }
    }
}

@Composable
fun GameButton(
    modifier: Modifier,
    color: Color,
    content: @Composable BoxScope.() -> Unit,
    text: String,
    onClick: () -> Unit
) {
    // The caller's modifier sizes the button, content fills it through a full-size Box, and the
    // label sits 8.dp below, outside the button.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Button(
            onClick = onClick,
            modifier = modifier,
            colors = ButtonDefaults.buttonColors(containerColor = color),
            shape = RoundedCornerShape(0.dp),
            contentPadding = PaddingValues(0.dp)
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                content()
            }
        }
        Spacer(Modifier.height(8.dp))
        Text(text = text, color = Color.Black)
    }
}

/**
 * Works in two phases: while the round is marked completed, a tap only leaves that state, clearing
 * the board in edit mode or requesting the next level otherwise; in play, a tap flips cells. Every
 * branch writes lights and matL together so they stay equal. This method only ever sets the
 * completed flag to false.
 */
fun handleGridClick(
    r: Int,
    c: Int,
    lights: MutableList<Boolean>,
    matL: Array<BooleanArray>,
    gridColumns: Int,
    gridRows: Int,
    isEditMode: Boolean,
    isGameCompleted: Boolean,
    isSingleToggleMode: Boolean,
    setGameCompleted: (Boolean) -> Unit,
    updateLevel: (Int) -> Unit,
    recomputeAlgorithm: () -> Unit
) {
    if (isGameCompleted) {
        if (isEditMode) {
            // Clearing both the flat list and matL keeps them equal, so the recompute sees an
            // all-false board.
            lights.fill(false)
            for (i in 0 until gridRows) {
                for (j in 0 until gridColumns) {
                    matL[i][j] = false
                }
            }
            recomputeAlgorithm()
        } else {
            // The next level comes from the current width, not from level: a 4-column grid
            // requests 5. The tapped cell is ignored.
            updateLevel(gridColumns + 1)
        }
        setGameCompleted(false)
    } else {
        if (isSingleToggleMode) {
            // Flat index uses the same row-major layout as LightGridCells.
            val index = gridColumns * r + c
            lights[index] = !lights[index]
            matL[r][c] = !matL[r][c]
        } else {
            toggleNeighbors(lights, matL, gridColumns, gridRows, r, c)
        }
        // Runs after every flip so anything derived from matL matches the new board.
        recomputeAlgorithm()
    }
}

/**
 * Flips the cell and its four orthogonal neighbours, skipping those outside the grid; (0, 0) in a
 * 3 by 3 grid flips only (0, 0), (0, 1) and (1, 0). Each flip updates lights and matL together.
 */
fun toggleNeighbors(
    lights: MutableList<Boolean>,
    matL: Array<BooleanArray>,
    gridColumns: Int,
    gridRows: Int,
    row: Int,
    col: Int
) {
    fun toggleCell(r: Int, c: Int) {
        if (r >= 0 && r < gridRows && c >= 0 && c < gridColumns) {
            val index = gridColumns * r + c
            lights[index] = !lights[index]
            matL[r][c] = !matL[r][c]
        }
    }

    toggleCell(row, col)
    toggleCell(row, col - 1)
    toggleCell(row, col + 1)
    toggleCell(row - 1, col)
    toggleCell(row + 1, col)
}

/**
 * Four rows-by-cols snapshots without border: matA is l after makeMat, matE is l after calcMat,
 * matR is r after calcMat, matB is the press grid from geneMat.
 */
class AlgorithmResult(
    val matA: Array<BooleanArray>,
    val matE: Array<BooleanArray>,
    val matR: Array<BooleanArray>,
    val matB: Array<BooleanArray>
)

fun computeMatrices(rows: Int, cols: Int, matL: Array<BooleanArray>): AlgorithmResult {
    /**
     * The solver needs rows >= cols, since makeMat and geneMat store a cols-long vector down
     * column -1 of rows 0..cols-1. Wider boards are solved transposed and every result transposed
     * back, which holds because the plus-shaped toggle is the same on a transposed board. A 3 by 5
     * board is solved as 5 by 3; the inner call then has cols <= rows, so it recurses at most
     * once.
     */
    return if (cols > rows) {
        val transposed = computeMatrices(cols, rows, transpose(matL))
        AlgorithmResult(
            transpose(transposed.matA),
            transpose(transposed.matE),
            transpose(transposed.matR),
            transpose(transposed.matB)
        )
    } else {
        // Every work matrix carries the border, so reads at -1 and at rows or cols give false
        // until written.
        val l = createMatrix(rows, cols)
        val a = createMatrix(rows, cols)
        val r = createMatrix(rows, cols)
        val t = createMatrix(rows, cols)
        for (i in 0 until rows) {
            for (j in 0 until cols) {
                set(a, i, j, matL[i][j])
            }
        }
        for (i in 0 until rows) {
            for (j in 0 until cols) {
                set(l, i, j, false)
            }
        }
        // Order matters: makeMat fills l and r, calcMat reduces both in place, geneMat reads
        // column -1 of the reduced l. Each snapshot is copied before the next step changes l.
        makeMat(rows, cols, l, a, r)
        val matA = copySubMatrix(l, rows, cols)
        calcMat(rows, cols, l, r)
        val matE = copySubMatrix(l, rows, cols)
        val matR = copySubMatrix(r, rows, cols)
        geneMat(rows, cols, l, a, t)
        val matB = copySubMatrix(t, rows, cols)
        AlgorithmResult(matA, matE, matR, matB)
    }
}

// Matrices carry a one-cell border, so indices -1 up to rows/cols are valid.
fun get(mat: Array<BooleanArray>, i: Int, j: Int): Boolean {
    return mat[i + 1][j + 1]
}

fun set(mat: Array<BooleanArray>, i: Int, j: Int, value: Boolean) {
    mat[i + 1][j + 1] = value
}

fun createMatrix(rows: Int, cols: Int): Array<BooleanArray> {
    // The two extra rows and columns form the border; cells start false, which the chases rely on
    // for neighbours outside the grid.
    return Array(rows + 2) { BooleanArray(cols + 2) { false } }
}

// Strips the border added by createMatrix.
fun copySubMatrix(mat: Array<BooleanArray>, rows: Int, cols: Int): Array<BooleanArray> {
    return Array(rows) { i -> BooleanArray(cols) { j -> mat[i + 1][j + 1] } }
}

/**
 * Returns new arrays with the sizes swapped; it reads mat[0], so mat needs at least one row.
 */
fun transpose(mat: Array<BooleanArray>): Array<BooleanArray> {
    val rows = mat.size
    val cols = mat[0].size
    return Array(cols) { i -> BooleanArray(rows) { j -> mat[j][i] } }
}

fun makeMat(rows: Int, cols: Int, l: Array<BooleanArray>, a: Array<BooleanArray>, r: Array<BooleanArray>) {
    // Row 0 presses and the cell above column 0 start false, so the first chase begins with no
    // presses in row 0.
    for (i in 0 until cols) {
        set(l, 0, i, false)
    }
    set(l, -1, 0, false)
    // First chase: row i fixes row i - 1, and i = rows lands in the bottom border, where it holds
    // the presses the last row would still need.
    for (i in 1..rows) {
        for (j in 0 until cols) {
            // z is the negated parity of decided presses that reach cell (i-1, j): left, own and
            // right in row i-1, and above in row i-2. Setting l(i, j) = a xor z leaves that cell
            // true. For an all-false 2 by 1 board, l(1,0) = true, then l(2,0) = false, so nothing
            // remains.
            val z = !(get(l, i - 1, j - 1) xor get(l, i - 1, j) xor get(l, i - 1, j + 1) xor get(l, i - 2, j))
            set(l, i, j, get(a, i - 1, j) xor z)
        }
    }
    // Second pass: row -1 is cleared except column 0, which seeds a chase with no board input;
    // with cols >= 2, row 0 becomes true in columns 0 and 1 only.
    for (i in 0 until cols) {
        set(l, -1, i, false)
    }
    set(l, -1, 0, true)
    for (i in 0 until rows) {
        for (j in 0 until cols) {
            var z = get(l, i - 1, j - 1) xor get(l, i - 1, j) xor get(l, i - 1, j + 1)
            // Without this guard row 0 would read row -2, beyond the border, and index outside the
            // array.
            if (i > 0) {
                z = z xor get(l, i - 2, j)
            }
            set(l, i, j, z)
        }
    }
    // Row 0 takes the last row of that chase, then rows 1..rows-1 are rebuilt from it with no
    // centre term; the i > 1 guard keeps row 1 from reading the row -1 seed.
    for (i in 0 until cols) {
        set(l, 0, i, get(l, rows - 1, i))
    }
    for (i in 1 until rows) {
        for (j in 0 until cols) {
            var z = get(l, i - 1, j - 1) xor get(l, i - 1, j + 1)
            if (i > 1) {
                z = z xor get(l, i - 2, j)
            }
            set(l, i, j, z)
        }
    }
    // The leftover row from the first chase moves into column -1 of rows 0..cols-1, which calcMat
    // swaps and XORs with each row, and the bottom border is cleared.
    for (i in 0 until cols) {
        set(l, i, -1, get(l, rows, i))
        set(l, rows, i, false)
    }
    // r is true only on the diagonal; a 4 by 3 r has (0,0), (1,1) and (2,2) set.
    for (i in 0 until rows) {
        for (j in 0 until cols) {
            set(r, i, j, i == j && i < minOf(rows, cols))
        }
    }
}

// Gaussian elimination over GF(2) on l, applying the same row operations to r.
fun calcMat(rows: Int, cols: Int, l: Array<BooleanArray>, r: Array<BooleanArray>) {
    val min = minOf(rows, cols)
    for (i in 0 until min) {
        var pivot = -1
        // Scanning upward and keeping the last hit picks the lowest row k >= i with a true in
        // column i; trues at rows 1 and 2 for i = 0 give pivot 1.
        for (k in rows - 1 downTo i) {
            if (get(l, k, i)) {
                pivot = k
            }
        }
        // A column without a pivot is skipped and row i is not reused, so pivots stay on the
        // diagonal, the cells the back pass tests.
        if (pivot >= 0) {
            if (pivot != i) {
                // The swap includes column -1, so each row keeps its own right-hand side.
                for (j in -1 until cols) {
                    val tempL = get(l, pivot, j)
                    set(l, pivot, j, get(l, i, j))
                    set(l, i, j, tempL)
                    val tempR = get(r, pivot, j)
                    set(r, pivot, j, get(r, i, j))
                    set(r, i, j, tempR)
                }
            }
            // Clears column i below the pivot over columns 0..cols-1, then column -1 separately.
            for (k in i + 1 until rows) {
                if (get(l, k, i)) {
                    for (j in 0 until cols) {
                        set(l, k, j, get(l, k, j) xor get(l, i, j))
                        set(r, k, j, get(r, k, j) xor get(r, i, j))
                    }
                    set(l, k, -1, get(l, k, -1) xor get(l, i, -1))
                    set(r, k, -1, get(r, k, -1) xor get(r, i, -1))
                }
            }
        }
    }
    for (p in min - 1 downTo 0) {
        // Only diagonal cells holding a pivot clear the rows above; a free column leaves them
        // untouched.
        if (get(l, p, p)) {
            for (k in p - 1 downTo 0) {
                if (get(l, k, p)) {
                    // Row p of l is zero left of column p, but row p of r is not, so both start
                    // at column 0.
                    for (j in 0 until cols) {
                        set(l, k, j, get(l, k, j) xor get(l, p, j))
                        set(r, k, j, get(r, k, j) xor get(r, p, j))
                    }
                    set(l, k, -1, get(l, k, -1) xor get(l, p, -1))
                    set(r, k, -1, get(r, k, -1) xor get(r, p, -1))
                }
            }
        }
    }
}

/**
 * Builds the press grid t: row 0 comes from column -1 of the reduced l, which is then cleared, and
 * each later row is chased as in makeMat's first pass, so every cell of rows 0..rows-2 ends true.
 * Only rows up to rows - 1 are chased, so no leftover row is written.
 */
fun geneMat(rows: Int, cols: Int, l: Array<BooleanArray>, a: Array<BooleanArray>, t: Array<BooleanArray>) {
    for (i in 0 until cols) {
        set(t, 0, i, get(l, i, -1))
        set(l, i, -1, false)
    }
    for (i in 1 until rows) {
        for (j in 0 until cols) {
            // t's row -1 and side border columns are still false, so row 1 sees only row 0.
            val z = !(get(t, i - 1, j - 1) xor get(t, i - 1, j) xor get(t, i - 1, j + 1) xor get(t, i - 2, j))
            set(t, i, j, get(a, i - 1, j) xor z)
        }
    }
}
