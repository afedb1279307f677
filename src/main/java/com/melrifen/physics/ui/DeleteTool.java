/*
 * Shows a table holding one delete button at the touched point, for the body that was touched.
 * beginAt places the table, stores the body and makes this tool the active one. onEnter adds the
 * table to the stage. Clicking the button destroys the stored body and then runs onTouchDown,
 * which takes the table off the stage and commits the tap tool.
 */
package com.melrifen.physics.ui;

import com.melrifen.physics.PhysicsScene;
import com.melrifen.physics.tool.BaseTool;
import com.melrifen.physics.tool.ToolTag;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import kotlin.jvm.internal.Intrinsics;
import ktx.actors.ActorsKt;
import ktx.scene2d.KImageButton;
import ktx.scene2d.KTableWidget;
import ktx.scene2d.Scene2DSkin;

public final class DeleteTool extends BaseTool implements ToolTag {

    private final KTableWidget deleteGroup;
    public Body body;

    @Override
    public BaseTool beginAt(Vector2 touch, Body target) {
        Intrinsics.checkParameterIsNotNull(touch, "touch");
        deleteGroup.setPosition(touch.x, touch.y);

        // A null target throws a NullPointerException here, so body is always set before the tool
        // becomes active.
        if (target == null) {
            Intrinsics.throwNpe();
        }
        body = target;

        game.setTool(this);
        return this;
    }

    @Override
    public void onEnter() {
        ActorsKt.plusAssign(game.stage, deleteGroup);
    }

    @Override
    public void onTouchDown() {
        // The same step runs on any touch-down and after a delete, so the table is removed either
        // way.
        ActorsKt.minusAssign(game.stage, deleteGroup);
        game.tools.tapTool.commit();
    }

    public DeleteTool(PhysicsScene game) {
        super(game);

        Intrinsics.checkParameterIsNotNull(game, "game");
        KTableWidget group = new KTableWidget(Scene2DSkin.INSTANCE.getDefaultSkin());
        group.center();
        KImageButton deleteButton = new KImageButton(Scene2DSkin.INSTANCE.getDefaultSkin(), "button-delete");
        deleteButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Destroys the body stored by the latest beginAt, before the table is removed.
                game.world.destroyBody(body);
                onTouchDown();
            }
        });
        group.add(deleteButton);

        deleteGroup = group;
    }
}
