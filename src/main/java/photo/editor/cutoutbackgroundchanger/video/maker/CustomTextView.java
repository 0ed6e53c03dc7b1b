/*
 * The layer's placement lives entirely in one Matrix. onSizeChanged centres it once, ACTION_DOWN
 * hit-tests the mapped bounds, and ACTION_MOVE adds translations. onDraw paints the bitmap and, in
 * edit mode, a frame and delete handle from those same bounds. A TextOperationListener, if set,
 * hears about selection, raising and deletion; this view never removes itself and never changes
 * the edit state of other layers.
 */
package photo.editor.cutoutbackgroundchanger.video.maker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * A movable bitmap layer over the editor. It fills its parent and draws the bitmap through a
 * matrix, first centred. Only a touch on the bitmap, or in edit mode on the delete handle at its
 * top-left corner, is taken; any other touch goes on to the views below.
 */
public class CustomTextView extends View {
    Bitmap bitmap;
    /**
     * Only ever translated here, so the mapped bounds stay axis-aligned and the same size as the
     * bitmap.
     */
    private final Matrix matrix = new Matrix();
    private boolean inEdit;
    /**
     * Set once the first centring is done, so later size changes do not undo the user's drags.
     */
    private boolean placed;
    /**
     * True from an ACTION_DOWN on the bitmap until the next ACTION_UP or ACTION_CANCEL; MOVE
     * events are ignored outside that span.
     */
    private boolean dragging;
    /**
     * Last touch point of the drag, so each MOVE translates by the step since the previous event
     * rather than from where the drag started.
     */
    private float lastX;
    private float lastY;
    private final float handleRadius;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextOperationListener operationListener;

    public CustomTextView(Context context) {
        super(context);
        // 12dp in pixels; at density 2.0 the radius is 24 px, and it is used both to draw the
        // handle and to hit-test it.
        this.handleRadius = 12 * getResources().getDisplayMetrics().density;
        this.framePaint.setStyle(Paint.Style.STROKE);
        this.framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        this.framePaint.setColor(Color.WHITE);
        this.handlePaint.setColor(Color.RED);
        this.handlePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setBitmap(Bitmap bitmap) {
        // Placement is not reset here: a bitmap set after the first size change is not centred and
        // keeps the matrix's current offset, which is the origin if nothing was placed yet.
        this.bitmap = bitmap;
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(TextOperationListener operationListener) {
        this.operationListener = operationListener;
    }

    // The bitmap's bounds on the view.
    private RectF bitmapBounds() {
        // Requires a non-null bitmap; both callers check for null first.
        RectF bounds = new RectF(0, 0, this.bitmap.getWidth(), this.bitmap.getHeight());
        this.matrix.mapRect(bounds);
        return bounds;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!this.placed && this.bitmap != null) {
            // Centres the bitmap: a 100x50 bitmap in a 300x250 view is translated by (100, 100),
            // so its bounds are (100,100)-(200,150).
            this.matrix.setTranslate((w - this.bitmap.getWidth()) / 2f, (h - this.bitmap.getHeight()) / 2f);
            this.placed = true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (this.bitmap == null) {
            return;
        }
        // A null paint draws the pixels unchanged; the matrix alone sets the position.
        canvas.drawBitmap(this.bitmap, this.matrix, null);
        if (this.inEdit) {
            RectF bounds = bitmapBounds();
            canvas.drawRect(bounds, this.framePaint);
            // Reset on every draw because the same paint is switched to white for the cross below.
            this.handlePaint.setColor(Color.RED);
            canvas.drawCircle(bounds.left, bounds.top, this.handleRadius, this.handlePaint);
            // Each arm reaches half the radius from the corner, so the white X fits inside the red
            // circle.
            float arm = this.handleRadius / 2;
            this.handlePaint.setColor(Color.WHITE);
            canvas.drawLine(bounds.left - arm, bounds.top - arm, bounds.left + arm, bounds.top + arm, this.handlePaint);
            canvas.drawLine(bounds.left - arm, bounds.top + arm, bounds.left + arm, bounds.top - arm, this.handlePaint);
        }
    }

    /**
     * In edit mode the delete handle reports onDelete. A touch on the bitmap reports onSelect and
     * onBringToFront, moves this view to the front of its parent and starts a drag.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            if (this.bitmap == null) {
                return false;
            }
            RectF bounds = bitmapBounds();
            // The handle is tested before the bitmap bounds, so a tap on its outer half, which
            // lies outside the bitmap, still deletes, and the handle wins where the two overlap.
            if (this.inEdit && Math.hypot(x - bounds.left, y - bounds.top) <= this.handleRadius) {
                if (this.operationListener != null) {
                    this.operationListener.onDelete();
                }
                return true;
            }
            // Returning false for a miss lets the parent offer the gesture to a layer or view
            // beneath.
            if (!bounds.contains(x, y)) {
                return false;
            }
            if (this.operationListener != null) {
                this.operationListener.onSelect(this);
                this.operationListener.onBringToFront(this);
            }
            // Moving this view last in its parent makes it draw on top and get first chance at
            // later touches among its siblings.
            bringToFront();
            this.dragging = true;
            this.lastX = x;
            this.lastY = y;
            return true;
        case MotionEvent.ACTION_MOVE:
            if (this.dragging) {
                // postTranslate adds to the current offset: moving from (10,10) to (15,8) shifts
                // the layer by (5,-2).
                this.matrix.postTranslate(x - this.lastX, y - this.lastY);
                this.lastX = x;
                this.lastY = y;
                invalidate();
            }
            return this.dragging;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            // Clears the drag even if this view never started one.
            this.dragging = false;
            return true;
        default:
            // Other actions, such as extra pointers, are consumed only while a drag is running.
            return this.dragging;
        }
    }
}
