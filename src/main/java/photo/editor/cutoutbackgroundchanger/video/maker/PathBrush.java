/*
 * Holds a Path and the Paint that strokes it; draw strokes that path onto the given canvas. The
 * paint is set up as an anti-aliased, dithered stroke with round joins and caps, and the mode
 * chosen in applyMode sets its look.
 */
package photo.editor.cutoutbackgroundchanger.video.maker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Join;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public class PathBrush {
	/**
	 * Only modes 1 and 2 have names here; applyMode also handles 3 and 4.
	 */
	public static int MODE_ERASE = 1, MODE_DASHED = 2;
	Paint paint = new Paint();
	int strokeWidth,mode;
	Path path;
	Context context;
	
	public PathBrush(Context context,Path path,int strokeWidth,int mode) {
	    this.path = path;
	    paint.setAntiAlias(true);
	    paint.setDither(true);
	    this.strokeWidth = strokeWidth;
	    this.mode = mode;
	    paint.setStyle(Style.STROKE);
	    paint.setStrokeJoin(Join.ROUND);
	    paint.setStrokeCap(Cap.ROUND);

	    applyMode(mode);
	}
	
	protected int getStrokeWidth(){return strokeWidth;}
	protected int getMode(){return mode;}
	
	/**
	 * Applies at once, so in mode 2 it replaces the fixed 5 px width.
	 */
	protected void setStrokeWidth(int width){
		this.strokeWidth = width;
		paint.setStrokeWidth(strokeWidth);
	}
	
	protected void setMode(int mode){
		this.mode = mode;
		applyMode(mode);
	}
	
	/**
	 * Mode 1 uses CLEAR, which erases the canvas under the stroke to transparent whatever the
	 * colour. Mode 2 draws a 5 px white dash, mode 3 draws black and mode 4 draws transparent at
	 * strokeWidth. Any other value leaves the paint as it was.
	 */
	void applyMode(int mode){
		switch(mode){
		      case 1: paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		      paint.setColor(Color.TRANSPARENT);
		     paint.setAlpha(100);
		     paint.setStrokeWidth(strokeWidth);
		      break;
		      case 2: paint.setStrokeWidth(5);
		      paint.setColor(Color.WHITE);
		      paint.setPathEffect(new DashPathEffect(new float[]{10, 10, 20}, 0));
		      break;
		      case 3: paint.setColor(Color.BLACK);
		      paint.setStrokeWidth(strokeWidth);
		      break;
		      case 4:paint.setColor(Color.TRANSPARENT);
		      paint.setStrokeWidth(strokeWidth);
		      break;
		        }
		
		
		
		 }
	
	public void draw(Canvas canvas){
		canvas.drawPath(path, paint);
	}
}
