/*
 * Asks for a party size before a table is opened. A NumberView keypad edits a people-count
 * TextView that uses "0" to mean nothing chosen, and an open button confirms the count. onCreate
 * sets the title from the table name and wires both handlers, so setTable_name has to be called
 * before the dialog is created for the title to show it. Confirming "0" only shows a toast. Any
 * other count dismisses the dialog and passes the count as text to the OnOpenTableClickListener.
 */
package cn.quavedex.posmini.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.callback.OnOpenTableClickListener;
import cn.quavedex.posmini.util.StringUtil;
import cn.quavedex.posmini.util.ToastUtil;
import cn.quavedex.posmini.view.NumberView;
import cn.quavedex.posmini.view.event.Event;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OpenTableDialog extends NewBaseDialog {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Read only in onCreate, where it is formatted into the title.
     */
    private String table;

    private TextView peopleNum;

    private NumberView numberkey;
    private OnOpenTableClickListener onOpenTableClickListener;

    public OpenTableDialog(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "0a3568a8589429a751ccc7800c4b4555", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "0a3568a8589429a751ccc7800c4b4555", new Class[]{Context.class}, Void.TYPE);
            return;
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "b539ced360e27c486e497a3e1afd6589", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "b539ced360e27c486e497a3e1afd6589", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setTitle(getContext().getResources().getString(R.string.desk_text, table));
        numberkey = findViewById(R.id.numberkey);
        peopleNum = findViewById(R.id.peoplenum);

        Event.onClick(findViewById(R.id.but_open), new View.OnClickListener() {
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, OpenTableDialog.this, changeQuickRedirect, false, "d32133760232741a1abbd8938e6f89ca", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, OpenTableDialog.this, changeQuickRedirect, false, "d32133760232741a1abbd8938e6f89ca", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // "0" is the placeholder for no count entered yet.
                if(peopleNum.getText().toString().equals("0")){
                    ToastUtil.showToast(getContext(), getContext().getResources().getString(R.string.select_people));
                }else{
                    dismiss();
                    // The listener is called without a null check, so setOnOpenTableClickListener
                    // must be called before the open button can be pressed.
                    onOpenTableClickListener.setOnOpenTableClickListener(peopleNum.getText().toString());
                }
            }
        });

        numberkey.setOnNumberClickListener(new NumberView.OnClickListener() {
            @Override
            public void onClick(boolean clickDel, String value) {
                if (PatchProxy.isSupport(new Object[]{new Byte((byte) (clickDel ? 1 : 0)), value}, OpenTableDialog.this, changeQuickRedirect, false, "e5bd0a0e42ab122f9251ecac61aa75c5", 4611686018427387904L, new Class[]{Boolean.TYPE, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Byte((byte) (clickDel ? 1 : 0)), value}, OpenTableDialog.this, changeQuickRedirect, false, "e5bd0a0e42ab122f9251ecac61aa75c5", new Class[]{Boolean.TYPE, String.class}, Void.TYPE);
                    return;
                }
                if (clickDel) { //点击退格
                    String s = peopleNum.getText().toString();
                    // Backspace on "12" leaves "1"; a single digit falls back to the "0"
                    // placeholder and its colour.
                    if (s.length() > 1) {
                        peopleNum.setText(s.substring(0, s.length() - 1));
                        peopleNum.setTextColor(getContext().getResources().getColor(R.color.bottom_menu_select_text));
                    }else{
                        peopleNum.setText("0");
                        peopleNum.setTextColor(getContext().getResources().getColor(R.color.open_table_nomal_text));
                    }
                } else {
                    String s = peopleNum.getText().toString();
                    // The first digit replaces the placeholder; pressing 0 on "0" leaves it at
                    // "0".
                    if (s.equals("0")) {
                        peopleNum.setText(value);
                    } else {
                        // Caps the count at 99: "9" then "9" gives 99 and is accepted, while "12"
                        // then "3" would give 123, so the text stays "12".
                        if (StringUtil.StrToInt(s + value) > 99) {
                            peopleNum.setText(s);
                        } else {
                            peopleNum.setText(s+value);
                        }
                    }
                    peopleNum.setTextColor(getContext().getResources().getColor(R.color.bottom_menu_select_text));
                }
            }
        });
    }

    public void setOnOpenTableClickListener(OnOpenTableClickListener onOpenTableClickListener) {
        this.onOpenTableClickListener = onOpenTableClickListener;
    }

    public void setTable_name(String table_name) {
        table=table_name;
    }

    /**
     * The layout must provide the numberkey, peoplenum and but_open ids that onCreate looks up.
     */
    public int layout() {
        return R.layout.dialog_opentable;
    }
}
