/*
 * Checks computeMatrices against the game's own toggleNeighbors. Pressing each cell that matB
 * marks must turn the whole board on, both from all-off boards and from boards reached by random
 * presses. On square boards, matR times matA must equal matE over GF(2).
 */
package com.example.diandeng2

import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.random.Random

class SolverTest {
    /** Presses the matB cells of computeMatrices from matL, as the player would, and says whether all are on. */
    private fun solves(rows: Int, cols: Int, matL: Array<BooleanArray>): Boolean {
        val matB = computeMatrices(rows, cols, matL).matB
        val lights = MutableList(rows * cols) { matL[it / cols][it % cols] }
        // The copy keeps the presses from changing the caller's matL. Both the flat list and the
        // grid are toggled and checked.
        val board = Array(rows) { matL[it].copyOf() }
        for (r in 0 until rows) for (c in 0 until cols) if (matB[r][c]) toggleNeighbors(lights, board, cols, rows, r, c)
        return lights.all { it } && board.all { row -> row.all { it } }
    }

    @Test
    fun matBLightsEveryCellFromAllOffOnSquareTallAndWideBoards() {
        for (rows in 1..7) for (cols in 1..7) {
            assertTrue("$rows x $cols", solves(rows, cols, Array(rows) { BooleanArray(cols) }))
        }
    }

    @Test
    fun matBLightsEveryCellFromBoardsThatPressesReached() {
        // The fixed seed gives the same boards on each run. Each board is reached from all off by
        // rows × cols random presses.
        val random = Random(7)
        for ((rows, cols) in listOf(4 to 4, 5 to 5, 6 to 3, 2 to 5, 3 to 7)) repeat(20) {
            val matL = Array(rows) { BooleanArray(cols) }
            val lights = MutableList(rows * cols) { false }
            repeat(rows * cols) { toggleNeighbors(lights, matL, cols, rows, random.nextInt(rows), random.nextInt(cols)) }
            assertTrue("$rows x $cols from ${matL.map { it.toList() }}", solves(rows, cols, matL))
        }
    }

    @Test
    fun matRRecordsTheRowOperationsThatTurnMatAIntoMatEOnSquareBoards() {
        for (n in 1..8) {
            val result = computeMatrices(n, n, Array(n) { BooleanArray(n) })
            for (i in 0 until n) for (j in 0 until n) {
                // Entry i,j of matR times matA over GF(2): the products are ands, summed by xor.
                val product = (0 until n).fold(false) { acc, k -> acc xor (result.matR[i][k] && result.matA[k][j]) }
                assertTrue("$n x $n at $i,$j", product == result.matE[i][j])
            }
        }
    }
}
