/*
 * Turns a new touch into the player's jump. For each player entity, when the screen was just
 * touched, vertical speed is set to the configured maximum and horizontal speed is set from the
 * distance between the player and the touch. The touch's screen x is unprojected through the
 * viewport, so both values are compared in world units.
 */
package com.ixsaza.fallybird.system;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Logger;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.ixsaza.fallybird.common.Mappers;
import com.ixsaza.fallybird.component.MovementComponent;
import com.ixsaza.fallybird.component.PlayerComponent;
import com.ixsaza.fallybird.component.PositionComponent;
import com.ixsaza.fallybird.config.GameConfig;

public class PlayerSystem extends IteratingSystem {
    private static final Logger log = new Logger(PlayerSystem.class.getName(), Logger.DEBUG);

    private static final Family FAMILY = Family.all(PlayerComponent.class, MovementComponent.class, PositionComponent.class).get();

    private final Viewport viewport;
    private final OrthographicCamera camera;

    public PlayerSystem(Viewport viewport, OrthographicCamera camera) {
        super(FAMILY);
        this.viewport = viewport;
        this.camera = camera;
    }

    @Override
    protected void processEntity(Entity entity, float deltaTime) {
        MovementComponent moveComp = Mappers.MOVEMENT.get(entity);
        PositionComponent position = Mappers.POSITION.get(entity);

        // justTouched is true only on the frame a touch begins, so holding a finger down does not
        // keep resetting the speeds.
        if (Gdx.input.justTouched()) {
            // The speed is assigned, not added, so repeated taps never push it past the maximum.
            moveComp.ySpeed = GameConfig.MAX_PLAYER_Y_SPEED;

            Vector3 vec = new Vector3(Gdx.input.getX(), 0, 0);

            // After this, vec.x is in world units. For example, player x 3 and touch x 2 give
            // xSpeed (3 - 2) / 40 = 0.025, moving right.
            viewport.unproject(vec);

            // push the player horizontally away from the touch point
            moveComp.xSpeed = (position.x - vec.x) / 40f;
        }
    }

}
