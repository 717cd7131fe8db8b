/*
 * Draws a 3x3 unlock grid and turns touch gestures into an ordered list of cells. onTouchEvent
 * resets on a press and calls detectCell on press and move to map the finger to a cell. detectCell
 * also adds any cell jumped over, marks the selected grid and notifies the listener, and the whole
 * list is reported on release. The pattern list and the selected matrix are shared with onDraw and
 * must stay in step, because drawing the path and arrows stops at the first listed cell not marked
 * selected. Cell size comes from onSizeChanged, and the circle and arrow bitmaps in use come from
 * setDrawingColor.
 */
package com.ixnenia.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.PatternCell;
import unnamed.PatternColor;
import unnamed.PatternListener;

public class LockPatternView extends View {

	private Vibrator vibrator;
	/**
	 * selected[row][column] is true for the cells in pattern; detectCell uses it to refuse a cell
	 * a second time.
	 */
	private boolean[][] selected = new boolean[3][3];

	private final HashMap<PatternColor, Bitmap> colorCircles;
	private final HashMap<PatternColor, Bitmap> colorArrows;

	/**
	 * Last finger position, used to extend the path while drawing and to skip tiny moves; -1 until
	 * the first touch.
	 */
	private float lastX = -1;
	private float lastY = -1;

	private Bitmap currentCircle;
	private Bitmap dotBitmap;
	private Bitmap dotActiveBitmap;
	private Bitmap dotOuterBitmap;
	private Bitmap currentArrow;

	private int bitmapWidth;
	private int bitmapHeight;
	private boolean touchEnabled = true;

	private final Path path;
	private final Rect dirtyRect;
	private Paint paint = new Paint();
	private Paint pathPaint = new Paint();
	ArrayList<PatternCell> pattern = new ArrayList<PatternCell>(9);
	private PatternListener patternListener;

	/**
	 * Vibrator timings in milliseconds: wait 0, buzz 10, pause 20, buzz 30, played once because
	 * the repeat index passed is -1.
	 */
	private static final long[] VIBRATE_PATTERN = { 0, 10, 20, 30 };
	private float cellWidth;
	private float cellHeight;
	private boolean stealthMode = false;
	private boolean tactileFeedback = true;
	private boolean inProgress = false;
	/**
	 * The path stroke is pathWidthFactor * cellWidth / 2, so a cellWidth of 200 gives a 50 px
	 * line; the same factor sizes the redraw margin in onTouchEvent.
	 */
	private float pathWidthFactor = .5f;
	/**
	 * Only the central 60% of each cell on each axis counts as a hit; see detectCell.
	 */
	private float hitAreaFactor = .6f;
	private boolean pendingFlag = false;

	public LockPatternView(Context context) {
		this(context, null);
	}

	public LockPatternView(Context context, AttributeSet attrs) {
		super(context, attrs);

		path = new Path();
		dirtyRect = new Rect();
		vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		setClickable(true);

		pathPaint.setAntiAlias(true);
		pathPaint.setDither(true);
		pathPaint.setColor(Color.WHITE);
		pathPaint.setAlpha(128);
		pathPaint.setStyle(Paint.Style.STROKE);
		pathPaint.setStrokeJoin(Paint.Join.ROUND);
		pathPaint.setStrokeCap(Paint.Cap.ROUND);
		dotBitmap = loadBitmap(R.drawable.lockpattern_dot);
		dotActiveBitmap = loadBitmap(R.drawable.lockpattern_dot_active);
		dotOuterBitmap = loadBitmap(R.drawable.lockpattern_outer);

		colorCircles = new HashMap<PatternColor, Bitmap>();
		colorCircles.put(PatternColor.GREEN, loadBitmap(R.drawable.lockpattern_finger_green));
		colorCircles.put(PatternColor.YELLOW, loadBitmap(R.drawable.lockpattern_finger_yellow));
		colorCircles.put(PatternColor.ORANGE, loadBitmap(R.drawable.lockpattern_finger_orange));
		colorCircles.put(PatternColor.RED, loadBitmap(R.drawable.lockpattern_finger_red));

		colorArrows = new HashMap<PatternColor, Bitmap>();
		colorArrows.put(PatternColor.GREEN, loadBitmap(R.drawable.lockpattern_arrow_green));
		colorArrows.put(PatternColor.YELLOW, loadBitmap(R.drawable.lockpattern_arrow_yellow));
		colorArrows.put(PatternColor.ORANGE, loadBitmap(R.drawable.lockpattern_arrow_orange));
		colorArrows.put(PatternColor.RED, loadBitmap(R.drawable.lockpattern_arrow_red));

		// Red is set here so currentCircle and currentArrow are non-null before the first draw.
		setDrawingColor(PatternColor.RED);

		// Every cell bitmap is centered using the plain dot's size.
		bitmapWidth = dotBitmap.getWidth();
		bitmapHeight = dotBitmap.getHeight();
	}

