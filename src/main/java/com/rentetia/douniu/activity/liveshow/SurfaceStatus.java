/*
 * Lists the states a drawing surface passes through during its life.
 */
package com.rentetia.douniu.activity.liveshow;

public enum SurfaceStatus {
    UNINITED, CREATED, CHANGED, DESTROYED, RECREATED;
}
