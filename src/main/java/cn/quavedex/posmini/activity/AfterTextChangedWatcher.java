/*
 * Wraps an EditText so that a listener receives the full text after each edit, and can rewrite the
 * same field without its own change feeding back into itself.
 */
package cn.quavedex.posmini.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AfterTextChangedWatcher implements TextWatcher {
    private AfterTextChangedListener mListener;
    private EditText mEditText;

    public AfterTextChangedWatcher(EditText editText, AfterTextChangedListener listener){
        // When a Robust hot patch covers the constructor, the patch runs instead and the fields
        // are left unassigned here.
        if(PatchProxy.isSupport(new Object[]{editText,listener},this,changeQuickRedirect,false,"3aae179a3ed769fdc00d5c0b00bf3665",6917529027641081856L,new Class[]{EditText.class,AfterTextChangedListener.class},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{editText,listener},this,changeQuickRedirect,false,"3aae179a3ed769fdc00d5c0b00bf3665",new Class[]{EditText.class,AfterTextChangedListener.class},Void.TYPE);
        }else {
            this.mListener = listener;
            this.mEditText = editText;
        }
    }

    /**
     * The two earlier TextWatcher callbacks do nothing; only afterTextChanged reports to the
     * listener.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if(PatchProxy.isSupport(new Object[]{s},this,changeQuickRedirect,false,"eb2904d96e66e15ad1fe5ce2b830d33e",4611686018427387904L,new Class[]{Editable.class},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{s},this,changeQuickRedirect,false,"eb2904d96e66e15ad1fe5ce2b830d33e",new Class[]{Editable.class},Void.TYPE);
        }else if (mListener != null) {
            // Detaching first means a setText made by the listener fires no nested
            // afterTextChanged here; the watcher is re-attached afterwards, but an exception from
            // the listener leaves it detached.
            mEditText.removeTextChangedListener(this);
            mListener.onTextChanged(s.toString());
            mEditText.addTextChangedListener(this);
        }
    }

    public interface AfterTextChangedListener {
        void onTextChanged(String newText);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
