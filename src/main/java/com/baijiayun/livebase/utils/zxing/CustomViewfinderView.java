/*
 * Draws a scanner overlay on top of ZXing's ViewfinderView: corner brackets just outside the
 * framing rectangle, a darkened mask around it, a gradient scan line sliding down inside it, a
 * grid shown from the top down to that line, and a thin outline. Each onDraw call reads the
 * framing rectangle from the superclass and builds the grid path and its shader once, on the first
 * frame that can be drawn. It then advances the line by a fixed step and schedules the next
 * repaint of the frame area, so the animation runs as a self-renewing draw loop.
 */
package com.baijiayun.livebase.utils.zxing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.journeyapps.barcodescanner.ViewfinderView;

/**
 *  二维码扫描UI
 */
public class CustomViewfinderView extends ViewfinderView {
    /**
     * Delay in milliseconds passed to postInvalidateDelayed at the end of onDraw; together with
     * mScanLineDy it sets how fast the scan line travels.
     */
    private static final long CUSTOME_ANIMATION_DELAY = 10L;
    /**
     * 四角线段占边框长度的百分比
     */
    public float mLineRate = 0.1f;
    /**
     * 四角线段粗度
     */
    public float mLineDepth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
    /**
     * 四边线段的颜色
     */
    public int mLineColor = 0xFF1E5EFF;
    /**
     * 扫描线开始的位置
     */
    public float mScanLinePosition = 0;
    /**
     * 扫描线的厚度
     */
    public float mScanLineDepth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
    /**
     * 扫描线移动的距离
     */
    public float mScanLineDy = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
    /**
     * Rebuilt on every draw because its start and end points follow the line's current position.
     */
    public LinearGradient mLinearGradient;
    /**
     * 扫描线的颜色
     */
    public int mScanLineColor = 0xFF1E5EFF;

    /**
     * 扫描线的渐变色数组
     */
    public int[] mScanLineColors = {0x1E5EFF, 0xFF1E5EFF, 0xFF1E5EFF, 0x1E5EFF};
    /**
     * 扫描线的渐变色位置
     */
    public float[] mPosition = {0.0f, 0.25f, 0.75f, 1.0f};
    /**
     * Grid color; the shader built in initGridPath shows it above the scan line and leaves the
     * grid transparent below.
     */
    public int mScaneGridColor = 0x331E5EFF;
    /**
     * Stroke width in raw pixels, not dp, shared by both the grid paint and the frame outline
     * paint.
     */
    public float mGriddingLineWidth = 2;
    /**
     * 网格密度
     */
    public int mGriddingDensity = 25;
    /**
     * Vertical gradient spanning the frame height, moved on each draw through mScanMatrix so that
     * its transparent end sits at the scan line.
     */
    public LinearGradient mLinearGradientGridding;
    /**
     * Reused translation for the grid shader, reset with setTranslate before each use.
     */
    public Matrix mScanMatrix;
    public Paint mGriddingPaint;
    /**
     * Frame height captured when the grid path is built; the shader offset in onDraw uses this
     * value rather than the current frame.
     */
    public int mFrameHeight;
    /**
     * Cached grid lines; null until the first draw that has a framing rectangle.
     */
    public Path mGriddingPath;
    public Paint mFramePaint;

    /**
     * Only the XML-inflation constructor exists; paints are set up here, while anything that
     * depends on the frame size waits for onDraw.
     */
    public CustomViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * The grid paint receives its shader later in initGridPath, once the frame size is known.
     */
    private void init() {
        mScanMatrix = new Matrix();

        mGriddingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGriddingPaint.setStyle(Paint.Style.STROKE);
        mGriddingPaint.setStrokeWidth(mGriddingLineWidth);

        mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(mGriddingLineWidth);
        mFramePaint.setColor(mLineColor);
    }

    /**
     * Runs once per posted invalidate; the scan-line gradient is allocated on each frame, hence
     * the lint suppression.
     */
    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        refreshSizes();
        // refreshSizes fills framingRect and previewSize. Until both exist nothing can be
        // placed, so drawing is skipped.
        if (framingRect == null || previewSize == null) return;

        // The path and grid shader are built only on the first call, so a framing rectangle that
        // later changes size or position keeps the original grid.
        initGridPath(framingRect);

