/*
 * Draws and edits an on-screen layout of two analog-stick circles and sixteen buttons whose
 * positions, sizes and modes live in the sticks and buttons arrays reached through profile. onDraw
 * paints each element whose status is 2 and picks its shape from its mode. onTouchEvent writes to
 * those same fields and then calls invalidate, so the next onDraw shows the change. A touch down
 * first places any element with status 1 at the finger, then decides whether the finger grabs an
 * element's body (drag) or its dashed outer handle (resize), recording the choice in the four
 * static flags and in stickid or buttonid. Move events apply the chosen edit until up or cancel
 * clears the flags.
 */
package org.torrelin.tpc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Holds no shape data of its own: positions, sizes and modes are all read from profile on each
 * draw, and the view's own fields only record which element the current gesture is editing.
 */
public class TPCView extends AppCompatImageView {
    /**
     * These flags are static, so all TPCView instances share them. They stay set until an
     * ACTION_UP or ACTION_CANCEL clears them.
     */
    public static boolean stickzoom = false;
    public static boolean stickmove = false;
    public static boolean buttonzoom = false;
    public static boolean buttonmove = false;

    /**
     * Index (0 or 1) of the stick that the current gesture drags or resizes; set on ACTION_DOWN
     * and read on ACTION_MOVE only while stickmove or stickzoom is true. When more than one stick
     * matches a touch down, the later index in the loop is the one kept.
     */
    private int stickid;
    /**
     * Index (0 to 15) of the button that the current gesture drags or resizes, set together with
     * buttonmove or buttonzoom and read only while one of them is true.
     */
    private int buttonid=0;

    /**
     * Every read and write of stick and button fields in this class goes through this instance,
     * which is what ties onTouchEvent's edits to what onDraw paints.
     */
    TPCMainActivity profile = new TPCMainActivity();

    public TPCView(Context context) {
        super(context);
        // Alpha byte 0x00 makes the background fully transparent, so whatever lies beneath the
        // view shows through around the shapes; only this constructor sets it.
        setBackgroundColor(0x00FFFFFF);
    }

    public TPCView(Context context, AttributeSet attrs) {
        // Used when the view is inflated from layout XML; no background colour is forced, so the
        // attributes decide it.
        super(context, attrs);
    }

