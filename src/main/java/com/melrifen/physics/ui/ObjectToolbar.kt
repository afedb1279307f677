/*
 * Builds a full-screen editor overlay with two panels of image buttons: a top command panel (save,
 * delete) and a bottom object panel whose buttons each add a newly built actor to the scene's
 * physics world. After both panels exist, every button found in the actor tree joins one shared
 * button group. Save opens a level selector whose callback gathers the saved bodies and joints,
 * writes level and info JSON to local files, restarts the level and commits the press tool. Every
 * listener keeps the scene given to the constructor and acts on it only when clicked.
 */
package com.melrifen.physics.ui

import com.melrifen.physics.PhysicsScene
import com.melrifen.physics.addObject
import com.melrifen.physics.getJointData
import com.melrifen.physics.getObject
import com.melrifen.physics.getUserData
import com.melrifen.physics.actor.AreaZone
import com.melrifen.physics.LevelController
import com.melrifen.physics.actor.PhysicsEntity as BaseObject
import com.melrifen.physics.actor.Cube
import com.melrifen.physics.actor.HatObject
import com.melrifen.physics.actor.SpinningBlade
import com.melrifen.physics.actor.Star
import com.melrifen.physics.actor.Teleport
import com.melrifen.physics.actor.TeleportBall
import com.melrifen.physics.actor.TileObject
import com.melrifen.physics.actor.WoodPlank
import ktx.scene2d.KGroup
import ktx.scene2d.KImageButton
import ktx.scene2d.KTableWidget
import ktx.scene2d.Scene2DSkin
import com.badlogic.gdx.Application
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.scenes.scene2d.Group
import com.badlogic.gdx.scenes.scene2d.InputEvent
import com.badlogic.gdx.scenes.scene2d.ui.Button
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener
import com.badlogic.gdx.utils.Align

class ObjectToolbar(game: PhysicsScene): Table(), KGroup {

    /**
     * With a minimum check count of zero, the group may have no checked button at all, so clicking
     * the checked button unchecks it; the libGDX default maximum of one still allows at most one
     * checked button.
     */
    private val buttonGroup = ButtonGroup<Button>().also {
        it.setMinCheckCount(0)
    }

    /**
     * Looked up by the name set on the delete button below; lazy because that button only exists
     * once init has run, so read this only after construction.
     */
    val deleteButton by lazy { findActor<ImageButton>("delete") }

    init {
        setFillParent(true)
        // Three rows: commands on top, an expanding empty spacer cell in the middle, objects at
        // the bottom, so the two panels are pushed to opposite edges.
        row().expand().center()

        KTableWidget(Scene2DSkin.defaultSkin).also { commandsTable ->
            add(commandsTable)
            commandsTable.background(commandsTable.skin.newDrawable("solid", Colors.getGrayDark()))
            // Aligns the panel's buttons to its bottom-left corner inside its own bounds.
            commandsTable.align(Align.bottomLeft)
            commandsTable.add(KImageButton(Scene2DSkin.defaultSkin, "button-save").also { button ->
                button.addListener(SaveListener(commandsTable, game))
            })
            commandsTable.add(KImageButton(Scene2DSkin.defaultSkin, "button-delete").also { button ->
                button.name = "delete"
                button.addListener(DeleteListener(game))
            })
        }

        // This empty row takes the spare height, separating the two panel rows.
        row().expandY()

        add()

        row().expand().center()

        KTableWidget(Scene2DSkin.defaultSkin).also { objectsTable ->
            add(objectsTable)
            objectsTable.background(objectsTable.skin.newDrawable("solid", Colors.getGrayDark()))
            objectsTable.align(Align.bottomLeft)
            objectsTable.add(KImageButton(Scene2DSkin.defaultSkin, "button-beam").also { button ->
                button.addListener(BeamListener(game))
            })
            objectsTable.add(KImageButton(Scene2DSkin.defaultSkin, "button-hat").also { button ->
                button.addListener(HatListener(game))
            })
            objectsTable.add(KImageButton(Scene2DSkin.defaultSkin, "button-area").also { button ->
                button.addListener(AreaListener(game))
            })
            objectsTable.add(KImageButton(Scene2DSkin.defaultSkin, "button-star").also { button ->
                button.addListener(StarListener(game))
            })
            objectsTable.add(KImageButton(Scene2DSkin.defaultSkin, "button-teleport").also { button ->
                button.addListener(TeleportListener(game))
            })
            objectsTable.add(KImageButton(Scene2DSkin.defaultSkin, "button-circle").also { button ->
                button.addListener(CircleListener(game))
            })
            objectsTable.add(KImageButton(Scene2DSkin.defaultSkin, "button-tile").also { button ->
                button.addListener(TileListener(game))
            })
            objectsTable.add(KImageButton(Scene2DSkin.defaultSkin, "button-cube").also { button ->
                button.addListener(CubeListener(game))
            })
        }

        // Must run after both panels are added, since it only walks the children present now;
        // buttons added later are not grouped.
        addButtonsToGroup(this)
    }

