package cn.quavedex.posmini.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.util.DensityUtil;

/**
 * A dialog built from a layout: texts and click listeners are set on the layout's views by id.
 * The default layout holds a message and the two buttons bt_cancel and bt_sure; in it a button
 * shows only when a text is set for it. A view given a text and a listener closes the dialog
 * after its listener has run; a view given only a listener (setListener) leaves closing to it.
 */
public class SimpleDialog extends Dialog {

    private final View mRootView;

    private SimpleDialog(Builder builder) {
        super(builder.context, R.style.Translucent_NoTitle);
        mRootView = View.inflate(builder.context, builder.layoutId, null);
        setContentView(mRootView);
        setCancelable(builder.cancelable);
        // Touching outside closes the dialog only when it is cancelable at all.
        setCanceledOnTouchOutside(builder.cancelable && builder.canceledOnTouchOutside);
        // Other layouts skip these rules and show every view as laid out.
        if (builder.layoutId == R.layout.dialog_simple) {
            for (int id : new int[]{R.id.bt_cancel, R.id.bt_sure}) {
                // A button with no text stays hidden, even when setListener gave it a listener.
                boolean set = builder.texts.get(id) != null;
                getView(id).setVisibility(set ? View.VISIBLE : View.GONE);
                // Default click only closes; a listener set below replaces it.
                getView(id).setOnClickListener(v -> dismiss());
            }
        }
        // Each id given a text must be a TextView in the layout, or setText throws.
        for (int i = 0; i < builder.texts.size(); i++) {
            setText(builder.texts.keyAt(i), builder.texts.valueAt(i));
        }
        for (int i = 0; i < builder.listeners.size(); i++) {
            final int id = builder.listeners.keyAt(i);
            final OnClickListener listener = builder.listeners.valueAt(i);
            final boolean dismissAfter = builder.texts.get(id) != null;
            getView(id).setOnClickListener(v -> {
                listener.onClick(this, v);
                if (dismissAfter) {
                    dismiss();
                }
            });
        }
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Width as a share of the screen: 0.8 on a screen 1080 wide gives 864; the cast drops
            // any fraction.
            params.width = (int) (DensityUtil.getScreenWidth(builder.context) * builder.widthPercent);
            // A pixel size or a LayoutParams constant; WRAP_CONTENT by default.
            params.height = builder.height;
            window.setAttributes(params);
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        // Unchecked: a wrong T fails where the result is used, not here. An id not in the layout
        // gives null.
        return (T) mRootView.findViewById(id);
    }

    public void setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
    }

    public interface OnClickListener {
        void onClick(Dialog dialog, View view);
    }

    public static class Builder {
        private final Context context;
        private int layoutId = R.layout.dialog_simple;
        /**
         * Keyed by view id; setting the same id again replaces the earlier text or listener.
         */
        private final SparseArray<CharSequence> texts = new SparseArray<>();
        private final SparseArray<OnClickListener> listeners = new SparseArray<>();
        private float widthPercent = 0.8f;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder layout(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        /**
         * Sets the text of a view; in the default layout this also shows the button.
         */
        public Builder setText(int id, CharSequence text) {
            return setText(id, text, null);
        }

        public Builder setText(int id, CharSequence text, OnClickListener listener) {
            // A null text counts as no text: the button stays hidden and its listener does not
            // close the dialog.
            texts.put(id, text);
            if (listener != null) {
                // A null listener keeps any listener set earlier for this id.
                listeners.put(id, listener);
            }
            return this;
        }

        /**
         * Keeps any text set for this id, and with such a text the dialog still closes after the
         * listener.
         */
        public Builder setListener(int id, OnClickListener listener) {
            listeners.put(id, listener);
            return this;
        }

        public Builder widthPercent(float widthPercent) {
            this.widthPercent = widthPercent;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public SimpleDialog build() {
            return new SimpleDialog(this);
        }

        /**
         * Builds a new dialog on each call.
         */
        public SimpleDialog show() {
            SimpleDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
