/*
 * A LinkMovementMethod that swallows drag (move) touch events while the shared moveEnabled flag is
 * false, so linked text does not scroll when dragged. All other events still go to the superclass
 * for link handling. getInstance lazily creates one shared instance.
 */
package app.popup;

import android.text.NoCopySpan;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class NoDragLinkMovementMethod extends LinkMovementMethod {

    public static NoDragLinkMovementMethod instance;
    // 是否能滑动
    public static boolean moveEnabled = false;

    static {
        new NoCopySpan.Concrete();
    }

    public static MovementMethod getInstance() {
        if (instance == null)
            instance = new NoDragLinkMovementMethod();

        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer,
                                MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE && !moveEnabled) {
            // Returning true consumes the move, so the superclass never sees it and never scrolls
            // the text.
            return true;
        }
        return super.onTouchEvent(widget, buffer, event);
    }

}
