/*
 * Configures libGDX Json to read and write level files. Colors are stored as hex strings, every
 * field is written, and short class tags in the JSON pick the entity and joint classes to create.
 */
package com.melrifen.physics.actor;

import com.melrifen.physics.joint.DistanceJointFactory;
import com.melrifen.physics.joint.PrismaticJointFactory;
import com.melrifen.physics.joint.RevoluteJointFactory;
import com.melrifen.physics.joint.RopeJointFactory;
import com.melrifen.physics.joint.WeldJointFactory;
import com.melrifen.physics.joint.WheelJointFactory;
import com.melrifen.physics.joint.WheelSpringJointFactory;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public final class LevelJson extends Json {
    public LevelJson() {
        // Writes a Color as the hex text from Color.toString and reads it back with Color.valueOf,
        // instead of as an object with separate r, g, b and a fields.
        setSerializer(Color.class, new Serializer<Color>() {
            @Override
            @SuppressWarnings({"NullableProblems", "unchecked"})
            public Color read(Json json, JsonValue jsonData, Class type) {
                return Color.valueOf(jsonData.asString());
            }
            
            @Override
            @SuppressWarnings("NullableProblems")
            public void write(Json json, Color color, Class knownType) {
                final String hex = color.toString();
                json.writeValue((Object) hex, hex != null ? hex.getClass() : null, null);
            }
        });
        // With prototypes off, fields equal to a new instance's defaults are still written rather
        // than left out.
        setUsePrototypes(false);
        
        // Tags are the names used in level data, and several differ from the class names; for
        // example, a "Beam" entry builds a WoodPlank and "Circle" builds a SpinningBlade.
        addClassTag("Beam", WoodPlank.class);
        addClassTag("Target", HatObject.class);
        addClassTag("Floor", Floor.class);
        addClassTag("Area", AreaZone.class);
        addClassTag("Star", Star.class);
        addClassTag("Teleport", Teleport.class);
        addClassTag("Circle", SpinningBlade.class);
        addClassTag("Platform", TileObject.class);
        addClassTag("Cube", Cube.class);
        addClassTag("Text", Text.class);
        addClassTag("Picture", Picture.class);
        addClassTag("Hand", Hand.class);
        
        //joint factory
        addClassTag("Joint" + ".Rope", RopeJointFactory.class);
        addClassTag("Joint" + ".Distance", DistanceJointFactory.class);
        addClassTag("Joint" + ".Weld", WeldJointFactory.class);
        addClassTag("Joint" + ".Revolute", RevoluteJointFactory.class);
        addClassTag("Joint" + ".Prismatic", PrismaticJointFactory.class);
        // Joint.Wheel maps to the spring factory and Joint.Motor to WheelJointFactory; renaming
        // either tag stops existing levels that use it from resolving.
        addClassTag("Joint" + ".Wheel", WheelSpringJointFactory.class);
        addClassTag("Joint" + ".Motor", WheelJointFactory.class);
    }
}
