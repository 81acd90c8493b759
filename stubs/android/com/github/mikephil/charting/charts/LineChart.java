// Stand-in for MPAndroidChart's line chart (not served by Maven Central): a plain view that draws
// its points joined by a line, the x axis labelled at each point and the y axis from 0 to the
// highest value, every label asked of that axis's formatter.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;

import java.util.List;

public class LineChart extends View {
    private final AxisBase xAxis = new AxisBase();
    private final AxisBase axisLeft = new AxisBase();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setTextSize(24f);
        paint.setStrokeWidth(4f);
    }

    public AxisBase getXAxis() {
        return xAxis;
    }

    public AxisBase getAxisLeft() {
        return axisLeft;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        List<Entry> points = data.getDataSet().getValues();
        float max = 0;
        // This stub puts one x entry at each point's x value, while the library computes its axis
        // entries from the range and the label count.
        xAxis.mEntries = new float[points.size()];
        for (int i = 0; i < points.size(); i++) {
            xAxis.mEntries[i] = points.get(i).getX();
            max = Math.max(max, points.get(i).getY());
        }
        // This stub always sets exactly three y entries, 0, half the maximum and the maximum, at
        // once in setData; the library computes its axis entries during its own layout.
        axisLeft.mEntries = new float[]{0, max / 2, max};
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || xAxis.mEntries.length == 0) return;
        List<Entry> points = data.getDataSet().getValues();
        float left = 80, bottom = getHeight() - 40, width = getWidth() - left - 40, height = bottom - 20;
        float minX = xAxis.mEntries[0], spanX = Math.max(1, xAxis.mEntries[xAxis.mEntries.length - 1] - minX);
        float maxY = Math.max(1, axisLeft.mEntries[2]);
        for (int i = 0; i < axisLeft.mEntries.length; i++) {
            canvas.drawText(axisLeft.getFormattedLabel(i), 8, bottom - height * axisLeft.mEntries[i] / maxY, paint);
        }
        float lastX = 0, lastY = 0;
        for (int i = 0; i < points.size(); i++) {
            float x = left + width * (points.get(i).getX() - minX) / spanX;
            float y = bottom - height * points.get(i).getY() / maxY;
            if (i > 0) canvas.drawLine(lastX, lastY, x, y, paint);
            canvas.drawCircle(x, y, 6, paint);
            canvas.drawText(xAxis.getFormattedLabel(i), x - 40, getHeight() - 8, paint);
            lastX = x;
            lastY = y;
        }
    }
}
