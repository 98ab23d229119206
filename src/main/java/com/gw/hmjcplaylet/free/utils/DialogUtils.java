/*
 * Builds and shows the app's dialogs from layout resources and returns each Dialog so callers can
 * hold or dismiss it. The centered methods inflate a layout and set it as content, then stretch
 * the window with getDialogLocation. They wire each button to run the caller's listener, if that
 * button has one, and then dismiss, and they show the dialog last. The bottom-sheet methods
 * instead reuse a Dialog the caller passes back, or create one around a given view. They show it,
 * then dock it full width to the bottom edge, and window attributes changed after show are applied
 * to the live window.
 */
package com.gw.hmjcplaylet.free.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.gw.hmjcplaylet.free.R;
import com.gw.hmjcplaylet.free.base.BaseDialogUtils;

public class DialogUtils extends BaseDialogUtils
{
    /**
     * Stretches the dialog window over the whole screen. It copies the current attributes so
     * fields set by the style survive, overrides offset, size and gravity in the copy, and writes
     * it back. The window already exists once the Dialog is constructed, and each centered method
     * calls this right after setContentView.
     */
    public static void getDialogLocation(Dialog dialog)
    {

        Window dialogWindow = dialog.getWindow();


        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialogWindow.getAttributes());

        // Zero offsets keep the window exactly where gravity places it, so with CENTER and full
        // size there is no shift.
        lp.x = 0; // 新位置X坐标

        lp.y = 0; // 新位置Y坐标

        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.MATCH_PARENT; // 高度

        lp.gravity = Gravity.CENTER;//居中对齐