        Rect frame = framingRect;
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // Draw the 四角
        paint.setColor(mLineColor);
        //左上角
        canvas.drawRect(frame.left - mLineDepth, frame.top - mLineDepth, frame.left + frame.width() * mLineRate, frame.top, paint);
        // Each corner is two bars of thickness mLineDepth lying just outside the frame, one
        // horizontal and one vertical, overlapping in the corner square; their length is mLineRate
        // of the side, e.g. 60 px for a 600 px wide frame at 0.1.
        canvas.drawRect(frame.left - mLineDepth, frame.top - mLineDepth, frame.left, frame.top + frame.height() * mLineRate, paint);
        //右上角
        canvas.drawRect(frame.right - frame.width() * mLineRate, frame.top - mLineDepth, frame.right + mLineDepth, frame.top, paint);
        canvas.drawRect(frame.right, frame.top - mLineDepth, frame.right + mLineDepth, frame.top + frame.height() * mLineRate, paint);
        //左下角
        canvas.drawRect(frame.left - mLineDepth, frame.bottom, frame.left + frame.width() * mLineRate, frame.bottom + mLineDepth, paint);
        canvas.drawRect(frame.left - mLineDepth, frame.bottom - frame.height() * mLineRate, frame.left, frame.bottom + mLineDepth, paint);
        //右下角
        canvas.drawRect(frame.right - frame.width() * mLineRate, frame.bottom, frame.right + mLineDepth, frame.bottom + mLineDepth, paint);
        canvas.drawRect(frame.right, frame.bottom - frame.height() * mLineRate, frame.right + mLineDepth, frame.bottom + mLineDepth, paint);

        // Draw the exterior (i.e. outside the framing rect) darkened
        paint.setColor(maskColor);
        // The four bands cover the areas above, left of, right of and below the frame without
        // overlapping, leaving only the frame itself unmasked.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        // 移动扫描线的位置
        mScanLinePosition += mScanLineDy;
        // 扫描线移动到结束位置后回到起点继续移动
        if (mScanLinePosition > frame.height() - mScanLineDepth) {
            // Example with 1 dp = 2 px: height 500, depth 6 and step 4; the position first exceeds
            // 494 at 496 and restarts at 0, so the line never extends past the bottom edge.
            mScanLinePosition = 0;
        }

        // 画扫描线
        paint.setColor(mScanLineColor);
        // The gradient runs from the frame's left edge to its right edge over the line's
        // thickness; the first and last entries of mScanLineColors have a zero alpha byte, so the
        // line fades toward both sides and is solid between stops 0.25 and 0.75.
        mLinearGradient = new LinearGradient(frame.left, frame.top + mScanLinePosition, frame.right, frame.top + mScanLinePosition + mScanLineDepth, mScanLineColors, mPosition, Shader.TileMode.CLAMP);
        paint.setShader(mLinearGradient);
        canvas.drawRect(frame.left, frame.top + mScanLinePosition, frame.right, frame.top + mScanLinePosition + mScanLineDepth, paint);
        // Cleared so that the shared superclass paint draws plain colors on the next frame.
        paint.setShader(null);

        // The gradient's local space runs from frame.top to frame.bottom. Shifting it up by the
        // frame height and then down by the line position puts its transparent end at frame.top
        // plus that position. With height 500 and position 200, the grid shows over the top 200 px
        // and is clamped transparent below.
        mScanMatrix.setTranslate(0, -mFrameHeight + mScanLinePosition);
        mLinearGradientGridding.setLocalMatrix(mScanMatrix);
        canvas.drawPath(mGriddingPath, mGriddingPaint);
        //画取景框
        canvas.drawRect(frame.left, frame.top, frame.right, frame.bottom, mFramePaint);
        // Request another update at the animation interval, but only repaint the laser line,
        // not the entire viewfinder mask.
        postInvalidateDelayed(CUSTOME_ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
    }

    /**
     * 初始化网格信息
     */
    private void initGridPath(Rect frame) {
        if (mGriddingPath == null) {
            mGriddingPath = new Path();
            // Float division lets the 26 lines per direction (density 25) spread evenly even when
            // the frame size is not a multiple of 25.
            float gridWidth = frame.width() / (mGriddingDensity + 0f);
            float gridHeight = frame.height() / (mGriddingDensity + 0f);
            for (int i = 0; i <= mGriddingDensity; i++) {                      // 循环画出竖的网格线
                mGriddingPath.moveTo(frame.left + i * gridWidth, frame.top);
                mGriddingPath.lineTo(frame.left + i * gridWidth, frame.bottom);
            }
            for (int i = 0; i <= mGriddingDensity; i++) {                      // 循环画出横的网格线
                mGriddingPath.moveTo(frame.left, frame.top + i * gridHeight);
                mGriddingPath.lineTo(frame.right, frame.top + i * gridHeight);
            }
            mFrameHeight = frame.bottom - frame.top;
        }

        if (mLinearGradientGridding == null) {
            // The color stays solid until 0.99 and turns transparent only at the very end; CLAMP
            // keeps the grid color above the gradient and transparency below it.
            mLinearGradientGridding = new LinearGradient(0, frame.top, 0, frame.bottom, new int[]{mScaneGridColor, mScaneGridColor, Color.TRANSPARENT}, new float[]{0, 0.99f, 1}, Shader.TileMode.CLAMP);
            // The starting offset of one frame height keeps the whole grid transparent until
            // onDraw moves the shader along with the scan line.
            mScanMatrix.setTranslate(0, -mFrameHeight);
            mLinearGradientGridding.setLocalMatrix(mScanMatrix);
            mGriddingPaint.setShader(mLinearGradientGridding);
        }
    }
}
