/*
 * Shows one shared consent dialog built from a fixed layout, with two clickable spans in its
 * message plus cancel and confirm buttons, and reports each tap to a single
 * OnTipItemClickListener. getInstance returns one instance for the process, so the listener and
 * the open dialog are shared by all callers. Each showConnectDialog closes any open dialog first.
 * A cancel tap records the time, and a show request within 500 ms after it is dropped. Both
 * buttons dismiss before calling the listener, while span taps call it and leave the dialog open.
 */
package com.welveria.android.ocean.shell.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.welveria.android.ocean.R;

public class PrivateDialog {

    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static PrivateDialog instance=null;

    /**
     * The dialog shown now, or null after dismiss.
     */
    private AlertDialog tipDialog;

    private String title="温馨提示";
    private String message;
    private String sure;
    private String cancel;
    private OnTipItemClickListener listener;

    /**
     * elapsedRealtime of the last cancel tap; zero until the first one.
     */
    private long clickTimer = 0;

    /**
     * userClick comes from the first message span and termsClick from the second.
     */
    public interface OnTipItemClickListener{
        void sureClick();
        void cancelClick();
        void userClick();
        void termsClick();
    }

    public static PrivateDialog getInstance(){
        if(instance==null){
            synchronized (PrivateDialog.class){
                if(instance==null){
                    instance = new PrivateDialog();
                }
            }
        }
        return instance;
    }

    public void showConnectDialog(Context context) {
        dismiss();
        // Drops the request when cancel was tapped less than 500 ms ago. For example, a cancel at
        // 10000 ms and a show at 10300 ms give 300, so it returns. The old dialog has already been
        // closed above.
        if (SystemClock.elapsedRealtime() - clickTimer < 500) {
            return;
        } else {
            tipDialog = new AlertDialog.Builder(context).create();
            tipDialog.setCanceledOnTouchOutside(false);

            View view = LayoutInflater.from(context).inflate(R.layout.hylft_private_dialog, null, false);
            TextView titleTv = view.findViewById(R.id.dialog_title);
            TextView messageTv = view.findViewById(R.id.dialog_message);
            TextView cancelTv = view.findViewById(R.id.dialog_cancel);
            Button confirmBtn = view.findViewById(R.id.dialog_confirg);

            // Links are laid over fixed character ranges of the layout's message text, 42 to 47
            // and 49 to 52. That text must be at least 53 characters long or setSpan throws, and
            // editing the text means moving these bounds.
            SpannableStringBuilder spannableString = new SpannableStringBuilder(messageTv.getText().toString());
            spannableString.setSpan(new Clickable(context, 1), 42, 48,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new Clickable(context, 2), 49, 53,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            messageTv.setText(spannableString);

            // Without LinkMovementMethod the ClickableSpans would be drawn but would not receive
            // taps.
            messageTv.setMovementMethod(LinkMovementMethod.getInstance());

            cancelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the cancel path stamps the time, so the 500 ms gate applies after
                    // cancel but not after confirm.
                    clickTimer = SystemClock.elapsedRealtime();
                    dismiss();
                    if(listener!=null){
                      listener.cancelClick();
                    }
                }
            });

            confirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if(listener!=null){
                        listener.sureClick();
                    }
                }
            });
            tipDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // The search key is consumed. Every other key goes on to the dialog.
                    if(keyCode == KeyEvent.KEYCODE_SEARCH){
                        return true;
                    }else{
                        return false;
                    }
                }
            });
            tipDialog.getWindow().setBackgroundDrawableResource(android.R.color.holo_blue_bright);
            // show() comes before setContentView because AlertDialog installs its own content when
            // first shown, which would replace a view set earlier. setCancelable(false) keeps the
            // back key from closing it.
            tipDialog.show();
            tipDialog.setCancelable(false);
            tipDialog.getWindow().setContentView(view);

            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            WindowManager.LayoutParams lp = tipDialog.getWindow().getAttributes();
            // Width is 80% of the display, e.g. a 1080 px wide display gives 864 px. The height
            // stays at the window's default.
            lp.width =  (int) (display.getWidth() * 0.8);
            tipDialog.getWindow().setAttributes(lp);
        }
    }

    /**
     * Does nothing when no dialog exists, and clears the reference so a dismissed dialog is never
     * shown again.
     */
    public void dismiss(){
        if(tipDialog!=null){
            if(tipDialog.isShowing()){
                tipDialog.dismiss();
            }
            tipDialog = null;
        }
    }

    public PrivateDialog setOnTipItemClickListener(OnTipItemClickListener listener){
        this.listener = listener;
        return this;
    }


    public PrivateDialog title(String title){
        this.title = title;
        return this;
    }

    public PrivateDialog message(String message){
        this.message = message;
        return this;
    }

    public PrivateDialog sure(String sure){
        this.sure = sure;
        return this;
    }

    public PrivateDialog cancel(String cancel){
        this.cancel = cancel;
        return this;
    }

    public void create(Context context){
        showConnectDialog(context);
    }

    /**
     * Inner, not static, so onClick reads the enclosing instance's current listener at tap time.
     */
    class Clickable extends ClickableSpan {

        Integer mNum;
        Context mContext;

        public Clickable(){}

        public Clickable(Context mContext, Integer num){
            this.mContext=mContext;
            this.mNum=num;
        }

        @Override
        public void onClick( View widget) {
            if(listener!=null){
                // mNum 1 maps to userClick and any other value maps to termsClick.
                if(mNum==1){
                    listener.userClick();
                }else{
                    listener.termsClick();
                }
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
                // Replaces the default link look with a color from resources and no underline.
                ds.setColor( ContextCompat.getColor(mContext, R.color.hylft_private_text_color));
                ds.setUnderlineText(false);
        }
}
}
