/*
 * Draws a circular gauge: a full ring in the rim colour, an arc in the bar colour, and a centred
 * white label. The arc runs clockwise from the top, and its length in degrees is the progress.
 * Each setter stores its value and calls postInvalidate, so it may be called from any thread, and
 * the next onDraw reads everything at once. Stroke, text size and bounds are worked out again from
 * the view's current size on each draw.
 */
package ram.booster.pro4gb.data;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring: the rim colour all round, an arc of progress degrees in the bar colour, and a text in the centre. */
public class ProgressWheel extends View {

	private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private final RectF circleBounds = new RectF();

	private int progress = 0;

	private String text = "";

	public ProgressWheel(Context context, AttributeSet attrs) {
		super(context, attrs);
		barPaint.setStyle(Paint.Style.STROKE);
		rimPaint.setStyle(Paint.Style.STROKE);
		textPaint.setColor(Color.WHITE);
		textPaint.setTextAlign(Paint.Align.CENTER);
	}

	public void setBarColor(int color) {
		barPaint.setColor(color);
		postInvalidate();
	}

	public void setRimColor(int color) {
		rimPaint.setColor(color);
		postInvalidate();
	}

	public void setText(String text) {
		this.text = text;
		postInvalidate();
	}

	public String getText() {
		return text;
	}

	/** Sets the arc, in degrees from 0 to 360. */
	public void setProgress(int degrees) {
		progress = degrees;
		postInvalidate();
	}

	public int getProgress() {
		return progress;
	}

	/** One degree more, until percentage x 360 / 100. */
	public void incrementProgress(int percentage) {
		// The target uses integer maths, so 25 gives 90 degrees and 33 gives 118. Each call adds
		// only one degree, so repeated calls animate toward the target and then stop.
		if (progress < percentage * 360 / 100) {
			progress++;
			postInvalidate();
		}
	}

	public void resetCount() {
		progress = 0;
		text = "";
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The stroke is a tenth of the shorter side, for example 20 px on a 200 by 300 view. The
		// bounds are inset by that width so the stroke, drawn centred on the oval, stays inside
		// the view.
		float width = Math.min(getWidth(), getHeight()) / 10f;
		barPaint.setStrokeWidth(width);
		rimPaint.setStrokeWidth(width);
		textPaint.setTextSize(width * 1.5f);
		circleBounds.set(width, width, getWidth() - width, getHeight() - width);
		canvas.drawArc(circleBounds, 0, 360, false, rimPaint);
		canvas.drawArc(circleBounds, -90, progress, false, barPaint);
		canvas.drawText(text, getWidth() / 2f, (getHeight() - textPaint.ascent() - textPaint.descent()) / 2f, textPaint);
	}
}
