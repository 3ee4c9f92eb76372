package app.ui.helpers;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function0;

/**
 * Sticky section headers: draws, over the top of the list, the header of the section the first
 * visible row belongs to, pushed up by the next section's header as it scrolls in. The header view
 * is made once by the callback and bound for each section by bind().
 */
public abstract class BaseBinder extends RecyclerView.ItemDecoration {
    public final HeaderProvider config;
    public final Function0 callback;
    public ViewBinding headerBinding;

    public BaseBinder(HeaderProvider config, Function0 callback) {
        this.config = config;
        this.callback = callback;
    }

    public abstract void bind(ViewBinding viewBinding, Object header);

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        View top = parent.getChildAt(0);
        int position = top != null ? parent.getChildAdapterPosition(top) : RecyclerView.NO_POSITION;
        Object header = null;
        for (int p = position; p >= 0 && header == null; p--) {
            header = this.config.getHeaderAt(p);
        }
        if (header == null) {
            return;
        }
        if (this.headerBinding == null) {
            this.headerBinding = (ViewBinding) this.callback.invoke();
        }
        View view = this.headerBinding.getRoot();
        bind(this.headerBinding, header);
        view.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // The next section's header pushes this one up as it reaches it.
        int offset = 0;
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.getTop() >= view.getHeight()) {
                break;
            }
            if (this.config.getHeaderAt(parent.getChildAdapterPosition(child)) != null && child.getTop() > 0) {
                offset = child.getTop() - view.getHeight();
                break;
            }
        }
        canvas.save();
        canvas.translate(0, offset);
        view.draw(canvas);
        canvas.restore();
    }
}
