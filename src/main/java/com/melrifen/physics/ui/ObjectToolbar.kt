package com.melrifen.physics.ui

import com.melrifen.physics.PhysicsScene
import com.melrifen.physics.addObject
import com.melrifen.physics.getJointData
import com.melrifen.physics.getObject
import com.melrifen.physics.getUserData
import com.melrifen.physics.actor.AreaZone
import com.melrifen.physics.objects.BaseObject
import com.melrifen.physics.actor.Cube
import com.melrifen.physics.actor.HatObject
import com.melrifen.physics.actor.SpinningBlade
import com.melrifen.physics.actor.Star
import com.melrifen.physics.actor.Teleport
import com.melrifen.physics.actor.TeleportBall
import com.melrifen.physics.actor.TileObject
import com.melrifen.physics.actor.WoodPlank
import d.a.b_2
import d.f.c_2
import d.f.f
import d.f.g
import d.f.i
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.scenes.scene2d.Group
import com.badlogic.gdx.scenes.scene2d.InputEvent
import com.badlogic.gdx.scenes.scene2d.ui.Button
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup
import com.badlogic.gdx.scenes.scene2d.ui.Cell
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener
import com.badlogic.gdx.utils.Align

class ObjectToolbar(game: PhysicsScene): Table(), f {

    private val buttonGroup = ButtonGroup<Button>().also {
        it.minCheckCount = 0
    }

    private val deleteButton by lazy { a("delete") as ImageButton }

    init {
        fillParent = true
        v().g().c()

        g(i.a()).also { settingsTable ->
            a(settingsTable)
            settingsTable.b(settingsTable.skin.a("solid", Colors.grayDark))
            settingsTable.align = Align.bottomLeft
            settingsTable.a(c_2(i.a(), "button-save").also { action ->
                action.a(SaveListener(settingsTable, game))
            })
            settingsTable.a(c_2(i.a(), "button-delete").also { action ->
                action.name = "delete"
                action.a(DeleteListener(game))
            })
        }

        v().expandY = Cell.onei

        f(null)

        v().g().c()

        g(i.a()).also { settingsTable ->
            a(settingsTable)
            settingsTable.b(settingsTable.skin.a("solid", Colors.grayDark))
            settingsTable.align = Align.bottomLeft
            settingsTable.a(c_2(i.a(), "button-beam").also { action ->
                action.a(BeamListener(game))
            })
            settingsTable.a(c_2(i.a(), "button-hat").also { action ->
                action.a(HatListener(game))
            })
            settingsTable.a(c_2(i.a(), "button-area").also { action ->
                action.a(AreaListener(game))
            })
            settingsTable.a(c_2(i.a(), "button-star").also { action ->
                action.a(StarListener(game))
            })
            settingsTable.a(c_2(i.a(), "button-teleport").also { action ->
                action.a(TeleportListener(game))
            })
            settingsTable.a(c_2(i.a(), "button-circle").also { action ->
                action.a(CircleListener(game))
            })
            settingsTable.a(c_2(i.a(), "button-tile").also { action ->
                action.a(TileListener(game))
            })
            settingsTable.a(c_2(i.a(), "button-cube").also { action ->
                action.a(CubeListener(game))
            })
        }

        addButtonsToGroup(this)
    }

    private fun addButtonsToGroup(group: Group) {
        for (actor in group.children) {
            if (actor is Button) {
                val button: Button = actor
                button.buttonGroup = null
                val toBeChecked = button.isChecked ||
                        buttonGroup.buttons.b < buttonGroup.minCheckCount
                button.b(false)
                button.buttonGroup = buttonGroup
                buttonGroup.buttons.a(button)
                button.b(toBeChecked)
            }
            else if (actor is Group) {
                addButtonsToGroup(actor)
            }
        }
    }

    class SaveListener(private val panel: g, private val scene: PhysicsScene): ClickListener() {
        override fun a(event: InputEvent, x: Float, y: Float) {
            scene.run {
                b_2.b(
                    panel.stage,
                    timer.levelPager.updateLevels(timer.level, true, null) { lvl ->
                        timer.run {
                            if (lvl > info.count) {
                                info.count++
                                levelPager.levelCount = info.count
                            }
                            setLevel(lvl)
                            game.world.a(bodies)
                            game.world.b(joints)
                            objects.d()
                            for (body in bodies) {
                                if (getUserData(body) is BaseObject
                                    && getUserData(body) !is TeleportBall
                                    && !getObject(body).nested
                                ) {
                                    if (Gdx.app.c() >= 2) {
                                        StringBuilder().append(getUserData(body))
                                    }
                                    objects.a(getObject(body))
                                }
                            }
                            for (joint in joints) {
                                if (getJointData(joint) is BaseObject) {
                                    if (Gdx.app.c() >= 2) {
                                        StringBuilder().append(getJointData(joint))
                                    }
                                    objects.a(getJointData(joint) as BaseObject)
                                }
                            }
                            val json = serializer.serialize(objects)
                            Gdx.files.local(levelPath).a(json, false)
                            Gdx.files.local(infoPath).a(serializer.serialize(info), false)
                            rebuildWorld(true)
                            stateMachine.editor.close()
                        }
                    }
                )
            }
        }
    }

    class CubeListener(private val scene: PhysicsScene): ClickListener() {
        override fun a(event: InputEvent, x: Float, y: Float) {
            scene.world.addObject(Cube())
        }
    }

    class DeleteListener(private val scene: PhysicsScene): ClickListener() {
        override fun a(event: InputEvent, x: Float, y: Float) {
            scene.stateMachine.menu.close()
        }
    }

    class BeamListener(private val scene: PhysicsScene): ClickListener() {
        override fun a(event: InputEvent, x: Float, y: Float) {
            scene.world.addObject(WoodPlank())
        }
    }

    class HatListener(private val scene: PhysicsScene): ClickListener() {
        override fun a(event: InputEvent, x: Float, y: Float) {
            scene.world.addObject(HatObject())
        }
    }

    class AreaListener(private val scene: PhysicsScene): ClickListener() {
        override fun a(event: InputEvent, x: Float, y: Float) {
            scene.world.addObject(AreaZone())
        }
    }

    class StarListener(private val scene: PhysicsScene): ClickListener() {
        override fun a(event: InputEvent, x: Float, y: Float) {
            scene.world.addObject(Star())
        }
    }

    class TeleportListener(private val scene: PhysicsScene): ClickListener() {
        override fun a(event: InputEvent, x: Float, y: Float) {
            scene.world.addObject(Teleport())
        }
    }

    class CircleListener(private val scene: PhysicsScene): ClickListener() {
        override fun a(event: InputEvent, x: Float, y: Float) {
            scene.world.addObject(SpinningBlade())
        }
    }

    class TileListener(private val scene: PhysicsScene): ClickListener() {
        override fun a(event: InputEvent, x: Float, y: Float) {
            scene.world.addObject(TileObject())
        }
    }
}