    /**
     * Depth-first walk; Button is itself a Group, so it is matched first and its own children are
     * never searched.
     */
    private fun addButtonsToGroup(group: Group) {
        for (actor in group.children) {
            if (actor is Button) {
                buttonGroup.add(actor)
            }
            else if (actor is Group) {
                addButtonsToGroup(actor)
            }
        }
    }

    /**
     * The panel is used only to reach its stage, so the panel must be on a stage when the click
     * arrives.
     */
    class SaveListener(private val panel: KTableWidget, private val scene: PhysicsScene): ClickListener() {
        override fun clicked(event: InputEvent, x: Float, y: Float) {
            scene.run {
                // The selector returned by updateLevels is shown on the stage; the lambda runs
                // with the chosen level number.
                panel.stage.addActor(
                    levelController.levelSelector.updateLevels(levelController.level, true, null) { lvl ->
                        levelController.run {
                            // Choosing a number above the current count adds exactly one level,
                            // e.g. count 5 and lvl 6 gives count 6, and the selector is told the
                            // new count.
                            if (lvl > info.count) {
                                info.count++
                                levelSelector.levelCount = info.count
                            }
                            setLevel(lvl)
                            // The body and joint arrays are refilled from the world; libGDX clears
                            // each array before filling it.
                            game.world.getBodies(bodies)
                            game.world.getJoints(joints)
                            // Cleared so the list holds only this save's entries.
                            objects.clear()
                            for (body in bodies) {
                                // A body is saved only when its user data is a BaseObject that is
                                // not a TeleportBall and its object is not nested.
                                if (getUserData(body) is BaseObject
                                    && getUserData(body) !is TeleportBall
                                    && !getObject(body).nested
                                ) {
                                    if (Gdx.app.logLevel >= Application.LOG_INFO) {
                                        StringBuilder().append(getUserData(body))
                                    }
                                    objects.add(getObject(body))
                                }
                            }
                            for (joint in joints) {
                                // Joints carrying BaseObject data are appended after the bodies,
                                // so the JSON lists bodies first, then joints.
                                if (getJointData(joint) is BaseObject) {
                                    if (Gdx.app.logLevel >= Application.LOG_INFO) {
                                        StringBuilder().append(getJointData(joint))
                                    }
                                    objects.add(getJointData(joint) as BaseObject)
                                }
                            }
                            // The whole list is serialized once and replaces the level file
                            // (append is false).
                            val json = serializer.toJson(objects)
                            Gdx.files.local(levelPath).writeString(json, false)
                            // Info is written after the level file, so it carries any count raised
                            // above.
                            Gdx.files.local(infoPath).writeString(serializer.toJson(info), false)
                            // The level is reloaded through the controller right after both files
                            // are written.
                            LevelController.restartLevel(this, true, false, 2)
                            tools.pressTool.commit()
                        }
                    }
                )
            }
        }
    }

    /**
     * Each click builds a new Cube and adds it to the world; repeated clicks add more cubes with
     * no limit.
     */
    class CubeListener(private val scene: PhysicsScene): ClickListener() {
        override fun clicked(event: InputEvent, x: Float, y: Float) {
            scene.world.addObject(Cube())
        }
    }

    /**
     * Delete does not remove anything itself; it commits the scene's tap tool.
     */
    class DeleteListener(private val scene: PhysicsScene): ClickListener() {
        override fun clicked(event: InputEvent, x: Float, y: Float) {
            scene.tools.tapTool.commit()
        }
    }

    /**
     * Same pattern for each spawn listener below: a new WoodPlank per click.
     */
    class BeamListener(private val scene: PhysicsScene): ClickListener() {
        override fun clicked(event: InputEvent, x: Float, y: Float) {
            scene.world.addObject(WoodPlank())
        }
    }

    class HatListener(private val scene: PhysicsScene): ClickListener() {
        override fun clicked(event: InputEvent, x: Float, y: Float) {
            scene.world.addObject(HatObject())
        }
    }

    class AreaListener(private val scene: PhysicsScene): ClickListener() {
        override fun clicked(event: InputEvent, x: Float, y: Float) {
            scene.world.addObject(AreaZone())
        }
    }

    class StarListener(private val scene: PhysicsScene): ClickListener() {
        override fun clicked(event: InputEvent, x: Float, y: Float) {
            scene.world.addObject(Star())
        }
    }

    class TeleportListener(private val scene: PhysicsScene): ClickListener() {
        override fun clicked(event: InputEvent, x: Float, y: Float) {
            scene.world.addObject(Teleport())
        }
    }

    class CircleListener(private val scene: PhysicsScene): ClickListener() {
        override fun clicked(event: InputEvent, x: Float, y: Float) {
            scene.world.addObject(SpinningBlade())
        }
    }

    class TileListener(private val scene: PhysicsScene): ClickListener() {
        override fun clicked(event: InputEvent, x: Float, y: Float) {
            scene.world.addObject(TileObject())
        }
    }
}
