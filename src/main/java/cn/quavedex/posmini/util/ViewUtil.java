/*
 * Static helpers for Android views and windows. They look up several child views by id at once,
 * resolve resource and view ids from their names, split a width evenly among a container's
 * children and change visibility in batches. They also set EditText text with the cursor at the
 * end, dismiss several dialogs or popups at once and read the top activity's class name. Apart
 * from the changeQuickRedirect hook the class holds no state, and its methods do not call each
 * other. Each method and the constructor first ask PatchProxy.isSupport whether a Robust redirect
 * is installed and, if so, hand the call to PatchProxy.accessDispatch instead of running the body.
 */
package cn.quavedex.posmini.util;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import cn.quavedex.posmini.R;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ViewUtil {
    /**
     * Redirect hook passed to PatchProxy by every method of this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public ViewUtil() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1ec867952f1da29ec2a6dfd681a8fd61", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1ec867952f1da29ec2a6dfd681a8fd61", new Class[0], Void.TYPE);
        }
    }

    public static View[] findView(View view, int... viewIds) {
        if (PatchProxy.isSupport(new Object[]{view, viewIds}, (Object)null, changeQuickRedirect, true, "a7446b70cc762a2d91f41783a2d3a2f6", 4611686018427387904L, new Class[]{View.class, int[].class}, View[].class)) {
            return (View[]) PatchProxy.accessDispatch(new Object[]{view, viewIds}, (Object)null, changeQuickRedirect, true, "a7446b70cc762a2d91f41783a2d3a2f6", new Class[]{View.class, int[].class}, View[].class);
        } else if (viewIds != null && viewIds.length != 0) {
            // The result lines up with viewIds by position, and an id with no match under view
            // leaves null in that slot; view must be non-null whenever ids are given.
            View[] views = new View[viewIds.length];

            for (int i = 0; i < viewIds.length; ++i) {
                views[i] = view.findViewById(viewIds[i]);
            }

            return views;
        } else {
            // Null or empty ids give an empty array rather than null, so callers can loop over the
            // result without a null check.
            return new View[0];
        }
    }

    public static int getDrawableIdByName(Context context, String drawableName) {
        // Resources.getIdentifier returns 0 when the app package has no drawable of that name, so
        // callers see 0 for an unknown name and -1 for a blank one.
        return PatchProxy.isSupport(new Object[]{context, drawableName}, (Object)null, changeQuickRedirect, true, "01309ee89ed7c92163497bc3d5eea9bf", 4611686018427387904L, new Class[]{Context.class, String.class}, Integer.TYPE) ? (Integer) PatchProxy.accessDispatch(new Object[]{context, drawableName}, (Object)null, changeQuickRedirect, true, "01309ee89ed7c92163497bc3d5eea9bf", new Class[]{Context.class, String.class}, Integer.TYPE) : StringUtil.isNotBlank(drawableName) ? context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName()) : -1;
    }

    public static int getLayoutIdByName(Context context, String layoutName) {
        // Same lookup for the layout type: 0 means not found and -1 means a blank name.
        return PatchProxy.isSupport(new Object[]{context, layoutName}, (Object)null, changeQuickRedirect, true, "4e18aedf6f9376e297b58ad32f1b1333", 4611686018427387904L, new Class[]{Context.class, String.class}, Integer.TYPE) ? (Integer) PatchProxy.accessDispatch(new Object[]{context, layoutName}, (Object)null, changeQuickRedirect, true, "4e18aedf6f9376e297b58ad32f1b1333", new Class[]{Context.class, String.class}, Integer.TYPE) : StringUtil.isNotBlank(layoutName) ? context.getResources().getIdentifier(layoutName, "layout", context.getPackageName()) : -1;
    }

    public static int getWidgetIdByName(String idName) {
        if (PatchProxy.isSupport(new Object[]{idName}, (Object)null, changeQuickRedirect, true, "ce89ff44872e3812559308d9c66c6670", 4611686018427387904L, new Class[]{String.class}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{idName}, (Object)null, changeQuickRedirect, true, "ce89ff44872e3812559308d9c66c6670", new Class[]{String.class}, Integer.TYPE);
        } else {
            if (StringUtil.isNotBlank(idName)) {
                try {
                    // Reads the public static int field of that name from the generated R.id
                    // class. Class.getField throws NoSuchFieldException for an unknown name, which
                    // the catch turns into -1, as it does for any other reflection failure.
                    if (cn.quavedex.posmini.R.id.class != null && cn.quavedex.posmini.R.id.class.getField(idName) != null) {
                        return cn.quavedex.posmini.R.id.class.getField(idName).getInt((Object) null);
                    }
                } catch (Exception e) {
                    return -1;
                }
            }

            return -1;
        }
    }

    public static void cutViewWidth(int viewWidth, ViewGroup vg) {
        if (!PatchProxy.isSupport(new Object[]{viewWidth, vg}, (Object)null, changeQuickRedirect, true, "3e5c8032207ae4fd7985b822bc049ad5", 4611686018427387904L, new Class[]{Integer.TYPE, ViewGroup.class}, Void.TYPE)) {
            // A non-positive width, a null group or a group without children leaves everything
            // untouched.
            if (viewWidth > 0 && vg != null) {
                if (vg.getChildCount() > 0) {
                    // Integer division drops the remainder, so 1000 px over 3 children gives 333
                    // each and leaves 1 px unassigned.
                    int width = viewWidth / vg.getChildCount();

                    for (int i = 0; i < vg.getChildCount(); ++i) {
                        View v = vg.getChildAt(i);
                        ViewGroup.LayoutParams params = v.getLayoutParams();
                        // The existing LayoutParams object is changed in place, without
                        // setLayoutParams or requestLayout. Every child must already have
                        // LayoutParams, or this throws NullPointerException.
                        params.width = width;
                    }
                }

            }
        } else {
            PatchProxy.accessDispatch(new Object[]{viewWidth, vg}, (Object)null, changeQuickRedirect, true, "3e5c8032207ae4fd7985b822bc049ad5", new Class[]{Integer.TYPE, ViewGroup.class}, Void.TYPE);
        }
    }

    public static void setViewsVisibility(int visibility, View... views) {
        if (PatchProxy.isSupport(new Object[]{visibility, views}, (Object)null, changeQuickRedirect, true, "427983c8f159be9622ba25779394d7eb", 4611686018427387904L, new Class[]{Integer.TYPE, View[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{visibility, views}, (Object)null, changeQuickRedirect, true, "427983c8f159be9622ba25779394d7eb", new Class[]{Integer.TYPE, View[].class}, Void.TYPE);
        } else {
            // Applies any raw visibility constant (VISIBLE, INVISIBLE or GONE) to each non-null
            // view; a null or empty array does nothing.
            if (views != null && views.length != 0) {
                View[] targets = views;
                int length = views.length;

                for (int i = 0; i < length; ++i) {
                    View view = targets[i];
                    if (view != null) {
                        view.setVisibility(visibility);
                    }
                }

            }
        }
    }

    /**
     * Hidden views are set to View.GONE, so they release their layout space. Null entries are
     * skipped.
     */
    public static void setVisible(boolean visible, View... views) {
        if (PatchProxy.isSupport(new Object[]{visible ? (byte)1 : 0, views}, (Object)null, changeQuickRedirect, true, "3954acb3b1267d718817e786ccd23059", 4611686018427387904L, new Class[]{Boolean.TYPE, View[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{visible ? (byte)1 : 0, views}, (Object)null, changeQuickRedirect, true, "3954acb3b1267d718817e786ccd23059", new Class[]{Boolean.TYPE, View[].class}, Void.TYPE);
        } else {
            if (views != null && views.length != 0) {
                // Unlike setViewsVisibility, this can only choose between VISIBLE and GONE, never
                // INVISIBLE.
                int visibility = visible ? View.VISIBLE : View.GONE;
                View[] targets = views;
                int length = views.length;

                for (int i = 0; i < length; ++i) {
                    View view = targets[i];
                    if (view != null) {
                        view.setVisibility(visibility);
                    }
                }

            }
        }
    }

    public static void setTextWithCursorBehind(EditText editText, CharSequence edit) {
        if (PatchProxy.isSupport(new Object[]{editText, edit}, (Object)null, changeQuickRedirect, true, "35127212f1498093d2007f91cf0aeca2", 4611686018427387904L, new Class[]{EditText.class, CharSequence.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{editText, edit}, (Object)null, changeQuickRedirect, true, "35127212f1498093d2007f91cf0aeca2", new Class[]{EditText.class, CharSequence.class}, Void.TYPE);
        } else {
            // Any Throwable, such as one from a null editText, is printed and swallowed; if
            // setSelection throws after setText, the new text stays in place.
            try {
                // The text is set first so that setSelection gets the new text's length and puts
                // the cursor after its last character; for "12.5" that is index 4.
                editText.setText(edit);
                editText.setSelection(editText.getText().length());
            } catch (Throwable e) {
                e.printStackTrace();
            }

        }
    }

    public static void closeDialogs(Dialog... dialogs) {
        if (PatchProxy.isSupport(new Object[]{dialogs}, (Object)null, changeQuickRedirect, true, "97e59ea3775e72959fc6b2b257123805", 4611686018427387904L, new Class[]{Dialog[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogs}, (Object)null, changeQuickRedirect, true, "97e59ea3775e72959fc6b2b257123805", new Class[]{Dialog[].class}, Void.TYPE);
        } else {
            if (dialogs != null && dialogs.length != 0) {
                // The try encloses the whole loop, so an exception from one dismiss ends it and
                // later dialogs in the array stay open; the exception is discarded. Null entries
                // are skipped.
                try {
                    Dialog[] targets = dialogs;
                    int length = dialogs.length;

                    for (int i = 0; i < length; ++i) {
                        Dialog dialog = targets[i];
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                } catch (Exception e) {
                    ;
                }

            }
        }
    }

    public static void closePopupWindows(PopupWindow... popupWindows) {
        if (PatchProxy.isSupport(new Object[]{popupWindows}, (Object)null, changeQuickRedirect, true, "ecc9cbc9ad9ab84aab7800d7ca804288", 4611686018427387904L, new Class[]{PopupWindow[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{popupWindows}, (Object)null, changeQuickRedirect, true, "ecc9cbc9ad9ab84aab7800d7ca804288", new Class[]{PopupWindow[].class}, Void.TYPE);
        } else {
            if (popupWindows != null && popupWindows.length != 0) {
                // Same scheme as closeDialogs: nulls are skipped, and an exception silently ends
                // the loop, leaving later popups open.
                try {
                    PopupWindow[] targets = popupWindows;
                    int length = popupWindows.length;

                    for (int i = 0; i < length; ++i) {
                        PopupWindow popupWindow = targets[i];
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                    }
                } catch (Exception e) {
                    ;
                }

            }
        }
    }

    public static String getTopActivityName(Context context) {
        // Asks ActivityManager (the "activity" system service) for at most one running task, the
        // most recent, and returns the fully qualified class name of its top activity. get(0)
        // throws IndexOutOfBoundsException if the list comes back empty, and context must be
        // non-null.
        return PatchProxy.isSupport(new Object[]{context}, (Object)null, changeQuickRedirect, true, "eee4ea4b84e7764b3c7727677770fd75", 4611686018427387904L, new Class[]{Context.class}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{context}, (Object)null, changeQuickRedirect, true, "eee4ea4b84e7764b3c7727677770fd75", new Class[]{Context.class}, String.class) : ((ActivityManager)context.getSystemService("activity")).getRunningTasks(1).get(0).topActivity.getClassName();
    }
}
