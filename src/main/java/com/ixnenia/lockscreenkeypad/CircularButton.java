/*
 * Draws an image view on top of a filled circle that casts a soft shadow. The constructors set
 * white and gray defaults, and init may replace them from XML attributes. onSizeChanged then fixes
 * the circle's centre and radius and rebuilds the shadow from them. One paint holds both the fill
 * color and the shadow layer.
 */
package com.ixnenia.lockscreenkeypad;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;


public class CircularButton extends ImageView {
    private int buttonColor;
    private int shadowColor;
    private float centerX;
    private float centerY;
    private int radius;
    /**
     * Static, so it is shared by all instances: the circle shrinks by this fraction of the radius,
     * and the shadow blur uses the same fraction.
     */
    private static float shadowRatio = 0.15f; //大きくすると影が大きくなる
    private Paint fillPaint;

    public CircularButton(Context context) {
        super(context);
        // Defaults are set before init, so XML attributes, when present, override them.
        buttonColor = Color.WHITE;
        shadowColor = Color.GRAY;
        init(context, null);
    }

    public CircularButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        buttonColor = Color.WHITE;
        shadowColor = Color.GRAY;
        init(context, attrs);
    }

    public CircularButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        buttonColor = Color.WHITE;
        shadowColor = Color.GRAY;
        init(context, attrs);
    }

    @TargetApi(11)
    private void init(Context context, AttributeSet attrs) {
        this.setScaleType(ScaleType.CENTER_INSIDE);
        // Paint shadow layers on shapes are not drawn by hardware acceleration on many platform
        // versions, so this view uses a software layer.
        if (Build.VERSION.SDK_INT >= 11) {
            //hardware accelerationを無効にする
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs,
                    R.styleable.CircularButton);
            // Styleable index 0 is read as the button color and index 1 as the shadow color; a
            // missing attribute keeps its default.
            buttonColor = a.getColor(
                    0,
                    buttonColor);
            shadowColor = a.getColor(
                    1,
                    shadowColor);
            a.recycle();
        }
        this.setButtonColor(buttonColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawn before super, so the image sits on top. For a 200×100 view the radius is 50, so
        // the circle is 42.5 and leaves 7.5 for the blur.
        canvas.drawCircle(centerX, centerY, radius - (radius * shadowRatio), fillPaint);
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Integer division: a width of 101 gives a centre of 50.
        centerX = w / 2;
        centerY = h / 2;
        radius = (Math.min(w, h) / 2);
        // The blur depends on the radius, so the shadow is rebuilt here; before the first size
        // change the radius is 0.
        this.setShadowColor(shadowColor);
    }

    public void setButtonColor(int color) {
        this.buttonColor = color;
        fillPaint.setColor(buttonColor);
        invalidate();
    }

    public void setShadowColor(int color) {
        this.shadowColor = color;
        fillPaint.setShadowLayer(radius * shadowRatio, 0, 0, shadowColor);
        invalidate();
    }
}
