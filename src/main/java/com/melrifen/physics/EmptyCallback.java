/*
 * Kotlin zero-argument function that does nothing and returns Unit. Its single shared instance is
 * the no-op callback that PlayGamesService compares against.
 */
package com.melrifen.physics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EmptyCallback extends Lambda implements Function0 {
    public static final EmptyCallback INSTANCE = new EmptyCallback();

    EmptyCallback() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