    public TPCView(Context context, AttributeSet attrs, int style)
    {
        // Applies a default style attribute; as with the XML constructor, the background is left
        // as the style sets it.
        super(context, attrs, style);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws any image set on this ImageView first, so the stick and button overlay always
        // lands on top of it.
        super.onDraw(canvas);

        // Bodies of sticks and buttons: red at alpha 125 of 255, roughly half see-through so
        // overlapping shapes and the image below stay visible.
        Paint paint = new Paint(Paint.LINEAR_TEXT_FLAG);
        paint.setColor(Color.RED);
        paint.setAlpha(125);

        // Dead-zone disc for sticks in mode 1, with the same translucency as paint but black.
        Paint dpaint = new Paint(Paint.LINEAR_TEXT_FLAG);
        dpaint.setColor(Color.BLACK);
        dpaint.setAlpha(125);

        // Outline for the grab handles: unfilled and 2 px wide, so only the border of each ring or
        // handle square is drawn.
        Paint select = new Paint(Paint.LINEAR_TEXT_FLAG);
        select.setColor(Color.GREEN);
        // Dash pattern of 20 px drawn then 20 px skipped, started 1 px into the pattern.
        select.setPathEffect(new DashPathEffect(new float[] {20, 20}, 1));
        select.setStrokeWidth(2);
        select.setStyle(Paint.Style.STROKE);

        // Label text at 30 px; the per-label x and y offsets below are tuned to this size, so
        // changing it shifts labels off their shapes.
        Paint paint2 = new Paint();
        paint2.setColor(Color.BLACK);
        paint2.setTextSize(30);
        paint2.setAntiAlias(true);

        // Two sticks are drawn, indices 0 and 1; the loop bound assumes sticks holds at least two
        // entries.
        for(int n=0;n<2;n++)
        {
            // Only status 2 is drawn; a stick with status 1 waits for the next touch down to get a
            // position, and any other status is skipped.
            if(profile.sticks[n].status==2)
            {
                // Mode 0 shows the body and its resize ring; mode 1 adds the dead-zone disc. Any
                // other mode draws nothing for this stick.
                if(profile.sticks[n].mode==0)
                {
                    canvas.drawCircle(profile.sticks[n].x, profile.sticks[n].y, profile.sticks[n].radius, paint);
                    // The dashed ring sits 50 px outside the body; the band between radius and
                    // radius+50 is the area onTouchEvent treats as a resize grab.
                    canvas.drawCircle(profile.sticks[n].x, profile.sticks[n].y, profile.sticks[n].radius + 50, select);
                    if(n==0)canvas.drawText("LSn", profile.sticks[n].x - 25, profile.sticks[n].y + 10, paint2);
                    else if(n==1)canvas.drawText("RSn", profile.sticks[n].x - 25, profile.sticks[n].y + 10, paint2);
                }
                else if(profile.sticks[n].mode==1)
                {
                    // Body circle first, so the dead-zone disc drawn next lies on top of it.
                    canvas.drawCircle(profile.sticks[n].x, profile.sticks[n].y, profile.sticks[n].radius, paint);
                    // Dead-zone radius is deadzone percent of the stick radius; e.g. radius 120
                    // with deadzone 25 gives 120*25/100 = 30.
                    canvas.drawCircle(profile.sticks[n].x, profile.sticks[n].y, profile.sticks[n].radius*profile.sticks[n].deadzone/100, dpaint);
                    canvas.drawCircle(profile.sticks[n].x, profile.sticks[n].y, profile.sticks[n].radius+50, select);
                    if(n==0)canvas.drawText("LSr", profile.sticks[n].x-25, profile.sticks[n].y+10, paint2);
                    else if(n==1)canvas.drawText("RSr", profile.sticks[n].x-25, profile.sticks[n].y+10, paint2);
                }
            }
        }


        // Sixteen buttons, indices 0 to 15; each one's label is chosen by its index n, not by any
        // field of the button, and the bound assumes buttons holds at least sixteen entries.
        for(int n=0;n<16;n++)
        {
            // As with sticks, only status 2 buttons are drawn.
            if(profile.buttons[n].status==2)
            {
                    // Mode selects the shape: 0 is a bare 50 px circle, and 1 to 4 add a swipe bar
                    // of length swipedist plus a 50 px dashed handle pointing left, right, up or
                    // down. The mode checks are separate ifs, but a button has one mode at a time,
                    // so at most one block runs.
                    if(profile.buttons[n].mode==0)
                {
                    // Button bodies have a fixed 50 px radius, matching the 50 px drag test in
                    // onTouchEvent.
                    canvas.drawCircle(profile.buttons[n].x, profile.buttons[n].y, 50, paint);
                    if(n == 0)canvas.drawText("X", profile.buttons[n].x - 10, profile.buttons[n].y + 10, paint2);
                    if(n == 1)canvas.drawText("B", profile.buttons[n].x -10, profile.buttons[n].y +10, paint2);
                    if(n == 2)
                    {
                        canvas.drawText("RT", profile.buttons[n].x - 15, profile.buttons[n].y - 3, paint2);
                        canvas.drawText("Circle", profile.buttons[n].x - 37, profile.buttons[n].y + 23, paint2);
                    }
                    if(n == 3)canvas.drawText("Y", profile.buttons[n].x - 10, profile.buttons[n].y +10, paint2);
                    if(n == 4)
                    {
                        canvas.drawText("Start", profile.buttons[n].x - 35, profile.buttons[n].y - 3, paint2);
                        canvas.drawText("Triangle", profile.buttons[n].x - 57, profile.buttons[n].y + 23, paint2);
                    }
                    if(n == 5)canvas.drawText("Z", profile.buttons[n].x -10, profile.buttons[n].y +10, paint2);
                    if(n == 6)
                    {
                        canvas.drawText("LT", profile.buttons[n].x - 15, profile.buttons[n].y - 3, paint2);
                        canvas.drawText("Square", profile.buttons[n].x - 47, profile.buttons[n].y + 23, paint2);
                    }
                    if(n == 7)canvas.drawText("A", profile.buttons[n].x - 10, profile.buttons[n].y +10, paint2);
                    if(n == 8)
                    {
                        canvas.drawText("Up", profile.buttons[n].x - 18, profile.buttons[n].y - 3, paint2);
                        canvas.drawText("AU", profile.buttons[n].x - 18, profile.buttons[n].y + 23, paint2);
                    }
                    if(n == 9)
                    {
                        canvas.drawText("Down", profile.buttons[n].x - 37, profile.buttons[n].y - 3, paint2);
                        canvas.drawText("AD", profile.buttons[n].x - 19, profile.buttons[n].y + 23, paint2);
                    }
                    if(n == 10)
                    {
                        canvas.drawText("Left", profile.buttons[n].x - 25, profile.buttons[n].y - 3, paint2);
                        canvas.drawText("AL", profile.buttons[n].x - 15, profile.buttons[n].y + 23, paint2);
                    }
                    if(n == 11)
                    {
                        canvas.drawText("Right", profile.buttons[n].x - 34, profile.buttons[n].y - 3, paint2);
                        canvas.drawText("AR", profile.buttons[n].x - 15, profile.buttons[n].y + 23, paint2);
                    }
                    if(n == 12)
                    {
                        canvas.drawText("L1", profile.buttons[n].x - 15, profile.buttons[n].y - 3, paint2);
                        canvas.drawText("AUL", profile.buttons[n].x - 29, profile.buttons[n].y + 23, paint2);
                    }
                    if(n == 13)
                    {
                        canvas.drawText("R1", profile.buttons[n].x - 15, profile.buttons[n].y - 3, paint2);
                        canvas.drawText("AUR", profile.buttons[n].x - 27, profile.buttons[n].y + 23, paint2);
                    }
                    if(n == 14)
                    {
                        canvas.drawText("TL", profile.buttons[n].x - 15, profile.buttons[n].y - 3, paint2);
                        canvas.drawText("ADL", profile.buttons[n].x - 30, profile.buttons[n].y + 23, paint2);
                    }
                    if(n == 15)
                    {
                        canvas.drawText("TR", profile.buttons[n].x - 18, profile.buttons[n].y - 3, paint2);
                        canvas.drawText("ADR", profile.buttons[n].x - 27, profile.buttons[n].y + 23, paint2);
                    }
                }
                    // Mode 1: the swipe bar extends to the left of the button.
                    if(profile.buttons[n].mode==1)
                {
                    canvas.drawCircle(profile.buttons[n].x, profile.buttons[n].y, 50, paint);
                    // Bar from x-swipedist to x, 100 px tall; e.g. a button at (500,400) with
                    // swipedist 150 fills x 350..500, y 350..450.
                    canvas.drawRect(profile.buttons[n].x-profile.buttons[n].swipedist, profile.buttons[n].y-50, profile.buttons[n].x, profile.buttons[n].y+50, paint);
                    // Handle is the 50 px square just beyond the bar, x-swipedist-50 to
                    // x-swipedist; for the example that is x 300..350, the same box ACTION_DOWN
                    // tests for a resize grab.
                    canvas.drawRect(profile.buttons[n].x-profile.buttons[n].swipedist-50, profile.buttons[n].y-50, profile.buttons[n].x-profile.buttons[n].swipedist, profile.buttons[n].y+50, select);
                    if(n == 0)canvas.drawText("X", profile.buttons[n].x - 10, profile.buttons[n].y + 10, paint2);
                    if(n == 1)canvas.drawText("B", profile.buttons[n].x - 10, profile.buttons[n].y + 10, paint2);
                    if(n == 2)
                    {
                        canvas.drawText("RT", profile.buttons[n].x - 15, profile.buttons[n].y - 3, paint2);
                        canvas.drawText("Circle", profile.buttons[n].x - 37, profile.buttons[n].y + 23, paint2);
                    }
                    if(n == 3)canvas.drawText("Y", profile.buttons[n].x - 10, profile.buttons[n].y + 10, paint2);
                    if(n == 4)
                    {
                        canvas.drawText("Start", profile.buttons[n].x - 35, profile.buttons[n].y - 3, paint2);
                        canvas.drawText("Triangle", profile.buttons[n].x - 57, profile.buttons[n].y + 23, paint2);
                    }
                    if(n == 5)canvas.drawText("Z", profile.buttons[n].x - 10, profile.buttons[n].y + 10, paint2);
                    if(n == 6)
                    {
                        canvas.drawText("LT", profile.buttons[n].x - 15, profile.buttons[n].y - 3, paint2);
                        canvas.drawText("Square", profile.buttons[n].x - 47, profile.buttons[n].y + 23, paint2);
                    }
                    if(n == 7)canvas.drawText("A", profile.buttons[n].x - 10, profile.buttons[n].y + 10, paint2);
                    if(n == 8)
                    {
                        canvas.drawText("Up", profile.buttons[n].x - 18, profile.buttons[n].y - 3, paint2);
                        canvas.drawText("AU", profile.buttons[n].x - 18, profile.buttons[n].y + 23, paint2);
                    }
                    if(n == 9)
                    {
                        canvas.drawText("Down", profile.buttons[n].x - 37, profile.buttons[n].y - 3, paint2);
                        canvas.drawText("AD", profile.buttons[n].x - 19, profile.buttons[n].y + 23, paint2);
                    }
                    if(n == 10)
                    {
                        canvas.drawText("Left", profile.buttons[n].x - 25, profile.buttons[n].y - 3, paint2);
                        canvas.drawText("AL", profile.buttons[n].x - 15, profile.buttons[n].y + 23, paint2);
                    }
                    if(n == 11)
                    {
                        canvas.drawText("Right", profile.buttons[n].x - 34, profile.buttons[n].y - 3, paint2);
                        canvas.drawText("AR", profile.buttons[n].x - 15, profile.buttons[n].y + 23, paint2);
                    }
                    if(n == 12)
                    {
                        canvas.drawText("L1", profile.buttons[n].x - 15, profile.buttons[n].y - 3, paint2);
                        canvas.drawText("AUL", profile.buttons[n].x - 29, profile.buttons[n].y + 23, paint2);
                    }
                    if(n == 13)
                    {
                        canvas.drawText("R1", profile.buttons[n].x - 15, profile.buttons[n].y - 3, paint2);
                        canvas.drawText("AUR", profile.buttons[n].x - 27, profile.buttons[n].y + 23, paint2);
                    }
                    if(n == 14)
                    {
                        canvas.drawText("TL", profile.buttons[n].x - 15, profile.buttons[n].y - 3, paint2);
                        canvas.drawText("ADL", profile.buttons[n].x - 30, profile.buttons[n].y + 23, paint2);
                    }
                    if(n == 15)
                    {
                        canvas.drawText("TR", profile.buttons[n].x - 18, profile.buttons[n].y - 3, paint2);
                        canvas.drawText("ADR", profile.buttons[n].x - 27, profile.buttons[n].y + 23, paint2);
                    }
                }
                    // Mode 2 mirrors mode 1 to the right of the button.
                    if(profile.buttons[n].mode==2)
                {
                    canvas.drawCircle(profile.buttons[n].x, profile.buttons[n].y, 50, paint);
                    // Bar runs from x to x+swipedist; e.g. button at (500,400), swipedist 150
                    // fills x 500..650.
                    canvas.drawRect(profile.buttons[n].x, profile.buttons[n].y-50, profile.buttons[n].x+profile.buttons[n].swipedist, profile.buttons[n].y+50, paint);
                    // Handle from x+swipedist to x+swipedist+50, which for the example is x
                    // 650..700.
                    canvas.drawRect(profile.buttons[n].x+profile.buttons[n].swipedist, profile.buttons[n].y-50, profile.buttons[n].x+profile.buttons[n].swipedist+50, profile.buttons[n].y+50, select);
                    if(n == 0)canvas.drawText("X", profile.buttons[n].x - 10, profile.buttons[n].y + 10, paint2);
                    if(n == 1)canvas.drawText("B", profile.buttons[n].x - 10, profile.buttons[n].y + 10, paint2);
                    if(n == 2)
                    {
                        canvas.drawText("RT", profile.buttons[n].x - 15, profile.buttons[n].y - 3, paint2);
                        canvas.drawText("Circle", profile.buttons[n].x - 37, profile.buttons[n].y + 23, paint2);
                    }
                    if(n == 3)canvas.drawText("Y", profile.buttons[n].x - 10, profile.buttons[n].y +10, paint2);
                    if(n == 4)
                    {
                        canvas.drawText("Start", profile.buttons[n].x - 35, profile.buttons[n].y - 3, paint2);
                        canvas.drawText("Triangle", profile.buttons[n].x - 57, profile.buttons[n].y + 23, paint2);
                    }
                    if(n == 5)canvas.drawText("Z", profile.buttons[n].x - 10, profile.buttons[n].y +10, paint2);
                    if(n == 6)
                    {
                        canvas.drawText("LT", profile.buttons[n].x - 15, profile.buttons[n].y - 3, paint2);
                        canvas.drawText("Square", profile.buttons[n].x - 47, profile.buttons[n].y + 23, paint2);
                    }
                    if(n == 7)canvas.drawText("A", profile.buttons[n].x - 10, profile.buttons[n].y +10, paint2);
                    if(n == 8)
                    {
                        canvas.drawText("Up", profile.buttons[n].x - 18, profile.buttons[n].y - 3, paint2);
                        canvas.drawText("AU", profile.buttons[n].x - 18, profile.buttons[n].y + 23, paint2);
                    }
                    if(n == 9)
                    {
                        canvas.drawText("Down", profile.buttons[n].x - 37, profile.buttons[n].y - 3, paint2);
                        canvas.drawText("AD", profile.buttons[n].x - 19, profile.buttons[n].y + 23, paint2);
                    }
                    if(n == 10)
                    {
                        canvas.drawText("Left", profile.buttons[n].x - 25, profile.buttons[n].y - 3, paint2);
                        canvas.drawText("AL", profile.buttons[n].x - 15, profile.buttons[n].y + 23, paint2);
                    }
                    if(n == 11)
                    {
                        canvas.drawText("Right", profile.buttons[n].x - 34, profile.buttons[n].y - 3, paint2);
                        canvas.drawText("AR", profile.buttons[n].x - 15, profile.buttons[n].y + 23, paint2);
                    }
                    if(n == 12)
                    {
                        canvas.drawText("L1", profile.buttons[n].x - 15, profile.buttons[n].y - 3, paint2);
                        canvas.drawText("AUL", profile.buttons[n].x - 29, profile.buttons[n].y + 23, paint2);
                    }
                    if(n == 13)
                    {
                        canvas.drawText("R1", profile.buttons[n].x - 15, profile.buttons[n].y - 3, paint2);
                        canvas.drawText("AUR", profile.buttons[n].x - 27, profile.buttons[n].y + 23, paint2);
                    }
                    if(n == 14)
                    {
                        canvas.drawText("TL", profile.buttons[n].x - 15, profile.buttons[n].y - 3, paint2);
                        canvas.drawText("ADL", profile.buttons[n].x - 30, profile.buttons[n].y + 23, paint2);
                    }
                    if(n == 15)
                    {
                        canvas.drawText("TR", profile.buttons[n].x - 18, profile.buttons[n].y - 3, paint2);
                        canvas.drawText("ADR", profile.buttons[n].x - 27, profile.buttons[n].y + 23, paint2);
                    }
                }
                    // Mode 3 points up: screen y grows downward, so the bar spans y-swipedist to y
                    // and the handle lies above it.
                    if(profile.buttons[n].mode==3)
                {
                    canvas.drawCircle(profile.buttons[n].x, profile.buttons[n].y, 50, paint);
                    canvas.drawRect(profile.buttons[n].x-50, profile.buttons[n].y-profile.buttons[n].swipedist, profile.buttons[n].x+50, profile.buttons[n].y, paint);
                    // For a button at (500,400) with swipedist 150 the handle covers y 200..250
                    // and x 450..550.
                    canvas.drawRect(profile.buttons[n].x-50, profile.buttons[n].y-profile.buttons[n].swipedist-50, profile.buttons[n].x+50, profile.buttons[n].y-profile.buttons[n].swipedist, select);
                    if(n == 0)canvas.drawText("X", profile.buttons[n].x - 10, profile.buttons[n].y + 10, paint2);
                    if(n == 1)canvas.drawText("B", profile.buttons[n].x - 10, profile.buttons[n].y + 10, paint2);
                    if(n == 2)
                    {
                        canvas.drawText("RT", profile.buttons[n].x - 15, profile.buttons[n].y - 3, paint2);
                        canvas.drawText("Circle", profile.buttons[n].x - 37, profile.buttons[n].y + 23, paint2);
                    }
                    if(n == 3)canvas.drawText("Y", profile.buttons[n].x - 10, profile.buttons[n].y +10, paint2);
                    if(n == 4)
                    {
                        canvas.drawText("Start", profile.buttons[n].x - 35, profile.buttons[n].y - 3, paint2);
                        canvas.drawText("Triangle", profile.buttons[n].x - 57, profile.buttons[n].y + 23, paint2);
                    }
                    if(n == 5)canvas.drawText("Z", profile.buttons[n].x - 10, profile.buttons[n].y +10, paint2);
                    if(n == 6)
                    {
                        canvas.drawText("LT", profile.buttons[n].x - 15, profile.buttons[n].y - 3, paint2);
                        canvas.drawText("Square", profile.buttons[n].x - 47, profile.buttons[n].y + 23, paint2);
                    }
                    if(n == 7)canvas.drawText("A", profile.buttons[n].x - 10, profile.buttons[n].y +10, paint2);
                    if(n == 8)
                    {
                        canvas.drawText("Up", profile.buttons[n].x - 18, profile.buttons[n].y - 3, paint2);
                        canvas.drawText("AU", profile.buttons[n].x - 18, profile.buttons[n].y + 23, paint2);
                    }
                    if(n == 9)
                    {
                        canvas.drawText("Down", profile.buttons[n].x - 37, profile.buttons[n].y - 3, paint2);
                        canvas.drawText("AD", profile.buttons[n].x - 19, profile.buttons[n].y + 23, paint2);
                    }
                    if(n == 10)
                    {
                        canvas.drawText("Left", profile.buttons[n].x - 25, profile.buttons[n].y - 3, paint2);
                        canvas.drawText("AL", profile.buttons[n].x - 15, profile.buttons[n].y + 23, paint2);
                    }
                    if(n == 11)
                    {
                        canvas.drawText("Right", profile.buttons[n].x - 34, profile.buttons[n].y - 3, paint2);
                        canvas.drawText("AR", profile.buttons[n].x - 15, profile.buttons[n].y + 23, paint2);
                    }
                    if(n == 12)
                    {
                        canvas.drawText("L1", profile.buttons[n].x - 15, profile.buttons[n].y - 3, paint2);
                        canvas.drawText("AUL", profile.buttons[n].x - 29, profile.buttons[n].y + 23, paint2);
                    }
                    if(n == 13)
                    {
                        canvas.drawText("R1", profile.buttons[n].x - 15, profile.buttons[n].y - 3, paint2);
                        canvas.drawText("AUR", profile.buttons[n].x - 27, profile.buttons[n].y + 23, paint2);
                    }
                    if(n == 14)
                    {
                        canvas.drawText("TL", profile.buttons[n].x - 15, profile.buttons[n].y - 3, paint2);
                        canvas.drawText("ADL", profile.buttons[n].x - 30, profile.buttons[n].y + 23, paint2);
                    }
                    if(n == 15)
                    {
                        canvas.drawText("TR", profile.buttons[n].x - 18, profile.buttons[n].y - 3, paint2);
                        canvas.drawText("ADR", profile.buttons[n].x - 27, profile.buttons[n].y + 23, paint2);
                    }
                }
                // Mode 4 points down: bar from y to y+swipedist, handle below it.
                if(profile.buttons[n].mode==4)
                {
                    canvas.drawCircle(profile.buttons[n].x, profile.buttons[n].y, 50, paint);
                    canvas.drawRect(profile.buttons[n].x-50, profile.buttons[n].y, profile.buttons[n].x+50, profile.buttons[n].y+profile.buttons[n].swipedist, paint);
                    // For a button at (500,400) with swipedist 150 the handle covers y 550..600.
                    canvas.drawRect(profile.buttons[n].x-50, profile.buttons[n].y+profile.buttons[n].swipedist, profile.buttons[n].x+50, profile.buttons[n].y+profile.buttons[n].swipedist+50, select);
                    if(n == 0)canvas.drawText("X", profile.buttons[n].x - 10, profile.buttons[n].y + 10, paint2);
                    if(n == 1)canvas.drawText("B", profile.buttons[n].x - 10, profile.buttons[n].y + 10, paint2);
                    if(n == 2)
                    {
                        canvas.drawText("RT", profile.buttons[n].x - 15, profile.buttons[n].y - 3, paint2);
                        canvas.drawText("Circle", profile.buttons[n].x - 37, profile.buttons[n].y + 23, paint2);
                    }
                    if(n == 3)canvas.drawText("Y", profile.buttons[n].x - 10, profile.buttons[n].y + 10, paint2);
                    if(n == 4)
                    {
                        canvas.drawText("Start", profile.buttons[n].x - 35, profile.buttons[n].y - 3, paint2);
                        canvas.drawText("Triangle", profile.buttons[n].x - 57, profile.buttons[n].y + 23, paint2);
                    }
                    if(n == 5)canvas.drawText("Z", profile.buttons[n].x - 10, profile.buttons[n].y + 10, paint2);
                    if(n == 6)
                    {
                        canvas.drawText("LT", profile.buttons[n].x - 15, profile.buttons[n].y - 3, paint2);
                        canvas.drawText("Square", profile.buttons[n].x - 47, profile.buttons[n].y + 23, paint2);
                    }
                    if(n == 7)canvas.drawText("A", profile.buttons[n].x - 10, profile.buttons[n].y + 10, paint2);
                    if(n == 8)
                    {
                        canvas.drawText("Up", profile.buttons[n].x - 18, profile.buttons[n].y - 3, paint2);
                        canvas.drawText("AU", profile.buttons[n].x - 18, profile.buttons[n].y + 23, paint2);
                    }
                    if(n == 9)
                    {
                        canvas.drawText("Down", profile.buttons[n].x - 37, profile.buttons[n].y - 3, paint2);
                        canvas.drawText("AD", profile.buttons[n].x - 19, profile.buttons[n].y + 23, paint2);
                    }
                    if(n == 10)
                    {
                        canvas.drawText("Left", profile.buttons[n].x - 25, profile.buttons[n].y - 3, paint2);
                        canvas.drawText("AL", profile.buttons[n].x - 15, profile.buttons[n].y + 23, paint2);
                    }
                    if(n == 11)
                    {
                        canvas.drawText("Right", profile.buttons[n].x - 34, profile.buttons[n].y - 3, paint2);
                        canvas.drawText("AR", profile.buttons[n].x - 15, profile.buttons[n].y + 23, paint2);
                    }
                    if(n == 12)
                    {
                        canvas.drawText("L1", profile.buttons[n].x - 15, profile.buttons[n].y - 3, paint2);
                        canvas.drawText("AUL", profile.buttons[n].x - 29, profile.buttons[n].y + 23, paint2);
                    }
                    if(n == 13)
                    {
                        canvas.drawText("R1", profile.buttons[n].x - 15, profile.buttons[n].y - 3, paint2);
                        canvas.drawText("AUR", profile.buttons[n].x - 27, profile.buttons[n].y + 23, paint2);
                    }
                    if(n == 14)
                    {
                        canvas.drawText("TL", profile.buttons[n].x - 15, profile.buttons[n].y - 3, paint2);
                        canvas.drawText("ADL", profile.buttons[n].x - 30, profile.buttons[n].y + 23, paint2);
                    }
                    if(n == 15)
                    {
                        canvas.drawText("TR", profile.buttons[n].x - 18, profile.buttons[n].y - 3, paint2);
                        canvas.drawText("ADR", profile.buttons[n].x - 27, profile.buttons[n].y + 23, paint2);
                    }
                }
            }
        }
    }

