package com.melrifen.physics.ui

import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.g2d.Sprite
import com.badlogic.gdx.scenes.scene2d.utils.Drawable
import ktx.scene2d.Scene2DSkin

/** Sprite of the skin's region [name], sized in world units and centred on its origin. */
fun createSprite(name: String, width: Float, height: Float, color: Color): Sprite =
    sized(getSprite(name), width, height, color)

/** Plain sprite of the whole region [name], without the atlas' whitespace offsets. */
fun createRegionSprite(name: String, width: Float, height: Float, color: Color): Sprite =
    sized(Sprite(Scene2DSkin.defaultSkin.getRegion(name)), width, height, color)

// Each set bit in flags replaces the matching argument with its default.
fun createSpriteDefaults(name: String, width: Float, height: Float, color: Color?, flags: Int): Sprite =
    createSprite(name, width, if (flags and 4 != 0) width else height, if (flags and 8 != 0) Color.WHITE else color!!)

fun getSprite(name: String): Sprite = Scene2DSkin.defaultSkin.getSprite(name)

fun getImageDrawable(name: String): Drawable = Scene2DSkin.defaultSkin.getDrawable(name)

private fun sized(sprite: Sprite, width: Float, height: Float, color: Color): Sprite {
    sprite.setSize(width, height)
    sprite.setOriginCenter()
    sprite.color = color
    return sprite
}
