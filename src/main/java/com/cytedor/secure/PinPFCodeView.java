package com.cytedor.secure;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Holds the typed PIN and shows one mark per place: filled for a typed digit, hollow for the
 * rest of the first four.
 */
public class PinPFCodeView extends View {

    private static final int MIN_MARKS = 4;
    private final StringBuilder code = new StringBuilder();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PinPFCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#1A4F8B"));
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    /** Appends a digit and returns the new length. */
    public int input(String digit) {
        code.append(digit);
        invalidate();
        return code.length();
    }

    /** Removes the last digit, if any, and returns the new length. */
    public int delete() {
        if (code.length() > 0) {
            code.deleteCharAt(code.length() - 1);
            invalidate();
        }
        return code.length();
    }

    public void clearCode() {
        code.setLength(0);
        invalidate();
    }

    public String getCode() {
        return code.toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int marks = Math.max(MIN_MARKS, code.length());
        float step = getWidth() / (float) (marks + 1);
        float radius = Math.min(step, getHeight()) / 4;
        for (int i = 0; i < marks; i++) {
            paint.setStyle(i < code.length() ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(step * (i + 1), getHeight() / 2f, radius, paint);
        }
    }
}
