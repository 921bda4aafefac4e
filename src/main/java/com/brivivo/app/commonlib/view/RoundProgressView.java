/*
 * Draws a ring-shaped progress indicator: a full background circle in roundColor and, over it, an
 * arc starting at the top and running clockwise for progress/max of a turn, painted with a sweep
 * gradient of roundProgressColor at varying alpha. The constructor reads colors, stroke width, max
 * and flags from XML attributes and builds the gradient colors from them. setProgress animates the
 * progress field from its current value to the target, posting a redraw on each frame.
 * clearProgress cancels that animation and jumps to 0. onDraw re-reads the view size on every
 * draw, and onMeasure falls back to 400 px when it is not given an exact size.
 */
package com.brivivo.app.commonlib.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

import com.brivivo.app.commonlib.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.math.BigDecimal;

public class RoundProgressView extends View {
    /**
     * Passed to the PatchProxy.proxy guards in this class; when the proxy result reports
     * isSupported, the guarded method returns at once without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Paint paint = new Paint();
    private float currentAngle = 0;



    /**
     * 风火轮效果
     */
    private boolean isDeepToShallow = false;
    /**
     * 圆环宽度
     */
    private float roundWidth = 12;
    /**
     * 圆环颜色
     */
    private int roundColor;
    /**
     * 圆环进度颜色
     */
    private int roundProgressColor;
    /**
     * 进度最大值
     */
    private int max = 100;
    /**
     * 当前进度
     */
    private float progress = 0;
    /**
     * 动画进行时间
     */
    private int duration = 1000;

    private ValueAnimator progressAnimator;

    /**
     * 圆头
     */
    private boolean mRoundedCorners = true;
    /**
     * 蒙层效果
     */
    private boolean roundLight = false;

    /**
     * Refreshed from the view size by resetParams at the start of each onDraw; radius is half the
     * shorter side.
     */
    private float radius;
    private float height;
    private float width;
    private static final float doughnutWidthPercent = 0.1f;
    /**
     * The ring's center line sits at 90% of radius; a 400x400 view gives radius 200 and a ring of
     * radius 180.
     */
    private static final float doughnutRadiusPercent = 0.9f;
    /**
     * Gradient colours of this view, set from its attributes in the constructor.
     */
    private int[] doughnutColors =
            new int[]{
                    Color.argb(MIN_ALPHA, RED, GREEN, BLUE),
                    Color.argb(MAX_ALPHA, RED, GREEN, BLUE),
                    Color.argb(MIN_ALPHA, RED, GREEN, BLUE)
            };

