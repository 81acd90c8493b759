// Stand-in for the TextDrawable library (not served by Maven Central): a round, coloured drawable
// with its text drawn centred, built through the builder calls the app makes.
package com.amulyakhare.textdrawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

public class TextDrawable extends ShapeDrawable {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;

    private TextDrawable(Builder builder, String text, int color) {
        super(new OvalShape());
        getPaint().setColor(color);
        this.text = builder.toUpperCase ? text.toUpperCase() : text;
        textPaint.setColor(builder.textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(builder.bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // Without fontSize, the text keeps the Paint's default size; the library instead sizes it
        // at draw time to half the shorter side of the bounds.
        if (builder.fontSize > 0) textPaint.setTextSize(builder.fontSize);
    }

    public static IShapeBuilder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect bounds = getBounds();
        if (textPaint.getTextSize() <= 0 || bounds.height() <= 0) return;
        float baseline = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, bounds.exactCenterX(), baseline, textPaint);
    }

    public interface IShapeBuilder {
        IConfigBuilder beginConfig();

        TextDrawable buildRound(String text, int color);
    }

    public interface IConfigBuilder {
        IConfigBuilder textColor(int color);

        IConfigBuilder fontSize(int size);

        IConfigBuilder bold();

        IConfigBuilder toUpperCase();

        IShapeBuilder endConfig();
    }

    private static final class Builder implements IShapeBuilder, IConfigBuilder {
        private int textColor = 0xFFFFFFFF;
        private int fontSize = -1;
        private boolean bold;
        private boolean toUpperCase;

        public IConfigBuilder beginConfig() { return this; }
        public IConfigBuilder textColor(int color) { textColor = color; return this; }
        public IConfigBuilder fontSize(int size) { fontSize = size; return this; }
        public IConfigBuilder bold() { bold = true; return this; }
        public IConfigBuilder toUpperCase() { toUpperCase = true; return this; }
        public IShapeBuilder endConfig() { return this; }
        public TextDrawable buildRound(String text, int color) { return new TextDrawable(this, text, color); }
    }
}
