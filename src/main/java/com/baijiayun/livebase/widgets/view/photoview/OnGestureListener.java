/*
 * Callbacks for drag, fling and scale gestures, carrying deltas, start points, velocities or scale
 * focus, plus end events for drag and scale.
 */
package com.baijiayun.livebase.widgets.view.photoview;

interface OnGestureListener {

    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX,
                 float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);

    void onScaleEnd(float scaleFactor, float focusX, float focusY);

    void onDragEnd(float dx, float dy);
}
