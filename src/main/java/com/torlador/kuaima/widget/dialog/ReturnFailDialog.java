/*
 * A fixed-size dialog that shows the reason a return failed. onCreate inflates the layout and
 * finds tvReason, so setText works only after the dialog has been created, for example after
 * show(). Before that, tvReason is null.
 */
package com.torlador.kuaima.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.util2.DensityUtils;
import com.torlador.kuaima.R;

/**
 * 显示退货失败原因的dialog
 */
public class ReturnFailDialog extends Dialog {

    private Activity mActivity;
    private TextView tvReason;
    public ReturnFailDialog(@NonNull Activity context) {
        super(context, R.style.Dialog);
        mActivity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(mActivity, R.layout.dialog_return_fail_reason, null);
        setContentView(view);
        tvReason = (TextView) view.findViewById(R.id.tv_fail_reason);

        Window win = getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        // The window size is converted from dp to pixels, 300dp by 152dp, so it keeps the same
        // physical size across screen densities.
        params.height = DensityUtils.dp2px(mActivity, 152);
        params.width = DensityUtils.dp2px(mActivity, 300);

        win.setAttributes(params);
    }
    public void setText(String reason){
        tvReason.setText(reason);
    }

}
