/*
 * Builds a two-by-two grid of square menu buttons sized from the available space. The instance
 * holds the callbacks, level and context, and invoking it inside a BoxWithConstraints draws Start,
 * Custom, Level and Exit, with Exit finishing the hosting activity.
 */
package com.example.diandeng2

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// 游戏主菜单组件
class GameMenuContent(
    private val onStartGame: () -> Unit,
    private val onEditMode: () -> Unit,
    private val level: Int,
    private val context: Context
) {
    companion object {
        // 完成当前活动
        @JvmStatic
        fun finishActivity(context: Context) {
            // Safe cast: a context that is not an Activity leaves activity null, so nothing is
            // finished.
            val activity = context as? Activity
            activity?.finish()
        }

        @JvmStatic
        fun noOp() { /* Level 按钮无操作 */ }
    }

    /**
     * Called like a function on an instance, taking the BoxWithConstraints scope so sizes follow
     * the parent's maximum constraints.
     */
    @Composable
    operator fun invoke(boxWithConstraintsScope: BoxWithConstraintsScope) {
        val padding = 16.dp
        // Half the shorter side minus one gap, so two buttons and the gap fit that side: 400 by
        // 700 dp gives 400/2 - 16 = 184 dp, and 184 + 16 + 184 = 400 - 16 = 384 dp.
        val buttonSize = minOf(boxWithConstraintsScope.maxWidth, boxWithConstraintsScope.maxHeight) / 2 - padding
        
        Column(
            modifier = Modifier.wrapContentSize(),
            verticalArrangement = Arrangement.spacedBy(padding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(padding),
                verticalAlignment = Alignment.Top
            ) {
                // Each content builds a helper from buttonSize and applies it to the button's
                // content receiver, so the icon scales with the button.
                GameButton(
                    color = Color.Blue,
                    modifier = Modifier.size(buttonSize),
                    onClick = onStartGame,
                    content = { GameMenuDotLambda(buttonSize)(this) },
                    text = "Start"
                )
                
                GameButton(
                    color = Color.Blue,
                    modifier = Modifier.size(buttonSize),
                    onClick = onEditMode,
                    content = { GameMenuSquareLambda(buttonSize)(this) },
                    text = "Custom"
                )
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(padding),
                verticalAlignment = Alignment.Top
            ) {
                // Level is only shown through the content; the click goes to the static no-op.
                GameButton(
                    color = Color.Blue,
                    modifier = Modifier.size(buttonSize),
                    onClick = { noOp() },
                    content = { GameMenuLevelLambda(level, buttonSize)(this) },
                    text = "Level"
                )
                // Uses the context captured at construction.
                GameButton(
                    color = Color.Blue,
                    modifier = Modifier.size(buttonSize),
                    onClick = { finishActivity(context) },
                    content = { GameMenuCrossLambda(buttonSize)(this) },
                    text = "Exit"
                )
            }
        }
    }
}
