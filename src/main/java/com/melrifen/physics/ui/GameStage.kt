/*
 * Builds the in-game HUD stage and decides whether input goes to its widgets or to the active game
 * tool. The constructor lays out a top bar with the star rating, a stretching spacer and camera,
 * restart and pause buttons. It also creates the complete dialog, the pause menu, the toolbar and
 * the debug overlay. The back keys, and the pause button through them, work in a fixed order:
 * first the complete dialog, then any open ModalDialog, then the pause menu. A touch reaches
 * game.currentTool only when no stage actor handled it.
 */
package com.melrifen.physics.ui

import com.melrifen.physics.PhysicsScene
import com.melrifen.physics.game.GameApp
import com.melrifen.physics.game.StatsTable
import com.melrifen.physics.game.setNumber
import com.badlogic.gdx.Input.Keys
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer
import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.scenes.scene2d.InputEvent
import com.badlogic.gdx.scenes.scene2d.Stage
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener
import com.badlogic.gdx.utils.Align
import ktx.actors.contains
import ktx.actors.plusAssign
import ktx.scene2d.KImageButton
import ktx.scene2d.KTableWidget
import ktx.scene2d.Scene2DSkin
import com.melrifen.physics.ui.HasActor as ModalDialog

class GameStage(game: PhysicsScene) : Stage() {
    private val game = game

    val rootTable: KTableWidget
    val controls: ObjectToolbar
    @JvmField
    val completeDialog: LevelCompleteDialog
    val debugOverlay: Actor
    lateinit var restartButton: ImageButton
        private set
    val starRating: StarRating

    private val pauseMenu: GameOverMenu

    init {
        viewport = GameApp.getViewport()
        // Must exist before the table is built, because the top bar puts starRating.root in its
        // first cell.
        starRating = StarRating()
        completeDialog = LevelCompleteDialog(game)
        pauseMenu = GameOverMenu(game)

        val table = KTableWidget(Scene2DSkin.defaultSkin)
        with(table) {
            setFillParent(true)
            align(Align.top)
            add(starRating.root)
            // This empty, expanding cell takes up the spare width and pushes the three buttons to
            // the right edge.
            storeActor(KTableWidget(Scene2DSkin.defaultSkin)).expand()
            KImageButton(Scene2DSkin.defaultSkin, "button-camera").also { storeActor(it) }.addListener(object : ClickListener() {
                override fun clicked(event: InputEvent, x: Float, y: Float) {
                    GameApp.platform.shareScreenshot()
                }
            })
            restartButton = KImageButton(Scene2DSkin.defaultSkin, "button-restart").also { storeActor(it) }.apply {
                addListener(object : ClickListener() {
                    override fun clicked(event: InputEvent, x: Float, y: Float) {
                        game.resetTimers()
                    }
                })
            }
            KImageButton(Scene2DSkin.defaultSkin, "button-pause").also { storeActor(it) }.addListener(object : ClickListener() {
                override fun clicked(event: InputEvent, x: Float, y: Float) {
                    // Goes through the DEL key path, so one press closes a shown complete dialog
                    // and still goes on to close a ModalDialog or open the pause menu.
                    this@GameStage.keyDown(Keys.DEL)
                }
            })
        }

        rootTable = table
        controls = ObjectToolbar(game)

        // Outside debug mode a plain Actor is used, so the field is always set and can be added to
        // a stage either way.
        debugOverlay = if (GameApp.platform.isDebug()) StatsTable() else Actor()
    }

    override fun keyDown(keycode: Int): Boolean {
        when (keycode) {
            Keys.BACK, Keys.DEL, Keys.ESCAPE -> {
                // If the complete dialog is attached but not shown, the key is swallowed. If it is
                // shown, it is removed, and only DEL goes on to the steps below; BACK and ESCAPE
                // stop there.
                if (completeDialog.root in game.stage) {
                    if (completeDialog.isShown) {
                        completeDialog.root.remove()
                        if (keycode != Keys.DEL) return true
                    } else return true
                }

                // Close an open modal dialog and bring back the actor it returns to
                val dialog = root.children
                        .firstOrNull { it is ModalDialog }
                if (dialog != null) {
                    dialog as ModalDialog
                    dialog.remove()
                    // If the dialog has no actor to return to, the game is unpaused instead.
                    dialog.actor?.let { game.stage += it } ?: run { game.paused = false }
                    return true
                }

                pauseMenu.levelLabel.setNumber(game.levelController.level)
                // index 4 holds the best score
                pauseMenu.bestScoreLabel.setNumber(game.levelController.stats.data.timings[4])
                game.stage += pauseMenu
                game.paused = true
                return true
            }
            Keys.NUM_1 -> {
                val camera = game.camera
                // Moves the camera to x = 0 and keeps its height and depth. Like the other
                // non-back keys this falls through to return false, so the key is not reported as
                // handled.
                camera.position.set(0f, camera.position.y, camera.position.z)
                camera.lookAt(0f, 0f, 0f)
                camera.update()
            }
            Keys.SPACE, Keys.MENU -> {
                if (GameApp.platform.isDebug()) {
                    game.paused = !game.paused
                    // The overlay is visible exactly while the game is running.
                    debugOverlay.isVisible = !game.paused
                }
            }
            // Each press switches the Box2D debug renderer on or off; the old renderer is disposed
            // before the field is cleared.
            Keys.B -> game.debugRenderer = if (game.debugRenderer == null) Box2DDebugRenderer() else { game.debugRenderer.dispose(); null }
            else -> {
            }
        }
        return false
    }

    /**
     * Stage actors get the touch first. The tool sees it only if none of them handled it, and the
     * result is true only when the tool handles it.
     */
    override fun touchDown(screenX: Int, screenY: Int, pointer: Int, button: Int) =
            !super.touchDown(screenX, screenY, pointer, button) &&
                    game.currentTool.touchDown(screenX, screenY, pointer, button)

    /**
     * Same order as touchDown: widgets first, then the tool.
     */
    override fun touchDragged(screenX: Int, screenY: Int, pointer: Int) =
            !super.touchDragged(screenX, screenY, pointer) &&
                    game.currentTool.touchDragged(screenX, screenY, pointer)

    /**
     * Same order again, so a drag that began on a widget never ends up at the tool.
     */
    override fun touchUp(screenX: Int, screenY: Int, pointer: Int, button: Int) =
            !super.touchUp(screenX, screenY, pointer, button) &&
                    game.currentTool.touchUp(screenX, screenY, pointer, button)
}