	public void setDrawingColor(PatternColor color) {
		// Bitmaps are looked up by color and the view redrawn; a color missing from the maps
		// leaves both fields null.
		currentCircle = colorCircles.get(color);
		currentArrow = colorArrows.get(color);
		invalidate();
	}

	private Bitmap loadBitmap(int resourceId) {
		return BitmapFactory.decodeResource(getContext().getResources(), resourceId);
	}

	public void setInStealthMode(boolean bInStealthMode) {
		this.stealthMode = bInStealthMode;
	}

	public void setTactileFeedbackEnabled(boolean tactileFeedbackEnabled) {
		this.tactileFeedback = tactileFeedbackEnabled;
	}

	public void setOnPatternListener(PatternListener patternListener) {
		this.patternListener = patternListener;
	}

	/**
	 * Replaces the list and marks the same cells selected without calling the listener or
	 * redrawing; every cell's row and column must be 0 to 2.
	 */
	public void setPattern(List<PatternCell> pattern) {
		this.pattern.clear();
		this.pattern.addAll(pattern);
		clearSelection();
		for (PatternCell dp : pattern) {
			selected[dp.row][dp.column] = true;
		}
	}

	/**
	 * Clears the list and the grid together, keeping the two in step, then requests a full redraw.
	 */
	private void reset() {
		pattern.clear();
		clearSelection();
		invalidate();
	}

