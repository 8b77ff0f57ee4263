/*
 * Lets the user pick order memos from the preset list in AppSettings and add free text, then
 * returns the picks to the caller. handleBundle receives the memos chosen earlier and puts any
 * typed memo back into the input. initData then draws one toggle chip per preset and pre-checks
 * the ones whose text matches an earlier choice. Chip taps add to or remove from selectedMemos.
 * The right-hand title button adds the typed text as one more memo, then returns the whole list
 * under "order_memo". A text watcher caps the input at maxLength characters and shows how many are
 * left.
 */
package com.torlador.kuaima.feature.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.torlador.kuaima.R;
import com.google.android.flexbox.FlexboxLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.bean.Memo;

import app.core.AppSettings;

import java.util.ArrayList;

public class DoOrderMemoActivity extends BaseActivity {

    @BindView(R.id.flexboxLayout)
    FlexboxLayout flexboxLayout;
    @BindView(R.id.et_input)
    EditText etInput;//输入框
    @BindView(R.id.tv_left_words)
    TextView tv_left_words;              //剩余字数标识


    /**
     * Sets both the input cap and the remaining-count label, which is maxLength minus the current
     * length.
     */
    private int maxLength = 100;                 //设置默认最多输入字数
    /**
     * Holds the memos that will be returned, and showMemos rebuilds it from the preset list.
     */
    ArrayList<Memo> selectedMemos = new ArrayList<>();
    /**
     * Comes from the caller through start; null if the bundle has no such entry.
     */
    private ArrayList<Memo> checkedMemos;

    @BindView(R.id.tv_right)
    TextView tv_right;

    public static void start(BaseActivity activity,ArrayList<Memo> list){
        Bundle bundle = new Bundle();
        bundle.putSerializable("checkedMemos",list);

        // The caller matches request code 8738 when it reads "order_memo" from the result.
        activity.openActivityForResult(bundle,8738,DoOrderMemoActivity.class);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleAndBack(getString(R.string.order_memo_title));
        tv_right.setText(getResources().getString(R.string.order_memo));
        showMemos(AppSettings.getMemos());

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_do_order_memo;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    private void showMemos(ArrayList<Memo> memoLists) {
        // With no presets, the method returns early, leaving selectedMemos as its initial empty
        // list.
        if (memoLists==null||memoLists.isEmpty()) {
            return;
        }
        selectedMemos = new ArrayList<>();
        flexboxLayout.removeAllViews();
        for (int j = 0;j<memoLists.size();j++) {

            View childView = LayoutInflater.from(activity).inflate(R.layout.item_order_text_memo,null);
            final CheckedTextView checkedTextView = (CheckedTextView) childView.findViewById(R.id.checkedTextView);
            final Memo  memo = memoLists.get(j);
            if (checkedMemos!=null){
                if (checkedMemos.size()>0){
                    for (Memo memo1:checkedMemos){
                        // Presets are matched to earlier choices by their text, not by object, so
                        // a preset is pre-checked whenever its text equals a previous memo's.
                        if (memo.memo.equals(memo1.memo)){
                            checkedTextView.setChecked(true);
                            selectedMemos.add(memo);
                        }
                    }
                }

            }
            checkedTextView.setText(memo.memo);
            checkedTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The chip does not toggle itself here; the listener flips the checked state
                    // and updates selectedMemos to match.
                    if (checkedTextView.isChecked()) {
                        checkedTextView.setChecked(false);
                        selectedMemos.remove(memo);

                    } else {
                        checkedTextView.setChecked(true);
                        selectedMemos.add(memo);

                    }
                }
            });
            flexboxLayout.addView(childView);
        }

    }
    /**
     * Puts back the first earlier memo that came from the input box and updates the remaining
     * count. For example, a 30-character memo leaves 70.
     */
    private void fillInputText() {
        if (checkedMemos!=null&&checkedMemos.size()>0) {
            for (Memo memo : checkedMemos) {
                if (memo.isInputText) {
                    etInput.setText(memo.memo);
                    tv_left_words.setText(String.valueOf(maxLength-memo.memo.length()));
                    break;
                }
            }
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Typed text goes in as a new memo flagged isInputText, so fillInputText can find
                // it again when the screen is reopened.
                if (!TextUtils.isEmpty(etInput.getText().toString())){
                    Memo memo = new Memo();
                    memo.memo = etInput.getText().toString();
                    memo.type = "memo";
                    memo.isInputText = true;
                    selectedMemos.add(memo);
                }
                Intent intent = new Intent();
                intent.putExtra("order_memo",selectedMemos);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        etInput.addTextChangedListener(new TextWatcher() {

            private CharSequence temp;//保存还原
            private int selectionStart;//选中字符串的第一个下标
            private int selectionEnd;//选中字符串的最后一个坐标

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                temp = charSequence;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the count before any trimming, so it can be negative briefly until the
                // trimmed text fires the watcher again.
                int num = maxLength- editable.length();
                tv_left_words.setText(num +"");

                selectionStart = etInput.getSelectionStart();//获取光标的位置
                selectionEnd = etInput.getSelectionEnd();
                // Over the limit, the excess characters before the cursor are deleted. The setText call
                // fires this watcher again, but the text is then within the limit, so it does not
                // trim further.
                if (temp.length() > maxLength) {
                    // Removes the excess just before the cursor. For example, with 103 characters
                    // and the cursor at 50, position is 50 − 3 = 47, so characters 47 to 50 are
                    // deleted and the cursor goes back to 47.
                    int position = selectionStart - (editable.length() - maxLength);
                    editable.delete(position, selectionEnd);
                    etInput.setText(editable);
                    etInput.setSelection(position);//恢复光标位置
                }
            }
        });
    }

    @Override
    public void handleBundle(Bundle bundle) {
        checkedMemos = (ArrayList<Memo>) bundle.getSerializable("checkedMemos");
        // Sets the input's text right away, so etInput must already be bound when handleBundle
        // runs.
        fillInputText();
    }
}
