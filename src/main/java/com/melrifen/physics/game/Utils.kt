package com.melrifen.physics.game

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.scenes.scene2d.Group
import com.badlogic.gdx.scenes.scene2d.ui.Label

fun Label.setNumber(value: Int) {
    setText(value)
}

/** Clears the actions of [actor] and its children and brings back their colour, scale and rotation. */
fun resetActor(actor: Actor) {
    actor.clearActions()
    actor.color.a = 1f
    actor.setScale(1f)
    actor.rotation = 0f
    if (actor is Group) for (child in actor.children) resetActor(child)
}

fun openUrl(url: String) {
    Gdx.net.openURI(url)
}
