// Stand-in for smartdevelop.ir.eram.showcaseviewlib.GuideView of the GuideView showcase library
// (served only outside Maven Central): a dimmed overlay over the activity with the title and text
// placed below the target view; a touch closes it as the dismiss type says.
package smartdevelop.ir.eram.showcaseviewlib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;

public class GuideView extends FrameLayout {
    private final View target;
    private final DismissType dismissType;
    private final TextView message;

    private GuideView(Context context, View target, String title, String text, DismissType dismissType) {
        super(context);
        this.target = target;
        this.dismissType = dismissType;
        setBackgroundColor(0x99000000);
        message = new TextView(context);
        message.setBackgroundColor(Color.WHITE);
        message.setTextColor(Color.BLACK);
        message.setText(title + "\n" + text);
        addView(message, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void show() {
        ViewGroup decor = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
        Rect r = new Rect();
        if (target != null && target.getGlobalVisibleRect(r)) {
            message.setY(r.bottom);
        }
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Rect r = new Rect();
            boolean onTarget = target != null && target.getGlobalVisibleRect(r) && r.contains((int) event.getRawX(), (int) event.getRawY());
            if (dismissType == DismissType.anywhere || dismissType == DismissType.selfView
                    || (dismissType == DismissType.targetView) == onTarget) {
                dismiss();
            }
        }
        return true;
    }

    public static class Builder {
        private final Context context;
        private View target;
        private String title = "";
        private String text = "";
        private DismissType dismissType = DismissType.anywhere;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentText(String text) {
            this.text = text;
            return this;
        }

        public Builder setTargetView(View target) {
            this.target = target;
            return this;
        }

        public Builder setDismissType(DismissType dismissType) {
            this.dismissType = dismissType;
            return this;
        }

        public GuideView build() {
            return new GuideView(context, target, title, text, dismissType);
        }
    }
}
