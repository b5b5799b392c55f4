/*
 * Builds an ordered array of Android InputFilters for a TextView, starting from the filters the
 * view already has and adding more through chained calls. Each add method appends to the private
 * list and returns this, so the final order is the view's filters followed by the added ones in
 * call order. getInputFilters copies the list out as an array, and nothing here writes it back, so
 * the caller must hand that array to the view. Every method first asks PatchProxy whether
 * changeQuickRedirect holds a replacement and, if so, dispatches to it instead of running the
 * body.
 */
package cn.quavedex.posmini.util;

import android.text.InputFilter;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 类的描述：可以添加过滤条件(有序)的EditText输入过滤
 */
public class EditTextInputFilter {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Keeps duplicates and insertion order: the view's original filters first, then each added
     * filter in the order its add call ran.
     */
    private List<InputFilter> mInputFilters;

    /**
     * editText must not be null, since getFilters is called on it directly. Example: a view
     * holding one filter X, followed by addLengthFilter(10).addDecimalDigitsInputFilter(2), gives
     * getInputFilters() = [X, LengthFilter(10), DecimalDigitsInputFilter(2)].
     */
    public EditTextInputFilter(TextView editText) {
        if (PatchProxy.isSupport(new Object[]{editText}, this, changeQuickRedirect, false, "5cffe4f9ab29ade0a2047073f6b28853", 6917529027641081856L, new Class[]{TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{editText}, this, changeQuickRedirect, false, "5cffe4f9ab29ade0a2047073f6b28853", new Class[]{TextView.class}, Void.TYPE);
            return;
        }
        mInputFilters = new ArrayList<>();
        InputFilter [] filters = editText.getFilters();
        List<InputFilter> inputFilterList = null;
        // Arrays.asList gives a fixed-size list backed by the view's array, so its elements are
        // copied into the growable mInputFilters rather than kept, letting later adds work without
        // touching the view's array.
        if(filters != null)
            inputFilterList = Arrays.asList(filters);
        if(inputFilterList !=null)
            mInputFilters.addAll(inputFilterList);
    }

    /**
     * Appends the platform LengthFilter, which caps the text at maxLength chars; the view runs
     * filters in array order, so it acts after any filter already in the list.
     */
    public EditTextInputFilter addLengthFilter(int maxLength) {
        if (PatchProxy.isSupport(new Object[]{new Integer(maxLength)}, this, changeQuickRedirect, false, "858f8ea8376ecb95007ee3eb3448a941", 4611686018427387904L, new Class[]{Integer.TYPE}, EditTextInputFilter.class)) {
            return (EditTextInputFilter) PatchProxy.accessDispatch(new Object[]{new Integer(maxLength)}, this, changeQuickRedirect, false, "858f8ea8376ecb95007ee3eb3448a941", new Class[]{Integer.TYPE}, EditTextInputFilter.class);
        }
        mInputFilters.add(new InputFilter.LengthFilter(maxLength));
        return this;
    }

    /**
     * fore and back pass unchanged to DecimalDigitsInputFilter; no range check happens here.
     */
    public EditTextInputFilter addDecimalDigitsInputFilter(int fore, int back) {
        if (PatchProxy.isSupport(new Object[]{new Integer(fore), new Integer(back)}, this, changeQuickRedirect, false, "2c06600aec772793f4b5e90b184c06df", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, EditTextInputFilter.class)) {
            return (EditTextInputFilter) PatchProxy.accessDispatch(new Object[]{new Integer(fore), new Integer(back)}, this, changeQuickRedirect, false, "2c06600aec772793f4b5e90b184c06df", new Class[]{Integer.TYPE, Integer.TYPE}, EditTextInputFilter.class);
        }
        mInputFilters.add(new DecimalDigitsInputFilter(fore, back));
        return this;
    }

    public EditTextInputFilter addDecimalDigitsInputFilter(int back) {
        if (PatchProxy.isSupport(new Object[]{new Integer(back)}, this, changeQuickRedirect, false, "1b6bcc8fda9fb2292827334ff83752c3", 4611686018427387904L, new Class[]{Integer.TYPE}, EditTextInputFilter.class)) {
            return (EditTextInputFilter) PatchProxy.accessDispatch(new Object[]{new Integer(back)}, this, changeQuickRedirect, false, "1b6bcc8fda9fb2292827334ff83752c3", new Class[]{Integer.TYPE}, EditTextInputFilter.class);
        }
        mInputFilters.add(new DecimalDigitsInputFilter(back));
        return this;
    }

    public EditTextInputFilter addFilter(InputFilter inputFilter) {
        if (PatchProxy.isSupport(new Object[]{inputFilter}, this, changeQuickRedirect, false, "47733727e49cc9db4c62bb601fda3757", 4611686018427387904L, new Class[]{InputFilter.class}, EditTextInputFilter.class)) {
            return (EditTextInputFilter) PatchProxy.accessDispatch(new Object[]{inputFilter}, this, changeQuickRedirect, false, "47733727e49cc9db4c62bb601fda3757", new Class[]{InputFilter.class}, EditTextInputFilter.class);
        }
        mInputFilters.add(inputFilter);
        return this;
    }

    /**
     * inputFilters must not be null, as ArrayList.addAll throws NullPointerException on null; its
     * elements are appended in the list's iteration order.
     */
    public EditTextInputFilter addFilters(List<InputFilter> inputFilters) {
        if (PatchProxy.isSupport(new Object[]{inputFilters}, this, changeQuickRedirect, false, "e45f6e013e84150ab15f4295bc9ffc13", 4611686018427387904L, new Class[]{List.class}, EditTextInputFilter.class)) {
            return (EditTextInputFilter) PatchProxy.accessDispatch(new Object[]{inputFilters}, this, changeQuickRedirect, false, "e45f6e013e84150ab15f4295bc9ffc13", new Class[]{List.class}, EditTextInputFilter.class);
        }
        mInputFilters.addAll(inputFilters);
        return this;
    }

    public InputFilter[] getInputFilters() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ac8afd16d52c5d3db3fc0b00ea8065b6", 4611686018427387904L, new Class[0], InputFilter[].class)) {
            return (InputFilter[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ac8afd16d52c5d3db3fc0b00ea8065b6", new Class[0], InputFilter[].class);
        }
        // Passing a zero-length array makes toArray allocate a new array of the list's size, so
        // the caller gets a fresh array, and an empty list yields a zero-length one.
        return mInputFilters.toArray(new InputFilter[0]);
    }
}
