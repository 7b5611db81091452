package com.esri.android.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * Stand-in for the ArcGIS Android MapView (a map renderer that is not rebuilt here). It fetches no
 * tiles and no service data: it holds the base layer's name and visibility, point graphics and an
 * extent that MapViewHelper gives it, and draws the graphics as coloured circles on a plain
 * background (a light grid while the base layer is visible). A tap is reported with the index of
 * the graphic under it, or -1. Being a FrameLayout, it can host a callout view.
 */
public class MapView extends FrameLayout {

    public interface OnGraphicTapListener {
        void onGraphicTap(int index);
    }

    private String baseLayer;
    private boolean baseLayerVisible = true;
    private final ArrayList<double[]> graphics = new ArrayList<double[]>();
    private final ArrayList<Integer> colors = new ArrayList<Integer>();
    private double[] extent;
    private OnGraphicTapListener tapListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 10 * context.getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
    }

    public void setBaseLayer(String name) {
        baseLayer = name;
        invalidate();
    }

    public String getBaseLayer() {
        return baseLayer;
    }

    public void setBaseLayerVisible(boolean visible) {
        baseLayerVisible = visible;
        invalidate();
    }

    public boolean isBaseLayerVisible() {
        return baseLayerVisible;
    }

    public void addGraphic(double x, double y, int color) {
        graphics.add(new double[]{x, y});
        colors.add(color);
        invalidate();
    }

    public void removeAllGraphics() {
        graphics.clear();
        colors.clear();
        invalidate();
    }

    public void setExtent(double xmin, double ymin, double xmax, double ymax) {
        extent = new double[]{xmin, ymin, xmax, ymax};
        invalidate();
    }

    /**
     * The extent last set, or, when none was set, the graphics' extent with a margin; null when
     * there is neither.
     */
    public double[] getExtent() {
        if (extent != null || graphics.isEmpty())
            return extent;
        double[] e = {Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE};
        for (double[] g : graphics) {
            e[0] = Math.min(e[0], g[0]); e[1] = Math.min(e[1], g[1]);
            e[2] = Math.max(e[2], g[0]); e[3] = Math.max(e[3], g[1]);
        }
        double pad = Math.max(e[2] - e[0], e[3] - e[1]) * 0.1;
        if (pad == 0) pad = 1;
        return new double[]{e[0] - pad, e[1] - pad, e[2] + pad, e[3] + pad};
    }

    public void setOnGraphicTapListener(OnGraphicTapListener listener) {
        tapListener = listener;
    }

    /** Screen position of a map point: the extent is fitted into the view, keeping its aspect. */
    private float[] toScreen(double[] e, double x, double y) {
        double scale = Math.min(getWidth() / (e[2] - e[0]), getHeight() / (e[3] - e[1]));
        double cx = (e[0] + e[2]) / 2, cy = (e[1] + e[3]) / 2;
        return new float[]{(float) (getWidth() / 2.0 + (x - cx) * scale), (float) (getHeight() / 2.0 - (y - cy) * scale)};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(baseLayerVisible ? Color.rgb(0xE8, 0xEE, 0xE0) : Color.WHITE);
        if (baseLayerVisible) {
            paint.setColor(Color.rgb(0xC8, 0xD2, 0xBE));
            for (int i = 1; i < 8; i++) {
                canvas.drawLine(getWidth() * i / 8f, 0, getWidth() * i / 8f, getHeight(), paint);
                canvas.drawLine(0, getHeight() * i / 8f, getWidth(), getHeight() * i / 8f, paint);
            }
            if (baseLayer != null) {
                paint.setColor(Color.GRAY);
                paint.setTextSize(radius * 1.2f);
                canvas.drawText(baseLayer, radius, radius * 2, paint);
            }
        }
        double[] e = getExtent();
        if (e == null) return;
        for (int i = 0; i < graphics.size(); i++) {
            float[] p = toScreen(e, graphics.get(i)[0], graphics.get(i)[1]);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(p[0], p[1], radius + 2, paint);
            paint.setColor(colors.get(i));
            canvas.drawCircle(p[0], p[1], radius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && tapListener != null) {
            int hit = -1;
            double[] e = getExtent();
            // The topmost (last drawn) graphic within twice the radius wins.
            for (int i = 0; e != null && i < graphics.size(); i++) {
                float[] p = toScreen(e, graphics.get(i)[0], graphics.get(i)[1]);
                if (Math.hypot(p[0] - event.getX(), p[1] - event.getY()) <= radius * 2)
                    hit = i;
            }
            tapListener.onGraphicTap(hit);
        }
        return true;
    }
}