    /**
     * Only the first pointer's coordinates are read (getX and getY without an index), so one
     * gesture edits at most one stick and one button.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Masking strips the pointer index bits, so multi-touch actions such as
        // ACTION_POINTER_DOWN match no case here and only lead to the redraw below.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            // Touch down only places pending elements and hit-tests; nothing is dragged or resized
            // until ACTION_MOVE.
            case MotionEvent.ACTION_DOWN:

                for(int n=0;n<2;n++) {
                    // A pending stick (status 1) is dropped at the finger with a default radius of
                    // 50 and becomes drawable; because the checks below then measure a distance of
                    // 0, the same touch immediately starts dragging it.
                    if (profile.sticks[n].status==1)
                    {
                        profile.sticks[n].x = (int) event.getX();
                        profile.sticks[n].y = (int) event.getY();
                        profile.sticks[n].radius = 50;
                        profile.sticks[n].status = 2;
                    }

                    // Resize grab: a touch in the dashed ring band, further than radius but no
                    // more than radius+50 from the centre, skipped once a drag is chosen. E.g.
                    // centre (300,300), radius 50: a touch at (360,300) is 60 away, inside
                    // 50..100, so stickzoom is set.
                    if(profile.sticks[n].status==2&&!stickmove)
                    {
                        // dist here is the squared distance; the square root is taken in the
                        // comparison below.
                        double dist = (profile.sticks[n].x - event.getX()) * (profile.sticks[n].x - event.getX()) + (profile.sticks[n].y - event.getY()) * (profile.sticks[n].y - event.getY());
                        if(Math.sqrt(dist)>profile.sticks[n].radius && Math.sqrt(dist)<= profile.sticks[n].radius+50){
                            // Keeps an intercepting parent, such as a scrolling container, from
                            // taking over the gesture while an element is being edited.
                            getParent().requestDisallowInterceptTouchEvent(true);
                            stickzoom=true;
                            stickid=n;
                        }
                    }
                    // Drag grab: a touch within the body itself. Once stickzoom is set, no stick
                    // can start a drag in this event. E.g. a touch at (330,300) on the stick above
                    // is 30 away and sets stickmove.
                    if (profile.sticks[n].status==2&&!stickzoom && Math.sqrt((profile.sticks[n].x - event.getX()) * (profile.sticks[n].x - event.getX()) + (profile.sticks[n].y - event.getY()) * (profile.sticks[n].y - event.getY()))<=profile.sticks[n].radius)
                    {
                        getParent().requestDisallowInterceptTouchEvent(true);
                        stickmove=true;
                        stickid=n;
                    }
                }

                // Buttons are checked in the opposite order to sticks: drag first, then resize,
                // each blocked by the other's flag.
                for(int n=0;n<16;n++) {
                    if (profile.buttons[n].status == 1)
                    {
                        profile.buttons[n].x = (int) event.getX();
                        profile.buttons[n].y = (int) event.getY();
                        // A new button starts with a 150 px swipe bar and, being 0 px from the
                        // finger, is grabbed for dragging by the test right after.
                        profile.buttons[n].swipedist = 150;
                        profile.buttons[n].status = 2;
                    }
                    // Drag grab within the fixed 50 px body radius; e.g. a button at (500,400)
                    // touched at (530,440) is sqrt(900+1600) = 50 away, which counts.
                    if (profile.buttons[n].status==2&&!buttonzoom && Math.sqrt((profile.buttons[n].x - event.getX()) * (profile.buttons[n].x - event.getX()) + (profile.buttons[n].y - event.getY()) * (profile.buttons[n].y - event.getY()))<=50)
                    {
                        getParent().requestDisallowInterceptTouchEvent(true);
                        buttonmove=true;
                        buttonid=n;
                    }

                    // Resize grab: each mode tests the same 50 px handle box that onDraw outlines
                    // for it, with strict bounds so a touch exactly on an edge misses. Mode 0 has
                    // no handle and cannot be resized.
                    if (profile.buttons[n].status==2&&!buttonmove) {
                        // Mode 1 handle, left of the bar; e.g. button (500,400), swipedist 150: x
                        // must lie strictly between 300 and 350 and y between 350 and 450.
                        if(profile.buttons[n].mode==1&&event.getX() > profile.buttons[n].x - profile.buttons[n].swipedist - 50 && event.getX() < profile.buttons[n].x - profile.buttons[n].swipedist &&
                                event.getY() > profile.buttons[n].y - 50 && event.getY() < profile.buttons[n].y + 50)
                        {
                            getParent().requestDisallowInterceptTouchEvent(true);
                            buttonzoom = true;
                            buttonid = n;
                        }

                        // Mode 2 handle, right of the bar: x strictly between x+swipedist and
                        // x+swipedist+50.
                        if(profile.buttons[n].mode==2&&event.getX() > profile.buttons[n].x + profile.buttons[n].swipedist  && event.getX() < profile.buttons[n].x + profile.buttons[n].swipedist + 50 &&
                                event.getY() > profile.buttons[n].y -50 && event.getY() < profile.buttons[n].y + 50)
                        {
                            getParent().requestDisallowInterceptTouchEvent(true);
                            buttonzoom = true;
                            buttonid = n;
                        }

                        // Mode 3 handle, above the bar: y strictly between y-swipedist-50 and
                        // y-swipedist.
                        if(profile.buttons[n].mode==3&&event.getX() > profile.buttons[n].x - 50 && event.getX() < profile.buttons[n].x + 50 &&
                                event.getY() > profile.buttons[n].y - profile.buttons[n].swipedist - 50 && event.getY() < profile.buttons[n].y - profile.buttons[n].swipedist)
                        {
                            getParent().requestDisallowInterceptTouchEvent(true);
                            buttonzoom = true;
                            buttonid = n;
                        }
                        // Mode 4 handle, below the bar: y strictly between y+swipedist and
                        // y+swipedist+50.
                        if(profile.buttons[n].mode==4&&event.getX() > profile.buttons[n].x - 50 && event.getX() < profile.buttons[n].x + 50 &&
                                event.getY() > profile.buttons[n].y + profile.buttons[n].swipedist && event.getY() < profile.buttons[n].y + profile.buttons[n].swipedist+50)
                        {
                            getParent().requestDisallowInterceptTouchEvent(true);
                            buttonzoom = true;
                            buttonid = n;
                        }
                    }
                }
                // Only the flags, indices and placements change on touch down; the redraw happens
                // after the switch.
                break;


            // Each move applies whichever edits the touch down selected; a flag left false makes
            // its block a no-op, so a touch that hit nothing changes nothing.
            case MotionEvent.ACTION_MOVE:

                if (stickmove == true) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // Dragging puts the centre under the finger rather than keeping the offset
                    // from where the body was first touched, so the shape jumps to the finger on
                    // the first move.
                    profile.sticks[stickid].x = (int) event.getX();
                    profile.sticks[stickid].y = (int) event.getY();
                }

                if (stickzoom == true) {
                    // New radius is the distance from the centre to the finger, truncated to int;
                    // e.g. centre (300,300), finger at (380,360): sqrt(6400+3600) = 100, so the
                    // body edge follows the finger and the dashed ring sits at 150.
                    int dist = (int) Math.sqrt((profile.sticks[stickid].x - event.getX()) * (profile.sticks[stickid].x - event.getX()) + (profile.sticks[stickid].y - event.getY()) * (profile.sticks[stickid].y - event.getY()));
                    getParent().requestDisallowInterceptTouchEvent(true);
                    profile.sticks[stickid].radius = dist;
                }

                if (buttonmove == true) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // Same centre-to-finger drag as for sticks.
                    profile.buttons[buttonid].x = (int) event.getX();
                    profile.buttons[buttonid].y = (int) event.getY();
                }

                if (buttonzoom == true) {
                    // New swipedist is the straight-line distance from the button centre to the
                    // finger, whatever direction the mode points, so a diagonal pull also
                    // lengthens the bar; e.g. button at (500,400), finger at (280,400) gives 220,
                    // putting a mode 1 handle at x 230..280.
                    int swidist = (int) Math.sqrt((profile.buttons[buttonid].x - event.getX()) * (profile.buttons[buttonid].x - event.getX()) + (profile.buttons[buttonid].y - event.getY()) * (profile.buttons[buttonid].y - event.getY()));
                    getParent().requestDisallowInterceptTouchEvent(true);
                    profile.buttons[buttonid].swipedist = swidist;
                }
                break;

            // Lifting the finger, or a gesture that the system cancels, ends every move and resize
            // and hands touch interception back to the parent.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                stickzoom = false;
                stickmove = false;
                buttonzoom = false;
                buttonmove = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        // Every event, even one that matched no case or changed nothing, requests a redraw so
        // onDraw repaints from the updated profile fields.
        invalidate();
        // Returning true for ACTION_DOWN is what makes Android deliver the rest of the gesture's
        // move and up events to this view.
        return true;
    }
}
