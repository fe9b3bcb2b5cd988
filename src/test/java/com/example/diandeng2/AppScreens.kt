package com.example.diandeng2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider

val GAME_BUTTONS = listOf("Solve", "Edit", "Up", "Down", "Left", "Right", "Exit")

/** Starts the app as the launcher does, from the launch intent that the manifest declares. */
fun launchApp(): ActivityScenario<MainActivity> {
    val context = ApplicationProvider.getApplicationContext<Context>()
    return ActivityScenario.launch(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
}

fun ComposeTestRule.node(node: SemanticsNode) = onNode(SemanticsMatcher("node ${node.id}") { it.id == node.id })

/** A GameButton's label is the Text just after its Button. */
fun ComposeTestRule.labelledButton(label: String): SemanticsNodeInteraction {
    val text = onNodeWithText(label).fetchSemanticsNode()
    val siblings = text.parent!!.children
    return node(siblings[siblings.indexOfFirst { it.id == text.id } - 1])
}

/** On the game screen the clickable nodes are the cells, row by row, then the seven buttons. */
fun ComposeTestRule.clickables() = onAllNodes(hasClickAction()).fetchSemanticsNodes()

fun ComposeTestRule.cells() = clickables().dropLast(GAME_BUTTONS.size)

fun ComposeTestRule.gameButton(label: String) =
    node(clickables().takeLast(GAME_BUTTONS.size)[GAME_BUTTONS.indexOf(label)])

fun ComposeTestRule.tap(vararg labels: String) = labels.forEach { gameButton(it).performClick() }

/** The content view as drawn once idle; Robolectric draws it in the NATIVE graphics mode. */
fun ComposeTestRule.drawn(scenario: ActivityScenario<MainActivity>): Bitmap {
    waitForIdle()
    lateinit var bitmap: Bitmap
    scenario.onActivity { activity ->
        val view = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
    }
    return bitmap
}

fun Bitmap.centre(node: SemanticsNode) = getPixel(node.boundsInRoot.center.x.toInt(), node.boundsInRoot.center.y.toInt())

/** Read near a corner, clear of the hint dot: blue is on, grey is off. */
fun Bitmap.corner(node: SemanticsNode) = getPixel(node.boundsInRoot.left.toInt() + 2, node.boundsInRoot.top.toInt() + 2)

fun ComposeTestRule.lights(scenario: ActivityScenario<MainActivity>) =
    drawn(scenario).let { bitmap -> cells().map { bitmap.corner(it) == Color.BLUE } }

fun ComposeTestRule.hints(scenario: ActivityScenario<MainActivity>) =
    drawn(scenario).let { bitmap -> cells().map { bitmap.centre(it) == Color.BLACK } }
