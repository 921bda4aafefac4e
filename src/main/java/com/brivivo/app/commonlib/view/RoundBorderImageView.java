/*
 * Draws the ImageView's drawable clipped to a circle or a rounded rectangle and strokes a border
 * over it, or falls back to normal ImageView drawing when the shape type is 0. init fills the
 * border, radius and shape fields from defaults and XML attributes. onSizeChanged records the view
 * size, which the drawing helpers use for layer bounds and circle geometry. onDraw turns the
 * drawable into a bitmap, paints the mask shape into an offscreen layer, draws the scaled bitmap
 * over it with SRC_IN, then draws the border on top.
 */
package com.brivivo.app.commonlib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.brivivo.app.commonlib.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class RoundBorderImageView extends ImageView {
    /**
     * Side of the bitmap made for a ColorDrawable; one pixel of a single color is enough because
     * drawDrawable stretches the bitmap to the view size.
     */
    private static final int COLORDRAWABLE_DIMENSION = 1;
    /**
     * Passed to each PatchProxy.proxy guard below; when the proxy result reports isSupported, the
     * guarded method returns at once without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;
    private int borderWidth;
    private int borderColor;
    /**
     * Size from the latest onSizeChanged; used for the layer bounds and circle center and radius,
     * while the rounded-rectangle paths read getWidth() and getHeight() directly.
     */
    private int width;
    private int height;
    private int radius;
    /**
     * With any value other than 0, 1 or 2, no mask shape is drawn, so the SRC_IN composite leaves
     * the layer transparent and no border is stroked.
     */
    private int shapeType;// 0 原样 1 圆形 2 圆角矩形

    public RoundBorderImageView(Context context) {
        super(context);
        init(context, null);
    }

    public RoundBorderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RoundBorderImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, 4576, new Class[]{Context.class, AttributeSet.class}, Void.TYPE).isSupported) {
            return;
        }
        // Defaults kept when attrs is null or an attribute is absent: a 6 px border, white with
        // alpha 0xDD, a 16 px corner radius and the rounded-rectangle shape.
        borderWidth = 6;
        borderColor = 0xDDFFFFFF;
        radius = 16;
        shapeType = 2;
        if (attrs != null) {
            // Each attribute falls back to the default above; getDimensionPixelOffset truncates
            // dimensions to whole pixels, and the TypedArray must be recycled once read.
            TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.RoundBorderImageView);
            borderColor = t.getColor(R.styleable.RoundBorderImageView_rbi_border_color, borderColor);
            borderWidth = t.getDimensionPixelOffset(R.styleable.RoundBorderImageView_rbi_border_width, borderWidth);
            radius = t.getDimensionPixelOffset(R.styleable.RoundBorderImageView_rbi_radius, radius);
            shapeType = t.getInteger(R.styleable.RoundBorderImageView_rbi_shape_type, shapeType);
            t.recycle();
        }
        setClickable(true);
        setDrawingCacheEnabled(true);
        // Makes sure the framework calls onDraw for this view.
        setWillNotDraw(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 4577, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        if (shapeType == 0) {//需要原样显示
            super.onDraw(canvas);
            return;
        }
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }

        // A zero size would make getBitmapFromDrawable ask for a zero-sized bitmap when the
        // drawable has no intrinsic size, and Bitmap.createBitmap rejects zero dimensions.
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // The bitmap is rebuilt on every draw, so a drawable that changes appearance is picked up
        // on the next frame.
        Bitmap bitmap = getBitmapFromDrawable(drawable);
        drawDrawable(canvas, bitmap);
        drawBorder(canvas);
    }

    private void drawDrawable(Canvas canvas, Bitmap bitmap) {
        if (PatchProxy.proxy(new Object[]{canvas, bitmap}, this, changeQuickRedirect, false, 4578, new Class[]{Canvas.class, Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        // Everything drawn before restore goes into an offscreen layer bounded by the stored size;
        // restore then composites that layer onto the view's canvas.
        canvas.saveLayer(0, 0, width, height, null);
        {
            if (shapeType == 1) {
                // The radius depends only on the width and is inset by one pixel; a 200x200 view
                // gives center (100, 100) and radius 99.
                canvas.drawCircle(width / 2, height / 2, (width / 2) - 1, paint);
            } else if (shapeType == 2) {
                // The rectangle is inset one pixel on each side, and its corner radius is one
                // pixel larger than the radius drawBorder uses.
                canvas.drawRoundRect(new RectF(1, 1, getWidth() - 1, getHeight() - 1), radius + 1, radius + 1, paint);
            }
            // The xfermode is set only after the shape is drawn, so SRC_IN keeps bitmap pixels
            // only where the shape already has alpha.
            paint.setXfermode(xfermode);
            // Each axis is scaled on its own to fill the view, without keeping the aspect ratio; a
            // 100x50 bitmap in a 200x200 view gets scaleX 2 and scaleY 4.
            float scaleX = (1f * getWidth()) / bitmap.getWidth();
            float scaleY = (1f * getHeight()) / bitmap.getHeight();
            Matrix matrix = new Matrix();
            matrix.postScale(scaleX, scaleY);
            // Builds a scaled copy with filtering on, so it can be drawn at (0, 0) and cover the
            // whole view.
            Bitmap bm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            canvas.drawBitmap(bm, 0, 0, paint);
        }
        canvas.restore();
    }

    private void drawBorder(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 4579, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        if (borderWidth > 0) {
            Paint paint = new Paint();
            paint.setStrokeWidth(borderWidth);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(borderColor);
            paint.setAntiAlias(true);
            if (shapeType == 1) {
                // A stroke is centered on its path, so a radius of (width - borderWidth) / 2 keeps
                // the outer edge at the view edge; width 200 with border 6 gives radius 97, and
                // the stroke spans 94 to 100 from the center.
                canvas.drawCircle(width / 2, height / 2, (width - borderWidth) / 2, paint);
            } else if (shapeType == 2) {
                // The rectangle is inset by half the border width for the same reason; border 6
                // gives edges at 3 and getWidth() - 3.
                canvas.drawRoundRect(new RectF(borderWidth / 2, borderWidth / 2, getWidth() - borderWidth / 2, getHeight() - borderWidth / 2), radius, radius, paint);
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (PatchProxy.proxy(new Object[]{new Integer(w), new Integer(h), new Integer(oldw), new Integer(oldh)}, this, changeQuickRedirect, false, 4580, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }

    /**
     * Returns a BitmapDrawable's own bitmap, a 1x1 bitmap for a ColorDrawable, or renders any
     * other drawable at its intrinsic size, using the view size for a side that is not positive;
     * returns null if allocation throws OutOfMemoryError.
     */
    private Bitmap getBitmapFromDrawable(Drawable drawable) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 4581, new Class[]{Drawable.class}, Bitmap.class);
        if (patchResult.isSupported) {
            return (Bitmap) patchResult.result;
        }

        try {
            Bitmap bitmap;

            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            } else {
                if (drawable instanceof ColorDrawable) {
                    bitmap = Bitmap.createBitmap(COLORDRAWABLE_DIMENSION, COLORDRAWABLE_DIMENSION,
                            BITMAP_CONFIG);
                } else {
                    bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : getWidth(),
                            drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : getHeight(), BITMAP_CONFIG);
                }

                Canvas canvas = new Canvas(bitmap);
                // Sets the drawable's own bounds to the whole bitmap so that it fills it when
                // drawn.
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
                return bitmap;
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }

    public void setBorderColor(int borderColor) {
        if (PatchProxy.proxy(new Object[]{new Integer(borderColor)}, this, changeQuickRedirect, false, 4582, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.borderColor = borderColor;
        // The color and radius setters and setShapeType request a redraw so the change shows at
        // once.
        invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    public void setRadius(int radius) {
        if (PatchProxy.proxy(new Object[]{new Integer(radius)}, this, changeQuickRedirect, false, 4583, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.radius = radius;
        invalidate();
    }

    public void setShapeType(int shapeType) {
        if (PatchProxy.proxy(new Object[]{new Integer(shapeType)}, this, changeQuickRedirect, false, 4584, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.shapeType = shapeType;
        invalidate();
    }
}
