/*
 * Shows a bitmap centred in a view of caller-given size, draws a dashed crop rectangle over it,
 * and cuts the bitmap to that rectangle. The float edges cropLeft to cropBottom hold the state.
 * onDraw copies them into the int cropRect, which press hit-tests and cropImage read, so both see
 * the rectangle as of the last draw. A press near an edge handle moves that edge, and a press
 * inside the rectangle pans it, with each move clamped to the image bounds. All coordinates are
 * view pixels; the bitmap's pixel (0,0) sits at imageLeft, imageTop.
 */
package photo.editor.cutoutbackgroundchanger.video.maker;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
@SuppressLint("NewApi")
public class CropRectView extends View implements OnTouchListener {
	/**
	 * image is the bitmap shown and cropped. handleBitmap is drawn at the middle of each rectangle
	 * edge, and its width sizes the touch zones.
	 */
	Bitmap image, handleBitmap,pendingBitmap;
	Paint borderPaint = new Paint();
	Rect cropRect;
	/**
	 * dx and dy hold the finger's movement since the previous event, not since the press.
	 */
	float cropLeft,cropTop,cropRight,cropBottom,dx,dy;
	boolean clearPending , dragging;
	/**
	 * viewWidth and viewHeight come from the constructor, not from layout, and every centring
	 * calculation uses them.
	 */
	int activeHandle,touchStartX,touchStartY,imageLeft,imageRight,imageTop,imageBottom,viewHeight,viewWidth;
	public static final int LEFT_HANDLE = 1, TOP_HANDLE = 2, RIGHT_HANDLE = 3, BOTTOM_HANDLE = 4;
	

