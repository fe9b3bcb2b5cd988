/*
 * Drives the screens' lambda classes directly on bare Compose state, with no UI drawn. It covers a
 * grid tap of each kind on a 2 by 2 board and the flags that the menu and exit buttons set.
 */
package com.example.diandeng2

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Test

class LambdaTest {
    @Test
    fun gridLambdasOfBothKindsHandleACellTapAsTheScreensDo() {
        val lights = mutableStateListOf(false, false, false, false)
        val matL = mutableStateOf(Array(2) { BooleanArray(2) })
        val cols = mutableIntStateOf(2)
        val rows = mutableIntStateOf(2)
        val isCompleted = mutableStateOf(false)
        val algorithmResult = mutableStateOf(computeMatrices(2, 2, matL.value))
        var level = 2
        val onLevelChange = { newLevel: Int -> level = newLevel }
        // Tapping cell 0,0 toggles it and its right and lower neighbours. Cell 1,1 touches it only
        // diagonally and stays off.
        GridLambda(lights, false, matL, cols, rows, isCompleted, mutableStateOf(false), onLevelChange, algorithmResult, 0)
            .invoke(0, 0)
        assertEquals(listOf(true, true, true, false), lights)
        assertEquals(listOf(true, true, true, false), matL.value.flatMap { it.toList() })
        // The portrait kind, once the completion setter has marked the board complete, advances the level.
        StateToggleLambda(isCompleted, 1).invoke(true)
        GridLambda(lights, false, matL, cols, rows, isCompleted, mutableStateOf(false), onLevelChange, algorithmResult, 1)
            .invoke(1, 1)
        // Tapping the completed board moves the level from 2 to 3, grows the board to 3 by 3, and
        // clears the completion flag.
        assertEquals(listOf(3, 3, 3, 0), listOf(level, cols.intValue, rows.intValue, if (isCompleted.value) 1 else 0))
    }

    @Test
    fun stateLambdasSetTheAppsFlagsAsTheMenuAndTheExitButtonDo() {
        val isGameStarted = mutableStateOf(false)
        val isEditMode = mutableStateOf(true)
        // Kind 0 starts the game outside edit mode and kind 1 starts it in edit mode.
        // ContextLambda of kind 1 then returns to the menu by clearing the started flag.
        StateLambda(isGameStarted, isEditMode, 0).invoke()
        assertEquals(listOf(true, false), listOf(isGameStarted.value, isEditMode.value))
        StateLambda(isGameStarted, isEditMode, 1).invoke()
        assertEquals(listOf(true, true), listOf(isGameStarted.value, isEditMode.value))
        ContextLambda(isGameStarted, 1).invoke()
        assertEquals(false, isGameStarted.value)
    }
}