        dialogWindow.setAttributes(lp);

    }
    /**
     * Shows a two-button confirm dialog with a title, body text and the labels of the OK and NO
     * buttons. Each listener gets the clicked view before the dialog dismisses, so a null listener
     * throws a NullPointerException when its button is clicked. cancelable only controls dismissal
     * by touching outside; the back key keeps the Dialog default.
     */
    public static Dialog showDownloadedDialog(Context mContext,String title,String content,String OK, String NO,
                                                    final View.OnClickListener mOkOnClickListener,
                                                    final View.OnClickListener mNoOnClickListener,
                                                    boolean cancelable) {
        // Centered dialogs use the dialog_anim2 theme, while the bottom sheets below use
        // dialog_anim.
        final Dialog dialog = new Dialog(mContext, R.style.dialog_anim2);
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.downloaded_dialog, null);
        TextView gxText=view.findViewById(R.id.pupop_title_text);
        TextView neirongText=view.findViewById(R.id.tv_neirong);
        TextView dengdaiText=view.findViewById(R.id.deletefriend_btn);
        TextView shanchuText=view.findViewById(R.id.deletefriend_canle);
        gxText.setText(title);
        neirongText.setText(content);
        dengdaiText.setText(OK);
        shanchuText.setText(NO);
        // A null or empty content sets the body text to GONE so it takes no space in the layout.
        if (TextUtils.isEmpty(content)) {
            neirongText.setVisibility(View.GONE);
        }
        dialog.setContentView(view);//设置当前布局
        DialogUtils.getDialogLocation(dialog);//设置位置
        // Listener first, dismiss second, so the caller handles the click while the dialog is
        // still showing.
        view.findViewById(R.id.deletefriend_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                mOkOnClickListener.onClick(v);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.deletefriend_canle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                mNoOnClickListener.onClick(v);
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
        return dialog;
    }
    /**
     * Shows a bottom sheet and reuses pszkDialog when one is given. seImg is only used when a new
     * Dialog is created, so callers should keep the returned Dialog and pass it in next time. A
     * dialog that is already showing is dismissed and then shown again.
     */
    public static Dialog showSDialog(Context context, Dialog pszkDialog, View seImg) {
        if (pszkDialog != null) {
            if (pszkDialog.isShowing()) {
                pszkDialog.dismiss();
            }
            pszkDialog.show();
        } else {
            pszkDialog = new Dialog(context, R.style.dialog_anim);
            pszkDialog.setContentView(seImg);
        }
        // show runs here only if the dialog is not up yet, which covers a newly created one. An
        // exception from show is caught and turned into a toast, so the method still returns the
        // dialog.
        try{
            if (!pszkDialog.isShowing()) {
                pszkDialog.show();
            }
        }catch (Exception e){
            AppUtils.INSTANCE.Toast("catch");
        }
        pszkDialog.setCanceledOnTouchOutside(true);

        // Layout is set after show. Zero decor padding lets the content reach the screen edges,
        // and full width with wrap-content height and BOTTOM gravity docks the sheet to the
        // bottom.
        if (pszkDialog != null) {
            Window dialogWindow = pszkDialog.getWindow();
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(lp);
        }
        return pszkDialog;
    }

    /**
     * Works like showSDialog but uses a fixed height chosen by type: 0 takes the x960 dimension
     * and any other value the x1266 one. An existing dialog is shown again without a dismiss
     * first, and seImg is ignored in that case.
     */
    public static Dialog showSDialog2(Context context,int type, Dialog pszkDialog, View seImg) {
        if (pszkDialog == null) {
            pszkDialog = new Dialog(context, R.style.dialog_anim);
            pszkDialog.setContentView(seImg);
        }
        pszkDialog.show();
        // Unlike getDialogLocation, this edits the window's own attribute object and writes it
        // back rather than working on a copy.
        Window dialogWindow = pszkDialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        if (type==0){
            // getDimension returns pixels as a float, and the int cast drops the fraction.
            lp.height = (int) context.getResources().getDimension(R.dimen.x960);
        }else {
            lp.height = (int) context.getResources().getDimension(R.dimen.x1266);
        }

        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        pszkDialog.setCanceledOnTouchOutside(true);
        return pszkDialog;
    }

    /**
     * Centered dialog built from activity_qsn_dialog. go_hp only dismisses, while tv_cancel runs
     * the listener and then dismisses.
     */
    public static Dialog showqsnDialog(Context mContext, final View.OnClickListener mOkOnClickListener,
                                       boolean cancelable) {
        final Dialog dialog = new Dialog(mContext, R.style.dialog_anim2);

        View view = LayoutInflater.from(mContext).inflate(
                R.layout.activity_qsn_dialog, null);
        dialog.setContentView(view);//设置当前布局
        DialogUtils.getDialogLocation(dialog);//设置位置

        view.findViewById(R.id.go_hp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                mOkOnClickListener.onClick(v);
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(cancelable);
        // setCancelable(false) turns off the back key, and Dialog checks the same flag before
        // cancelling on an outside touch. The dialog therefore closes through its buttons or a
        // dismiss call on the returned Dialog.
        dialog.setCancelable(false);//点击外部不可dismiss  //点击返回键无效
        dialog.show();

       Window window=  dialog.getWindow();
        // Because the animation style is set after show, it applies to transitions from here on,
        // such as the exit.
        window.setGravity(Gravity.CENTER);//居中
        window.setWindowAnimations(R.style.AnimShareDialog2);

        // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog window reach the windows behind it
        // instead of being held by the dialog.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        return dialog;
    }

    /**
     * Bottom sheet like showSDialog2, with the height taken from the x900 dimension for every
     * type. It does not set cancel-on-outside-touch, so the Dialog default stays in effect.
     */
    public static Dialog showExpertInterrogationDialog(Context mContext,int type, Dialog pszkDialog, View seImg) {
        if (pszkDialog == null) {
            pszkDialog = new Dialog(mContext, R.style.dialog_anim);
            pszkDialog.setContentView(seImg);
        }

        pszkDialog.show();
        Window dialogWindow = pszkDialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        if (type==0){
            lp.height = (int) mContext.getResources().getDimension(R.dimen.x900);
        }else {
            lp.height = (int) mContext.getResources().getDimension(R.dimen.x900);
        }

        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);

        return pszkDialog;
    }

    /**
     * Centered result dialog. go_lianjiesuc runs the OK listener and submitBtn_agin runs the NO
     * listener, each then dismissing.
     */
    public static Dialog showJlSucDialog(Context mContext,
                                         final View.OnClickListener mOkOnClickListener,
                                         final View.OnClickListener mNoOnClickListener, boolean cancelable, int state, String text) {
        final Dialog dialog = new Dialog(mContext, R.style.dialog_anim2);

        View view = LayoutInflater.from(mContext).inflate(
                R.layout.activity_jscg_dialog, null);
        dialog.setContentView(view);//设置当前布局
        DialogUtils.getDialogLocation(dialog);//设置位置

        // state 0 hides the second button and any other value shows it; text becomes its label in
        // both cases.
        if (state==0){
            view.findViewById(R.id.submitBtn_agin).setVisibility(View.GONE);

        }else {
            view.findViewById(R.id.submitBtn_agin).setVisibility(View.VISIBLE);
        }
        TextView gb=view.findViewById(R.id.submitBtn_agin);
        gb.setText(text);
        view.findViewById(R.id.go_lianjiesuc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                mOkOnClickListener.onClick(v);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.submitBtn_agin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                mNoOnClickListener.onClick(v);
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(cancelable);
        // Same closing rules as showqsnDialog: the back key is off and outside touches pass
        // through to the windows behind.
        dialog.setCancelable(false);//点击外部不可dismiss  //点击返回键无效
        dialog.show();

        Window window=  dialog.getWindow();
        window.setGravity(Gravity.CENTER);//居中
        window.setWindowAnimations(R.style.AnimShareDialog2);

        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        return dialog;
    }

    /**
     * Centered error dialog: tv_cancel only dismisses, and go_lianjie runs the listener and then
     * dismisses. Window setup matches showqsnDialog.
     */
    public static Dialog showjsErrDialog(Context mContext, final View.OnClickListener mOkOnClickListener,
                                                  boolean cancelable) {
        final Dialog dialog = new Dialog(mContext, R.style.dialog_anim2);
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.activity_err_dialog, null);
        dialog.setContentView(view);//设置当前布局
        DialogUtils.getDialogLocation(dialog);//设置位置
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                dialog.dismiss();
            }
        });
        view.findViewById(R.id.go_lianjie).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                mOkOnClickListener.onClick(v);
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setCancelable(false);//点击外部不可dismiss  //点击返回键无效
        dialog.show();

        Window window=  dialog.getWindow();
        window.setGravity(Gravity.CENTER);//居中
        window.setWindowAnimations(R.style.AnimShareDialog2);

        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        return dialog;
    }

    /**
     * Same shape as showjsErrDialog but built from activity_loction_dialog, with submitBtn_ty as
     * the button that calls the listener.
     */
    public static Dialog showLoctionDialog(Context mContext, final View.OnClickListener mOkOnClickListener,
                                                  boolean cancelable) {
        final Dialog dialog = new Dialog(mContext, R.style.dialog_anim2);
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.activity_loction_dialog, null);
        dialog.setContentView(view);//设置当前布局
        DialogUtils.getDialogLocation(dialog);//设置位置
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                dialog.dismiss();
            }
        });
        view.findViewById(R.id.submitBtn_ty).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                mOkOnClickListener.onClick(v);
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setCancelable(false);//点击外部不可dismiss  //点击返回键无效
        dialog.show();

        Window window=  dialog.getWindow();
        window.setGravity(Gravity.CENTER);//居中
        window.setWindowAnimations(R.style.AnimShareDialog2);

        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        return dialog;
    }
}