    /**
     * 动画更新线程
     */
    private Thread thread = new Thread() {
        @Override
        public void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4594, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            while (true) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                postInvalidate();//更新绘制
            }

        }
    };

    public RoundProgressView(Context context) {
        this(context, null);
    }

    public RoundProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Fallbacks when an attribute is absent: a 12 px stroke, max 100, rounded corners on, and
        // the glow and deep-to-shallow flags off; roundWidth keeps fractional pixels because
        // getDimension returns a float.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
        roundColor = mTypedArray.getColor(R.styleable.RoundProgressBar_roundColor, Color.parseColor("#73B8FF"));
        roundProgressColor = mTypedArray.getColor(R.styleable.RoundProgressBar_roundProgressColor, Color.parseColor("#FFFFFF"));
        roundWidth = mTypedArray.getDimension(R.styleable.RoundProgressBar_roundWidth, 12);
        max = mTypedArray.getInteger(R.styleable.RoundProgressBar_max, 100);
        mRoundedCorners = mTypedArray.getBoolean(R.styleable.RoundProgressBar_roundedCorners, true);
        roundLight = mTypedArray.getBoolean(R.styleable.RoundProgressBar_roundLight, false);
        isDeepToShallow = mTypedArray.getBoolean(R.styleable.RoundProgressBar_deepToShallow, false);

        // Three gradient stops, all in the progress color's RGB: the first and second alphas swap
        // with isDeepToShallow, and the last is always transparent. With the flag off, the drawn
        // arc fades in from alpha 0 at the top to 255 at its end.
        doughnutColors =
                new int[]{
                        Color.argb(isDeepToShallow ? MAX_ALPHA : MIN_ALPHA, Color.red(roundProgressColor), Color.green(roundProgressColor), Color.blue(roundProgressColor)),
                        Color.argb(isDeepToShallow ? MIN_ALPHA : MAX_ALPHA, Color.red(roundProgressColor), Color.green(roundProgressColor), Color.blue(roundProgressColor)),
                        Color.argb(MIN_ALPHA, Color.red(roundProgressColor), Color.green(roundProgressColor), Color.blue(roundProgressColor))
                };
        mTypedArray.recycle();//回收

    }

    /**
     * 开启绘制更新线程
     */

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4585, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        thread.start();
    }

    /**
     * 重新绘制参数
     */
    private void resetParams() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4586, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Reading the size on each draw keeps the ring centered and sized to the current view; a
        // 400x300 view gives radius 150.
        width = getWidth();
        height = getHeight();
        radius = Math.min(width, height) / 2;

    }

    /**
     * 重置paint
     */
    private void initPaint() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4587, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The shared paint is reset before each use so that a shader, mask filter or color from an
        // earlier drawing step does not carry over.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);//圆头
    }

    /**
     * 绘制圆环背景和进度圆弧
     */
    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 4588, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }

        resetParams();//不移动圆心，自适应大小


        // After these two calls the origin is the view center, drawArc angle 0 points straight up,
        // and positive sweeps run clockwise.
        canvas.translate(width / 2, height / 2);//位移圆点，居屏幕中心
        canvas.rotate(-90);//旋转圆点，从正顶开始
        //画大圆环（进度背景）
        if (currentAngle >= 360) {
            currentAngle = currentAngle - 360;//超过一圈则转回
        } else {
            currentAngle += 2;//没到一圈则继续增加
        }

        float roundWidth = this.roundWidth;
        RectF circleBound;


        // A square of side 2 × 0.9 × radius centered on the origin, shared by the background ring
        // and the progress arc.
        circleBound = new RectF(-radius * doughnutRadiusPercent, -radius * doughnutRadiusPercent, radius * doughnutRadiusPercent, radius * doughnutRadiusPercent);


        initPaint();
        paint.setStrokeWidth(roundWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(roundColor);
        //将画笔属性赋给画布
        canvas.drawArc(circleBound, 0, 360, false, paint);
        initPaint();



        //画圆弧（进度）
        circleBound = new RectF(-radius * doughnutRadiusPercent, -radius * doughnutRadiusPercent, radius * doughnutRadiusPercent, radius * doughnutRadiusPercent);

        initPaint();
        paint.setStrokeWidth(roundWidth);
        paint.setStyle(Paint.Style.STROKE);
        //将画笔属性赋给画布
        //使用渲染器，使颜色渐变
        Shader shader =
                new SweepGradient(
                        0f,
                        0f,
                        doughnutColors,
                        new float[]{0,
                                (float) div(progress, max),
                                1f});
        // The gradient is centered on the origin with stops at 0, progress/max rounded to two
        // places by div, and 1. Because the canvas is rotated, stop 0 lies at the top; progress
        // 37.5 of 100 puts the middle stop at 0.38.
        paint.setShader(shader);
        if (roundLight) {
            // 工具类，可以将笔刷范围导出
            BlurMaskFilter filter = new BlurMaskFilter(20, BlurMaskFilter.Blur.SOLID);
            // BlurMaskFilter is not drawn under hardware acceleration, so the view switches to a
            // software layer before using it.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            paint.setMaskFilter(filter);
            // Within 5 of max, the glowing arc starts at 10° and is 15° shorter; progress 100 of
            // 100 draws from 10° to 355°, leaving a 15° gap at the top.
            if ((max - progress) <= 5) {
                canvas.drawArc(circleBound, 10f, ((progress / max) * 360) - 15f, false, paint);
            } else {
                canvas.drawArc(circleBound, 0, ((progress / max) * 360), false, paint);

            }
        } else {
            // The sweep is a plain fraction of a full turn; 25 of 100 gives 90°, from the top to
            // the right side.
            canvas.drawArc(circleBound, 0, ((progress / max) * 360), false, paint);
            // At exactly max, a filled dot one stroke wide is drawn at (0.9 × radius, 0), which
            // the rotation places at the top of the ring. It uses the gradient's middle-stop
            // color.
            if (progress == max) {
                initPaint();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.argb(isDeepToShallow ? MIN_ALPHA : MAX_ALPHA, Color.red(roundProgressColor), Color.green(roundProgressColor), Color.blue(roundProgressColor)));//设置画笔颜色
                canvas.drawCircle(radius * doughnutRadiusPercent, 0, roundWidth / 2, paint);
            }

        }


    }

    /**
     * 测量自定义view的大小
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 4589, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Width and height are measured separately, so a view that is not square is allowed;
        // onDraw then uses the shorter side.
        setMeasuredDimension(measure(widthMeasureSpec), measure(heightMeasureSpec));
    }

    private int measure(int measureSpec) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{new Integer(measureSpec)}, this, changeQuickRedirect, false, 4590, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (patchResult.isSupported) {
            return ((Integer) patchResult.result).intValue();
        }
        // EXACTLY uses the given size, AT_MOST caps 400 at the given size, and UNSPECIFIED gives
        // 400; wrap_content in a 300 px parent measures 300.
        int defSize = DEFAULT_MIN_WIDTH;
        int result = defSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;//直接使用
        } else if (specMode == MeasureSpec.AT_MOST) {
            //父容器为其指定了一个最大限值

            result = Math.min(defSize, specSize);
        }
        return result;
    }

    /*
     * 设置动画持续时间
     */
    public void setDuration(int duration) {
        // Used for animations started by later setProgress calls; an animation already running
        // keeps its own duration.
        this.duration = duration;
    }

    /*
    设置进度
     */
    public void setProgress(int progress) {
        if (PatchProxy.proxy(new Object[]{new Integer(progress)}, this, changeQuickRedirect, false, 4591, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Starts from the current, possibly mid-animation, progress value, so a new target
        // continues smoothly from where the ring is drawn now.
        ValueAnimator animator = ValueAnimator.ofFloat(this.progress, progress);
        // Kept so that clearProgress can cancel the latest animation.
        progressAnimator = animator;
        animator.setDuration(duration);
        // Returning the input unchanged makes the progress change linear in time.
        animator.setInterpolator(new Interpolator() {

            @Override
            public float getInterpolation(float input) {
                return input;
            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener(){
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 4595, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Each frame writes the animated value into progress, and postInvalidate requests
                // a redraw that is safe from any thread.
                RoundProgressView.this.progress = ((Float) animation.getAnimatedValue());
                postInvalidate();
            }
        });
        animator.start();
    }

    /*
    设置清除进度
     */
    public void clearProgress(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4592, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        // A zero-length animator still passes 0 through the update listener, which sets progress
        // to 0 and posts a redraw.
        ValueAnimator animator = ValueAnimator.ofFloat(this.progress, 0);
        animator.setDuration(0);
        animator.setInterpolator(new Interpolator() {

            @Override
            public float getInterpolation(float input) {
                return input;
            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener(){
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 4596, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
                    return;
                }
                RoundProgressView.this.progress = ((Float) animation.getAnimatedValue());
                postInvalidate();
            }
        });
        animator.start();
    }
    public static final int STROKE = 0;
    public static final int FILL = 1;
    /**
     * Alpha bounds for the gradient colors and the end dot.
     */
    private static final int MAX_ALPHA = 255;
    private static final int MIN_ALPHA = 0;
    private static final int RED = 255;
    private static final int GREEN = 255;
    private static final int BLUE = 255;
    /**
     * Size in pixels used by measure when the parent does not give an exact size.
     */
    private static final int DEFAULT_MIN_WIDTH = 400;

    public static double div(double dividend, double divisor) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{new Double(dividend), new Double(divisor)}, (Object) null, changeQuickRedirect, true, 4593, new Class[]{Double.TYPE, Double.TYPE}, Double.TYPE);
        if (patchResult.isSupported) {
            return ((Double) patchResult.result).doubleValue();
        }
        // BigDecimal.valueOf uses the double's shortest decimal string, and rounding mode 4 is
        // ROUND_HALF_UP; div(2, 3) gives 0.67, div(1, 8) gives 0.13, and a zero divisor throws
        // ArithmeticException.
        BigDecimal dividendDecimal = BigDecimal.valueOf(dividend);
        BigDecimal divisorDecimal = BigDecimal.valueOf(divisor);
        // 保留两位小数，四舍五入
        return dividendDecimal.divide(divisorDecimal, 2, 4).doubleValue();
    }
}
