/*
 * Tracks a gesture mode across touch events: one finger snapshots the matrix and drags from that
 * snapshot, a second finger switches to zoom, where spread and angle changes against values
 * captured at that moment scale and rotate the snapshot. Every event ends by pushing the matrix to
 * the view.
 */
package photo.editor.cutoutbackgroundchanger.video.maker;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

// Drags, pinch-zooms and rotates an ImageView through its image matrix.
public class ImageTouchListener implements View.OnTouchListener {
	public static String currentText;
	public static int closeCount  = 0;
	float[] lastPointers = null;
	float angle = 0;
	float newAngle = 0;
	private Matrix matrix = new Matrix();
	private Matrix savedMatrix = new Matrix();
    float POS_X=0;
    float POS_Y=0;
	private static final int MODE_NONE = 0;
	private static final int MODE_DRAG = 1;
	private static final int MODE_ZOOM = 2;
	/**
	 * Set on ACTION_DOWN or ACTION_POINTER_DOWN and cleared when any finger lifts, so a remaining
	 * finger does not resume dragging.
	 */
	private int touchMode = MODE_NONE;
	private PointF dragStart = new PointF();
	private PointF zoomCenter = new PointF();
	float oldDist = 1;
	
	String TAG= getClass().getSimpleName();

	private float calculateAngle(MotionEvent event) {
		double delta_x = (event.getX(0) - event.getX(1));
		double delta_y = (event.getY(0) - event.getY(1));
		double radians = Math.atan2(delta_y, delta_x);
		return (float) Math.toDegrees(radians);
	}

	private void calculateMidpoint(PointF point, MotionEvent event) {
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		point.set(x / 2, y / 2);
	}

	private float calculateDistance(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		ImageView view = (ImageView) v;
        
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		
		case MotionEvent.ACTION_DOWN:
			// Each move rebuilds from this snapshot, so the offset is measured from the press
			// point rather than summed per event.
			savedMatrix.set(matrix);
			dragStart.set(event.getX(), event.getY());
			touchMode = MODE_DRAG;
			lastPointers = null;
			break;
			
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_UP:
			touchMode = MODE_NONE;
			lastPointers = null;
			break;
			
		case MotionEvent.ACTION_MOVE:
			if (touchMode == MODE_DRAG) {
				matrix.set(savedMatrix);
				matrix.postTranslate(event.getX()-dragStart.x, event.getY()-dragStart.y);
			} 
			else if (touchMode == MODE_ZOOM) {
				if (event.getPointerCount() == 2 ) {
					float newDist = calculateDistance(event);
					matrix.set(savedMatrix);
					
					if (newDist > 10) 
					{
						// Scale is relative to the spread at the second press, e.g. 100 px growing
						// to 150 px gives 1.5 about the saved midpoint.
						float scale = newDist / oldDist;
						matrix.postScale(scale, scale,zoomCenter.x, zoomCenter.y);
					}
					
					if (lastPointers != null) 
					{
						newAngle = calculateAngle(event);
						// Rotation uses the angle captured at the second press, e.g. 30 to 45
						// degrees turns the image 15 degrees about the view's centre.
						float delta_angle = newAngle - this.angle;
						matrix.postRotate(delta_angle,(view.getMeasuredWidth())/2,
                                (view.getMeasuredHeight())/2);
					}
				}
			}
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			oldDist = calculateDistance(event);
			// Only fingers more than 10 px apart start zoom mode.
			if (oldDist > 10) 
			{
				savedMatrix.set(matrix);
				calculateMidpoint(zoomCenter, event);
				touchMode = MODE_ZOOM;
			}
			lastPointers = new float[4];
			lastPointers[0] = event.getX(0);
			lastPointers[1] = event.getX(1);
			lastPointers[2] = event.getY(0);
			lastPointers[3] = event.getY(1);
			angle = calculateAngle(event);
			break;
		}
		   view.setImageMatrix(matrix);
		// Consuming every event keeps the gesture's later move and up events coming to this
		// listener.
		return true;
	}
}
