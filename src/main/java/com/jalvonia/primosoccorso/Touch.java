/*
 * Turns raw touch events on an ImageView into matrix edits. ACTION_DOWN takes a snapshot of the
 * view's matrix and starts a drag, and a second finger more than 10 pixels away switches to a zoom
 * around the two fingers' midpoint. Each move rebuilds the matrix from the snapshot plus the total
 * offset or spacing ratio so far, and the result is written back to the view after every event.
 */
package com.jalvonia.primosoccorso;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Lets an ImageView take its own touches: one finger drags the image and a two-finger pinch
 * scales it, both through the view's image matrix, so the view needs scaleType="matrix".
 */
public class Touch implements View.OnTouchListener {

	static final int NONE = 0, DRAG = 1, ZOOM = 2;
	int mode = NONE;
	Matrix matrix = new Matrix();
	Matrix savedMatrix = new Matrix();
	PointF start = new PointF();
	PointF mid = new PointF();
	float oldDist = 1f;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		ImageView view = (ImageView) v;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// Starting from the view's own matrix keeps earlier drags and zooms, so each new
			// gesture adds to the last one.
			matrix.set(view.getImageMatrix());
			savedMatrix.set(matrix);
			start.set(event.getX(), event.getY());
			mode = DRAG;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			oldDist = spacing(event);
			// Fingers this close give no steady ratio to scale by.
			if (oldDist > 10f) {
				savedMatrix.set(matrix);
				mid.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
				mode = ZOOM;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			mode = NONE;
			break;
		case MotionEvent.ACTION_MOVE:
			if (mode == DRAG) {
				matrix.set(savedMatrix);
				matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
			} else if (mode == ZOOM) {
				// Ratio to the spacing measured when the second finger went down: fingers going
				// from 100 to 200 apart give a scale of 2 about mid.
				float scale = spacing(event) / oldDist;
				matrix.set(savedMatrix);
				matrix.postScale(scale, scale, mid.x, mid.y);
			}
			break;
		}
		view.setImageMatrix(matrix);
		return true;
	}

	/** Distance between the first two fingers. */
	private float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}
}
