// Stand-in for the host's rounded-corner image view.
package com.yy.mobile.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundConerImageView extends ImageView {
    private final Path clip = new Path();
    private int radius;

    public RoundConerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRoundConerRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        clip.addRoundRect(0, 0, getWidth(), getHeight(), radius, radius, Path.Direction.CW);
        canvas.clipPath(clip);
        super.onDraw(canvas);
    }
}
