/*
 * The tween engine passes a type code from 1 to 4, choosing x, y, both coordinates, or angle.
 * getValues copies the current value(s) into the engine's array and returns how many were written.
 * setValues writes new values back through Body.setTransform and keeps the components that were
 * not tweened.
 */
package com.gardaro.games.mrl.models.screens;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

/**
 * Lets you tween a Box2D body position and angle.
 */
public class BodyAccessor implements TweenAccessor {
    @Override
    public int getValues(Object object, int tweenType, float[] returnValues) {
        // Most cases write one value, so the count defaults to 1; case 3 raises it to 2, and
        // unknown types return -1.
        int returnValue = 1;
        Body target = (Body) object;

        Vector2 position = target.getPosition();

        switch (tweenType) {
            case 1: // x
                returnValues[0] = position.x;
                break;
            case 2: // y
                returnValues[0] = position.y;
                break;
            case 3: // x and y
                returnValues[0] = position.x;
                returnValues[1] = position.y;
                returnValue = 2;
                break;
            case 4: // angle
                returnValues[0] = target.getAngle();
                break;
            default:
                // With Java assertions disabled, an unknown type skips this line and returns -1.
                assert false;
                returnValue = -1;
                break;
        }

        return returnValue;
    }


    @Override
    public void setValues(Object object, int tweenType, float[] newValues) {
        Body target = (Body) object;
        // Position is read before any setTransform call, so the untweened coordinate keeps its
        // current value. For example, case 1 with newValues[0]=5 moves the body to x=5 and keeps
        // its old y and angle.
        Vector2 position = target.getPosition();

        switch (tweenType) {
            case 1: // x
                target.setTransform(newValues[0], position.y, target.getAngle());
                break;
            case 2: // y
                target.setTransform(position.x, newValues[0], target.getAngle());
                break;
            case 3: // x and y
                target.setTransform(newValues[0], newValues[1], target.getAngle());
                break;
            case 4: // angle
                // Only the angle changes here; both coordinates stay where they are.
                target.setTransform(position.x, position.y, newValues[0]);
                break;
            // Unknown types leave the body untouched.
            default:
                break;
        }
    }
}
