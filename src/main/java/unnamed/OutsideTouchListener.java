/*
 * Turns touches that land outside a dialog's content view into outside-touch events for that
 * dialog. The constructor snapshots the left and top insets and the window touch slop. onTouch
 * rebuilds the content rectangle on each event and lets touches inside it pass through unhandled.
 * Any other touch is copied and sent to AppDialog.onTouchEvent.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener implements View.OnTouchListener {
   public final AppDialog dialog;
   public final int insetLeft;
   public final int insetTop;
   public final int touchSlop;

   public OutsideTouchListener(AppDialog dialog, Rect insets) {
      this.dialog = dialog;
      this.insetLeft = insets.left;
      this.insetTop = insets.top;
      this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
   }

   // Touches outside the content bounds are forwarded to the dialog as outside touches.
   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      View content = view.findViewById(android.R.id.content);
      // Bounds are the content's layout position shifted by the insets: left 10, inset 20 and
      // width 100 give 30 to 130.
      int left = content.getLeft() + this.insetLeft;
      int right = content.getWidth() + left;
      int top = content.getTop() + this.insetTop;
      int bottom = content.getHeight() + top;
      if (new RectF(left, top, right, bottom).contains(event.getX(), event.getY())) {
         return false;
      } else {
         // A copy is edited so the original event stays unchanged for the view; an up action (1)
         // becomes an outside action (4).
         MotionEvent outsideEvent = MotionEvent.obtain(event);
         if (event.getAction() == 1) {
            outsideEvent.setAction(4);
         }

         // Below API 28 the copy is instead a down action placed at minus slop minus one on both
         // axes, so a slop of 16 gives (-17, -17), just past the slop outside the window.
         if (Build.VERSION.SDK_INT < 28) {
            outsideEvent.setAction(0);
            float position = (float)(-this.touchSlop - 1);
            outsideEvent.setLocation(position, position);
         }

         view.performClick();
         return this.dialog.onTouchEvent(outsideEvent);
      }
   }
}
