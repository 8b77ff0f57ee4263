/*
 * An abstract dialog for entering a supplementary address, with labels for region and address and
 * an editable input. Views are looked up in onCreate, so the setters and getInput need the dialog
 * created first. onStart turns the window into a bottom sheet each time it starts: it sits at the
 * bottom, spans the full screen width, uses an animation style and has a transparent background.
 */
package com.torlador.kuaima.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.torlador.kuaima.R;

/**
 * 补录的dialog
 */
public abstract class SupplementaryAddrDialog extends Dialog {

    private Activity mActivity;
    private EditText input;
    private TextView tvAdress;
    private TextView tvRegion;
    public SupplementaryAddrDialog(@NonNull Activity context) {
        super(context, R.style.Dialog);
        mActivity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(mActivity, R.layout.dialog_supplementary_address, null);
        setContentView(view);
        input = (EditText) view.findViewById(R.id.et_input);
        tvAdress = (TextView) view.findViewById(R.id.tv_address);
        // tvRegion is bound to the tvTitle view, so setRegion changes the dialog's title text.
        tvRegion = (TextView) view.findViewById(R.id.tvTitle);

    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM); // 显示在底部
        window.setWindowAnimations(R.style.photo_dialog_style); // 添加动画
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm); // 获取屏幕宽、高用

        WindowManager.LayoutParams lp = window.getAttributes();
        // The width becomes the full display width in pixels, while the height already in the
        // window attributes is kept.
        window.setLayout(dm.widthPixels, lp.height); // 设置宽度

        // A fully transparent background lets only the inflated layout's own drawing show.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }
    public String getInput(){
        return input.getText().toString();
    }
    public void setRegion(String region){
        tvRegion.setText(region);
    }
    public void setAddress(String address){
        tvAdress.setText(address);
    }
    public void setInput(String text){
        input.setText(text);
        // This moves the cursor to the end of the new text; for "abc", the selection becomes 3.
        input.setSelection(getInput().length());
    }
}