	private void clearSelection() {
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				selected[i][j] = false;
			}
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Cell size is a third of the area inside the padding; a width of 600 with 30 padding on
		// each side gives (600 - 60) / 3 = 180.
		cellWidth = (w - getPaddingLeft() - getPaddingRight()) / 3f;
		cellHeight = (h - getPaddingTop() - getPaddingBottom()) / 3f;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The view is always square, taking the smaller of the two offered sizes, so 720 by 1000
		// measures 720 by 720.
		int width = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
		setMeasuredDimension(width, width);
	}

	private PatternCell detectCell(float x, float y) {
		// Check for the y of cell,
		float h = cellHeight;
		// With cellHeight 200 and no top padding, hitSize is 120 and offset 40, so row 0 takes y
		// 40 to 160 and row 1 takes 240 to 360; y = 200 falls between rows and returns null.
		float hitSize = hitAreaFactor * h;
		float offset = getPaddingTop() + (h - hitSize) / 2f;

		int row = -1;
		for (int i = 0; i < 3; i++) {
			float hitTop = offset + h * i;
			if (y >= hitTop && y <= hitTop + hitSize) {
				row = i;
				break;
			}
		}
		if (row < 0) {
			return null;
		}

		// Check for the x of cell,
		float w = cellWidth;
		// Columns follow the same rule on x, using cellWidth and the left padding.
		hitSize = hitAreaFactor * w;
		offset = getPaddingLeft() + (w - hitSize) / 2f;

		int column = -1;
		for (int j = 0; j < 3; j++) {
			float hitLeft = offset + w * j;
			if (x >= hitLeft && x <= hitLeft + hitSize) {
				column = j;
				break;
			}
		}
		if (column < 0)
			return null;

		// Has the cell been selected previously?
		if (selected[row][column])
			return null;

		PatternCell cell = PatternCell.of(row, column);

		// Cell jumped over between the last cell and the new one, if any
		PatternCell lastCell = null;
		if (cell != null && !pattern.isEmpty()) {
			lastCell = pattern.get(pattern.size() - 1);
			int dRow = PatternCell.rowOf(cell) - PatternCell.rowOf(lastCell);
			int dColumn = PatternCell.columnOf(cell) - PatternCell.columnOf(lastCell);
			// Steps one row toward the new cell only when rows differ by 2 and columns by 0 or 2,
			// and likewise for columns: (0,0) to (0,2) gives (0,1) and (0,0) to (2,2) gives (1,1),
			// while (0,0) to (2,1) or to a neighbour gives back the last cell itself, which is
			// already selected and so is skipped below.
			lastCell = PatternCell.of(PatternCell.rowOf(lastCell) + (Math.abs(dRow) == 2 && Math.abs(dColumn) != 1 ? (dRow > 0 ? 1 : -1) : 0),
					PatternCell.columnOf(lastCell) + (Math.abs(dColumn) == 2 && Math.abs(dRow) != 1 ? (dColumn > 0 ? 1 : -1) : 0));
		}
		// The middle cell is added before the new one so the list keeps drawing order.
		if (lastCell != null && !selected[PatternCell.rowOf(lastCell)][PatternCell.columnOf(lastCell)]) {
			addCell(lastCell);
		}
		addCell(cell);
		// Vibration happens only when a new cell was taken, since every null return above skips
		// it.
		if (tactileFeedback) {
			vibrator.vibrate(VIBRATE_PATTERN, -1);
		}
		// The returned cell is the newly touched one even when a middle cell was added too, so
		// callers compare list sizes to learn how many cells were added.
		return cell;
	}

	private void addCell(PatternCell cell) {
		// The listener gets the view's own list rather than a copy, so it sees later additions and
		// the clear on the next press.
		selected[cell.row][cell.column] = true;
		pattern.add(cell);
		if (patternListener != null) {
			patternListener.onPatternChanged(pattern);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning false leaves the event unconsumed when touch is off or the view is disabled.
		if (!touchEnabled || !isEnabled()) {
			return false;
		}

		final float x = event.getX();
		final float y = event.getY();

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Each press starts a new pattern; a press outside every hit area reports a cleared
			// state and leaves inProgress false.
			reset();
			PatternCell cell = detectCell(x, y);
			if (cell != null && patternListener != null) {
				inProgress = true;
				patternListener.onPatternStarted();
			} else if (patternListener != null) {
				inProgress = false;
				patternListener.onPatternCleared();
			}
			if (cell != null) {
				// Only the touched cell's area is redrawn, as a cell-sized box around its center.
				float startX = cellCenterX(PatternCell.columnOf(cell)), startY = cellCenterY(PatternCell.rowOf(cell)), radius = (cellWidth / 2f), circleRadius = (cellHeight / 2f);
				invalidate((int) (startX - radius), (int) (startY - circleRadius), (int) (startX + radius), (int) (startY + circleRadius));
			}
			lastX = x;
			lastY = y;
			return true;
		case MotionEvent.ACTION_UP:
			// Release reports the pattern only when at least one cell was taken; the cells stay on
			// screen until the next press or cancel.
			if (!pattern.isEmpty() && patternListener != null) {
				inProgress = false;
				patternListener.onPatternDetected(pattern);
				invalidate();
			}
			return true;
		case MotionEvent.ACTION_CANCEL:
			reset();
			if (patternListener != null) {
				inProgress = false;
				patternListener.onPatternCleared();
			}
			return true;
		case MotionEvent.ACTION_MOVE:
			// Sizes before and after detectCell tell how many cells this move added: one, or two
			// when a middle cell was filled in.
			final int patternSizePreHover = pattern.size();
			cell = detectCell(x, y);
			final int patternSizePostHover = pattern.size();
			// A size of 1 after the move means the first cell was reached during a move after a
			// press that missed every cell, so the start is reported here.
			if (cell != null && patternListener != null && patternSizePostHover == 1) {
				inProgress = true;
				patternListener.onPatternStarted();
			}
			final float dx = Math.abs(x - lastX);
			final float dy = Math.abs(y - lastY);
			// Moves smaller than 1% of a cell width, 2 px when cellWidth is 200, are ignored, and
			// lastX and lastY keep their old values.
			if (dx + dy > (cellWidth * 0.01f)) {
				float oldX = lastX;
				float oldY = lastY;
				lastX = x;
				lastY = y;

				// With no gesture in progress there is no line to the finger, so the whole view is
				// redrawn.
				if (!inProgress || patternSizePostHover <= 0) {
					invalidate();
					return true;
				}

				// Invalidate between the pattern's last cell and the finger,
				// old and new positions
				final float radius = cellWidth * pathWidthFactor * 0.5f;
				final int lastIndex = patternSizePostHover - 1;
				PatternCell lastCell = pattern.get(lastIndex);
				float lastCellCenterX = cellCenterX(PatternCell.columnOf(lastCell));
				float lastCellCenterY = cellCenterY(PatternCell.rowOf(lastCell));
				final Rect dirty = this.dirtyRect;

				float left, right, top, bottom;
				if (lastCellCenterX < x) {
					left = lastCellCenterX;
					right = x;
				} else {
					left = x;
					right = lastCellCenterX;
				}
				if (lastCellCenterY < y) {
					top = lastCellCenterY;
					bottom = y;
				} else {
					top = y;
					bottom = lastCellCenterY;
				}
				// This box spans from the last cell's center to the new finger position; the union
				// below adds the box to the old position so the previous segment is erased.
				dirty.set((int) (left - radius), (int) (top - radius), (int) (right + radius), (int) (bottom + radius));

				if (lastCellCenterX < oldX) {
					left = lastCellCenterX;
					right = oldX;
				} else {
					left = oldX;
					right = lastCellCenterX;
				}
				if (lastCellCenterY < oldY) {
					top = lastCellCenterY;
					bottom = oldY;
				} else {
					top = oldY;
					bottom = lastCellCenterY;
				}
				dirty.union((int) (left - radius), (int) (top - radius), (int) (right + radius), (int) (bottom + radius));

				// Invalidate between the pattern's new cell and the previous
				// cell
				if (cell != null) {
					float cellLeft = cellCenterX(PatternCell.columnOf(cell));
					float cellTop = cellCenterY(PatternCell.rowOf(cell));

					float lastCellLeft, lastCellTop;
					if (patternSizePostHover >= 2) {
						// lastIndex minus the number of cells added this move gives the cell that
						// was last before the move; sizes 2 then 4 give pattern[1].
						PatternCell previousCell = pattern.get(lastIndex - (patternSizePostHover - patternSizePreHover));
						lastCellLeft = cellCenterX(PatternCell.columnOf(previousCell));
						lastCellTop = cellCenterY(PatternCell.rowOf(previousCell));
						// The swaps order the coordinates so the union box runs from the smaller
						// to the larger center on each axis.
						if (!(cellLeft < lastCellLeft)) {
							float oLastCellLeft = lastCellLeft;
							lastCellLeft = cellLeft;
							cellLeft = oLastCellLeft;
						}
						if (!(cellTop < lastCellTop)) {
							float oLastCellTop = cellTop;
							cellTop = lastCellTop;
							lastCellTop = oLastCellTop;
						}
					} else {
						lastCellLeft = cellLeft;
						lastCellTop = cellTop;
					}

					final float halfCellWidth = cellWidth / 2f;
					final float halfCellHeight = cellHeight / 2f;
					// Half a cell is added around the centers so the circles of both cells are
					// redrawn.
					dirty.union((int) (cellLeft - halfCellWidth), (int) (cellTop - halfCellHeight), (int) (lastCellLeft
							+ halfCellWidth), (int) (lastCellTop + halfCellHeight));
				}
				invalidate(dirty);
			}
			return true;
		}
		return false;
	}

	private float cellCenterX(int column) {
		// Center of a column; padding 30 and cellWidth 180 put column 2 at 30 + 360 + 90 = 480.
		return getPaddingLeft() + column * cellWidth + cellWidth / 2f;
	}

	private float cellCenterY(int row) {
		return getPaddingTop() + row * cellHeight + cellHeight / 2f;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		final ArrayList<PatternCell> pattern = this.pattern;
		final int count = pattern.size();
		final boolean[][] drawLookup = selected;
		PatternCell patternCell;
		Bitmap outerCircle;
		Bitmap innerCircle;

		final float cellWidth = this.cellWidth;
		final float cellHeight = this.cellHeight;
		final float hotSpotSize = pathWidthFactor * cellWidth;
		pathPaint.setStrokeWidth(hotSpotSize / 2);
		final Path currentPath = path;
		currentPath.rewind();

		// Stealth mode hides the path, the arrows and the highlighted circles, leaving only the
		// plain grid.
		final boolean drawPath = !stealthMode;
		if (drawPath) {
			boolean anyCircles = false;
			for (int i = 0; i < count; i++) {
				patternCell = pattern.get(i);

				// Don't draw the lines if the cell hasn't been checked
				if (!drawLookup[PatternCell.rowOf(patternCell)][PatternCell.columnOf(patternCell)]) {
					break;
				}

				anyCircles = true;

				final float centerX = cellCenterX(PatternCell.columnOf(patternCell));
				final float centerY = cellCenterY(PatternCell.rowOf(patternCell));
				if (i == 0) {
					currentPath.moveTo(centerX, centerY);
				} else {
					currentPath.lineTo(centerX, centerY);
				}
			}
			// Extend the path to the finger while a pattern is being drawn.
			if (inProgress && anyCircles) {
				// While a gesture is in progress the path runs on from the last cell to the
				// finger.
				currentPath.lineTo(this.lastX, lastY);
			}

			// Draw with transparency
			canvas.drawPath(currentPath, pathPaint);
		}

		boolean invertedStealthMode = !stealthMode;
		int boundsTop = getPaddingTop();
		int boundsLeft = getPaddingLeft();
		for (int i = 0; i < 3; i++) {
			float curY = boundsTop + i * cellHeight;
			for (int j = 0; j < 3; j++) {
				int cellLeft = (int) (boundsLeft + j * cellWidth);
				int cellTop = (int) curY;
				boolean cellSelected = drawLookup[i][j];
				// A selected cell shows the color circle only outside stealth mode, and the active
				// dot only while a gesture is in progress.
				boolean cellHighlighted = cellSelected && invertedStealthMode;

				if (cellHighlighted && inProgress) {
					outerCircle = currentCircle;
					innerCircle = dotActiveBitmap;
				} else if (cellHighlighted) {
					outerCircle = currentCircle;
					innerCircle = dotBitmap;
				} else {
					outerCircle = dotOuterBitmap;
					innerCircle = dotBitmap;
				}

				// The offset is truncated to whole pixels; cellHeight 180 with a 100 px bitmap
				// gives 40.
				float cellTopWhenCentered = cellTop + (int) ((cellHeight - bitmapHeight) / 2.0f);
				float cellLeftWhenCentered = cellLeft + (int) ((cellWidth - bitmapWidth) / 2.0f);

				canvas.drawBitmap(outerCircle, cellLeftWhenCentered, cellTopWhenCentered, paint);
				canvas.drawBitmap(innerCircle, cellLeftWhenCentered, cellTopWhenCentered, paint);
			}
		}

		// Bitmap filtering is turned on so the rotated arrows are smoothed, and the previous
		// setting is restored at the end.
		boolean oldFlag = (paint.getFlags() & Paint.FILTER_BITMAP_FLAG) != 0;
		paint.setFilterBitmap(true);
		if (drawPath) {
			// An arrow is drawn on each cell that has a selected successor, so the last cell gets
			// none.
			for (int i = 0; i < count - 1; i++) {
				PatternCell cell = pattern.get(i);
				patternCell = pattern.get(i + 1);
				// Draw an arrow from cell to next cell if next cell is currently
				// marked.
				if (!drawLookup[PatternCell.rowOf(patternCell)][PatternCell.columnOf(patternCell)]) {
					break;
				}
				float leftX = boundsLeft + PatternCell.columnOf(cell) * cellWidth;
				float topY = boundsTop + PatternCell.rowOf(cell) * cellHeight;
				// Despite their names, dx and dX hold the rows of the next and current cells, and
				// dY and dy hold their columns.
				float dx = PatternCell.rowOf(patternCell);
				float dY = PatternCell.columnOf(patternCell);
				float dX = PatternCell.rowOf(cell);
				float dy = PatternCell.columnOf(cell);
				int arrowLeft = ((int) cellWidth - bitmapWidth) / 2;
				int arrowTop = ((int) cellHeight - bitmapHeight) / 2;

				// Rotate the arrow around its center
				Matrix matrix = new Matrix();
				int width = dotOuterBitmap.getWidth();
				int height = dotOuterBitmap.getHeight();
				// The angle is atan2 of the row change over the column change, plus 90 degrees: a
				// step right (0, +1) gives 90 and a step down (+1, 0) gives 180.
				float theta = (float) Math.toDegrees((float) Math.atan2(dx - dX, dY - dy)) + 90.0f;
				matrix.setTranslate(leftX + arrowLeft, topY + arrowTop);
				// Because the pre-calls apply before setTranslate, points are first inset so the
				// arrow is centered horizontally, then rotated about the outer circle's center,
				// then moved to the cell's centered position.
				matrix.preRotate(theta, width / 2f, height / 2f);
				float arrowInsetX = (width - currentArrow.getWidth()) / 2f;
				float arrowInsetY = 0;
				matrix.preTranslate(arrowInsetX, arrowInsetY);
				canvas.drawBitmap(currentArrow, matrix, paint);
			}
		}
		paint.setFilterBitmap(oldFlag); // restore default flag
	}

}
