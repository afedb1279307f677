/*
 * Draws a pointer sprite that slides from the entity's position along its angle and wraps back
 * after covering the width. Its alpha is the FadingActor progress, multiplied, for widths above 1,
 * by a short fade-in at the start and fade-out at the end of each pass.
 */
package com.melrifen.physics.actor;

import com.melrifen.physics.ui.SkinUtilsKt;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;

/**
 * Hand pointer that slides along the actor's angle and fades in and out
 */
public final class Hand extends FadingActor {
    private final transient Sprite hand = SkinUtilsKt.createSpriteDefaults("hand", 1.5f, 0, null, 12);
    private transient float handPos;
    private transient float elapsed;
    private final transient float reveal = 0.2f;
    private final transient float hide = 0.4f;
    
    private Hand(float x, float y, float angle, float width, float height) {
        super(x, y, angle, width, height);
    }
    
    
    @Override
    public final void createFixtures() {
        PhysicsEntity.addFixture(this, PhysicsEntity.boxShape(this, width, height, 0, 0, 0, 28, null), 0, true, null, 0, 26, null);
    }
    
    @Override
    public final void draw(Batch batch, float delta) {
        super.draw(batch, delta);
        
        // Advances 1 unit per second when width is over 1; otherwise the rate is width/2 in the
        // first half and width in the second. The modulo by width wraps each pass.
        handPos = ((width > 1 ? 1 : handPos < width / 2 ? width / 2 : width) * delta + handPos) % width;
        // pow5In keeps the hand near the start and speeds it up at the end; with the default width
        // 3 and handPos 1.5, slide is 0.5^5 = 0.03125, an offset of about 0.094 along the angle.
        final float slide = Interpolation.pow5In.apply((width > 1 ? 1f : 2f) * handPos / width);
        final float offsetX = MathUtils.cosDeg(angle) * slide * width;
        final float offsetY = width * (slide * MathUtils.sinDeg(angle));
        
        // reveal and hide are distances along the pass; for example, handPos 0.1 gives fade(0.5) =
        // 0.5 for the fade-in factor.
        hand.setAlpha(getProgress() * (width > 1 ? Interpolation.fade.apply(handPos > reveal ? 1 : handPos / reveal) *
                Interpolation.fade.apply((width - handPos) > hide ? 1 : (width - handPos) / hide) : 1));
        hand.setCenter(
                x + offsetX,
                y + offsetY);
        hand.draw(batch);
    }
    
    public Hand() {
        this(0, 0, 0, 3, 2);
    }
}