	/**
	 * The crop starts at half the image's size, centred. For a 1000x800 view and a 600x400 bitmap,
	 * the image spans (200,200)-(800,600) and the crop spans (350,300)-(650,500).
	 */
	public CropRectView(Context context,int width,int height,Bitmap bit) {
		super(context);
		Log.i("test","image in oncreate "+bit);
		image = bit;
		handleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.radio);
		viewHeight = height;
		viewWidth = width;
		borderPaint.setColor(Color.WHITE);
		borderPaint.setStyle(Style.STROKE);
		borderPaint.setStrokeWidth(8f);
		borderPaint.setPathEffect(new DashPathEffect(new float[]{20,20,20},0));
		cropRect = new Rect();
		cropLeft = (int) (width*0.5f - 0.25f*image.getWidth());
		cropTop = (int) (height*0.5f - 0.25f*image.getHeight());
		cropRight = (int) (width*0.5f + 0.25f*image.getWidth());
		cropBottom = (int) (height*0.5f + 0.25f*image.getHeight());
		imageLeft = (int) (width*0.5f - 0.5f*image.getWidth());
		imageTop = (int) (height*0.5f - 0.5f*image.getHeight());
		imageRight =  (int) (width*0.5f + 0.5f*image.getWidth());
		imageBottom = (int) (height*0.5f + 0.5f*image.getHeight());
		setOnTouchListener(this);
		invalidate();
	}
	
	/**
	 * Only swaps the bitmap; the image bounds and crop edges keep the values computed for the
	 * previous one.
	 */
	void setImage(Bitmap bit){
		image = bit;
	}
	
	public Bitmap cropImage(){
		Log.i("tag ","before width  "+image.getWidth()+" hei "+ image.getHeight());
		// Subtracting the image origin turns view coordinates into bitmap pixels: a crop at
		// (350,300) on an image placed at (200,200) starts at pixel (150,100).
		Bitmap cropped = Bitmap.createBitmap(image, cropRect.left-imageLeft, cropRect.top-imageTop,
				(cropRect.right-cropRect.left), (cropRect.bottom-cropRect.top));
		// The cut is scaled to fit the full view width and 80% of its height, growing or
		// shrinking. A 300x200 cut in a 1000x800 view gets min(3.33, 3.2) = 3.2 and becomes
		// 960x640.
		float scale = Math.min(1.0f * viewWidth
				/ cropped.getWidth(), 0.8f * viewHeight
				/ cropped.getHeight());
		Matrix matrix = new Matrix();

		matrix.setScale(scale, scale);
		// The result replaces image, so a later crop works on the already-cropped bitmap; the same
		// bitmap is also returned.
		image = Bitmap.createBitmap(cropped, 0, 0, cropped.getWidth(),
				cropped.getHeight(), matrix, true);
		// The new image is drawn centred, so its bounds and the starting crop are set as for a new view.
		imageLeft = (int) (viewWidth*0.5f - 0.5f*image.getWidth());
		imageTop = (int) (viewHeight*0.5f - 0.5f*image.getHeight());
		imageRight =  (int) (viewWidth*0.5f + 0.5f*image.getWidth());
		imageBottom = (int) (viewHeight*0.5f + 0.5f*image.getHeight());
		cropLeft = (int) (viewWidth*0.5f - 0.25f*image.getWidth());
		cropTop = (int) (viewHeight*0.5f - 0.25f*image.getHeight());
		cropRight = (int) (viewWidth*0.5f + 0.25f*image.getWidth());
		cropBottom = (int) (viewHeight*0.5f + 0.25f*image.getHeight());

		Log.i("tag ","after width  "+image.getWidth()+" hei "+ image.getHeight());
		System.gc();
		invalidate();
		return image;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		
		super.onDraw(canvas);
		Log.i("test","image is "+ image);
		canvas.drawColor(Color.TRANSPARENT);

		if (image != null) {
			canvas.drawBitmap(image,(0.5f*viewWidth - 0.5f*image.getWidth()), (0.5f*viewHeight-0.5f* image.getHeight()), null);
		}
		// Syncs the int rectangle from the float edges; onTouch and cropImage read cropRect, so
		// they see this drawn state.
		cropRect.set((int)cropLeft, (int)cropTop, (int)cropRight, (int)cropBottom);
		canvas.drawBitmap(handleBitmap, cropRect.left+ cropRect.width()/2 - handleBitmap.getWidth()/2, cropRect.top - handleBitmap.getWidth()/2, null);
		canvas.drawBitmap(handleBitmap, cropRect.right - handleBitmap.getWidth()/2, cropRect.top + cropRect.height()/2, null);
		canvas.drawBitmap(handleBitmap, cropRect.left+ cropRect.width()/2 - handleBitmap.getWidth()/2, cropRect.bottom - handleBitmap.getWidth()/2, null);
		canvas.drawBitmap(handleBitmap, cropRect.left - handleBitmap.getWidth()/2, cropRect.top+cropRect.height()/2, null);
		canvas.drawRect(cropRect, borderPaint);
		// A pending clear wipes everything drawn so far in this frame, then resets so it happens
		// only once.
		if (clearPending) {
			canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			clearPending = false;
		}

	}

	/**
	 * Returns true for a press on a handle or inside the rectangle and for every move; a press
	 * elsewhere and every lift return false.
	 */
	@SuppressLint("NewApi")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean consumed = false;

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			Log.i("onto","just on ondown view x is "+(int)event.getX()+" left is "+cropRect.left);
				// Zones are tested left, right, top, bottom, then interior, and the first hit
				// wins. Each handle zone is a square of the handle's width plus 20 px on each side
				// around the edge midpoint, so on a small rectangle the side handles take
				// precedence.
				if((int)event.getX()>cropRect.left - handleBitmap.getWidth()/2-20 && (int)event.getX()<cropRect.left+handleBitmap.getWidth()/2+20 &&
						(int)event.getY()>cropRect.top + cropRect.height()/2 - handleBitmap.getWidth()/2-20 && (int)event.getY()<cropRect.top + cropRect.height()/2 +handleBitmap.getWidth()/2 + 20)
				{
					Log.i("onto","left point touch");
					touchStartX = (int) event.getX();
					touchStartY = (int) event.getY();
					dragging = true;
					activeHandle = LEFT_HANDLE;
					consumed = true;
				}
				else if((int)event.getX()>cropRect.right - handleBitmap.getWidth()/2 - 20 && (int)event.getX()<cropRect.right + handleBitmap.getWidth()/2 + 20 &&
						(int)event.getY()>cropRect.top + cropRect.height()/2 - handleBitmap.getWidth()/2 - 20 && (int)event.getY()<cropRect.top + cropRect.height()/2 + handleBitmap.getWidth()/2 + 20){
					Log.i("onto","right point touch");
					touchStartX = (int) event.getX();
					touchStartY = (int) event.getY();
					dragging = true;
					activeHandle = RIGHT_HANDLE;
					consumed = true;
				}
				else if((int)event.getX() > cropRect.left + cropRect.width()*0.5f - handleBitmap.getWidth()/2 - 20  &&
						(int)event.getX() < cropRect.left + cropRect.width()*0.5f + handleBitmap.getWidth()/2 + 20 &&
						(int)event.getY() > cropRect.top - handleBitmap.getWidth()/2 - 20 && 
						(int)event.getY() < cropRect.top + handleBitmap.getWidth()/2 + 20)
				{
					Log.i("onto","top point touch");
					touchStartX = (int) event.getX();
					touchStartY = (int) event.getY();
					dragging = true;
					activeHandle = TOP_HANDLE;
					consumed = true;
				}
				else if((int)event.getX() > cropRect.left + cropRect.width()*0.5f - handleBitmap.getWidth()/2- 20 &&
						(int)event.getX() < cropRect.left + cropRect.width()*0.5f + handleBitmap.getWidth()/2 + 20 &&
						(int)event.getY() > cropRect.bottom - handleBitmap.getWidth()/2 - 20 &&
						(int)event.getY() < cropRect.bottom + handleBitmap.getWidth()/2 + 20)
				{
					Log.i("onto","bottom point touch");
					touchStartX = (int) event.getX();
					touchStartY = (int) event.getY();
					dragging = true;
					activeHandle = BOTTOM_HANDLE;
					consumed = true;
				}
				else if((int)event.getX() > cropRect.left && (int)event.getX() < cropRect.right && (int)event.getY() > cropRect.top && (int)event.getY() < cropRect.bottom){
					touchStartX = (int) event.getX();
					touchStartY = (int) event.getY();
					consumed = true;
				break;
				}
			break;
		case MotionEvent.ACTION_UP:
			// Lifting ends any drag and clears the deltas; activeHandle keeps its old value but is
			// read only while dragging.
			dragging = false;
			dx = 0;
			dy = 0;
			consumed = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// touchStart is reset after every move, so deltas are incremental: a press at 100
			// followed by moves to 105 and 112 gives dx 5, then 7. A delta refused by a clamp is
			// dropped, not carried to the next move.
			dx = event.getX() - touchStartX;
			dy = event.getY() - touchStartY;
			Log.i("onto","onmove x is "+event.getX()+" y "+ event.getY() +" initx  "+touchStartX+" inity "+touchStartY+" dx is "+dx+" dy "+dy);

			if (dragging) {

				// only the grabbed edge moves, and only while it stays inside the image and 40px from the opposite edge
				switch (activeHandle) {
				case LEFT_HANDLE:

					if (cropLeft + dx < cropRight - 40 && cropLeft + dx >=imageLeft  )
						cropLeft = cropLeft + dx;
					break;
				case TOP_HANDLE:

					if (cropTop + dy < cropBottom - 40 && cropTop + dy >=imageTop )
						cropTop = cropTop + dy;
					break;
				case RIGHT_HANDLE:

					if (cropRight + dx > cropLeft + 40 && cropRight + dx <= imageRight)
						cropRight = cropRight + dx;
					break;
				case BOTTOM_HANDLE:

					if (cropBottom + dy > cropTop + 40 && cropBottom + dy <= imageBottom)
						cropBottom = cropBottom + dy;
					break;
				}
			}
			else if (!(event.getX() < imageLeft || event.getX() > imageRight
					|| event.getY() < imageTop || event.getY() > imageBottom)){
				Log.i("onto","inside touch");
				// Both edges move together, or neither, so a pan never resizes the rectangle.
				if(cropLeft + dx >= imageLeft && cropRight + dx <= imageRight){
					cropLeft =  cropLeft + dx;
					cropRight = cropRight + dx;
				}
				if(cropTop + dy >= imageTop && cropBottom + dy <= imageBottom){
					Log.i("see", "rect top "+(cropTop + dy)+" image top "+imageTop);
					cropTop = cropTop + dy;
					cropBottom = cropBottom + dy;
				}
			}

			touchStartX = (int) event.getX();
			touchStartY = (int) event.getY();
			invalidate();
			consumed = true;
			break;
		default:
			break;
		}
		return consumed;
	}
}
