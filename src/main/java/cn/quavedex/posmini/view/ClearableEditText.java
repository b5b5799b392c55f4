/*
 * Builds a compound input row from an inflated layout with an icon, a text field and a clear
 * control, then configures them from optional XML attributes. A click on the clear control empties
 * the field, and a focus listener and a text watcher both toggle the clear control's visibility
 * from the field's current state. getText and setText pass straight through to the inner field, so
 * callers never touch the child views.
 */
package cn.quavedex.posmini.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.quavedex.posmini.R;

/**
 * 自定义编辑器
 * 带清除按钮
 */

public class ClearableEditText extends LinearLayout {

   private View mIcon;
   private EditText mInput;
   private View mClear;

   public ClearableEditText(Context context) {
      super(context);
      init(context, null);
   }

   public ClearableEditText(Context context, @Nullable AttributeSet attrs) {
      super(context, attrs);
      init(context, attrs);
   }

   public ClearableEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      init(context, attrs);
   }

   private void init(Context context, AttributeSet attrs) {

      inflate(context,R.layout.view_clearable_edittext,this);

      mIcon = findViewById(R.id.icon);
      mInput = (EditText) findViewById(R.id.input);
      mClear = findViewById(R.id.clear);

      // When the view is built from code there are no attributes, so the icon, input type and hint
      // keep whatever the inflated layout sets.
      if (null != attrs) {
         TypedArray ats = context.obtainStyledAttributes(attrs, R.styleable.ClearableEditText);
         // styleable indices: 0 input type, 1 hint, 2 icon, 3 max length
         int iconRes = ats.getResourceId(2, R.drawable.login_password);
         int inputType = ats.getInt(0, InputType.TYPE_CLASS_TEXT);
         String hint = ats.getString(1);
         // A default of -1 means no length limit, and so does 0, because the filter is only
         // installed for values above zero.
         int maxLength = ats.getInt(3, -1);

         mIcon.setBackgroundResource(iconRes);
         mInput.setInputType(inputType);
         mInput.setHint(hint);
         // setFilters replaces the field's filter array, so this length filter becomes its only
         // filter.
         if (maxLength > 0) mInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
         // The TypedArray is recycled only after every attribute read above has finished.
         ats.recycle();
      }

      mClear.setOnClickListener(v -> mInput.setText(""));

      // Shows the clear control only while the field has focus and holds text, so losing focus
      // always hides it.
      mInput.setOnFocusChangeListener((v, hasFocus) -> mClear.setVisibility(hasFocus && mInput.getText().length() > 0 ? VISIBLE : GONE));

      mInput.addTextChangedListener(new TextWatcher() {
         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.i("onTextChanged", "onTextChanged: start:"+start+" before:"+before+" count:"+count);
            // Visibility only changes for edits starting at index 0, for example typing the first
            // character into an empty field (start 0, before 0, count 1) shows it. Typing a second
            // character (start 1) leaves it unchanged.
            if (start==0){
               if (count>0){
                  mClear.setVisibility(View.VISIBLE);
               }
               // This check runs after the count check, so a change at index 0 that removes
               // characters hides the control even when it also inserts some. Clearing "abc" gives
               // before 3 and count 0, which hides it.
               if (before>0){
                  mClear.setVisibility(GONE);
               }
            }
         }

         @Override
         public void afterTextChanged(Editable s) {

         }
      });
   }

   public Editable getText() {
      return mInput.getText();
   }

   public void setText(CharSequence text) {
      mInput.setText(text);
   }
}
