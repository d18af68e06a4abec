/*
 * Shows the profile screen. Three links open WebViewActivity with a type code and a URL from
 * Constant. On one device brand only, account controls act on the binding kept by UnityNative.
 * setUserInfo reads the registration state and either fills in the name and avatar or turns the
 * login area into a button that starts XSBusiSdk.wxBind. The logout and unregister buttons, and a
 * successful bind, each call setUserInfo again after one second so the screen catches up with the
 * new state.
 */
package com.welveria.android.ocean.shell.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.welveria.android.ocean.R;
import com.welveria.android.ocean.shell.activity.WebViewActivity;
import com.welveria.android.ocean.shell.constant.Constant;
import com.welveria.android.ocean.shell.util.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valrera.android.sdk.utils.UnityNative;
import com.valrera.android.sdk.utils.WxHandler;
import com.valrera.android.xsbusi.XSBusiSdk;

public class MineFragment extends Fragment {


    private View loginSpan;
    private ImageView ivUserAvatar;
    /**
     * Package-private, unlike the other views. It is set in initView and read by setUserInfo and
     * the bind callbacks.
     */
    TextView tvUserName;

    private View exitView;
    private View cancelView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hylft_fragment_mine, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        view.findViewById(R.id.user_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "type" extras 1, 0 and 2 go with the service, privacy and feedback URLs, and
                // WebViewActivity gives each code its meaning.
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("webUrl", Constant.serviceUrl);
                startActivity(intent);
            }
        });
        view.findViewById(R.id.privacy_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("webUrl", Constant.privacyUrl);
                startActivity(intent);
            }
        });
        view.findViewById(R.id.feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("webUrl", Constant.feedbackUrl);
                startActivity(intent);
            }
        });

        loginSpan = view.findViewById(R.id.loginSpan);
        ivUserAvatar = view.findViewById(R.id.userAvatar);
        tvUserName = view.findViewById(R.id.userName);
        exitView = view.findViewById(R.id.logout);
        cancelView = view.findViewById(R.id.unRegister);

        // Account controls appear only when Build.BRAND, lower-cased, contains a fixed brand
        // string. On other devices both buttons stay hidden and setUserInfo is never called, so
        // the login area gets no click action.
        if(Build.BRAND.toLowerCase().contains("vivo")) {
            exitView.setVisibility(View.VISIBLE);
            // This button and the unregister one below make the same UnityNative.onUnRegisterWx
            // call and differ only in the toast text.
            exitView.setOnClickListener((view1)->{
                if (UnityNative.hasRegister()) {
                    UnityNative.onUnRegisterWx();
                    showLoading("退出登录");
                    // The refresh waits 1000 ms and is posted on exitView, so it runs on the main
                    // thread. setUserInfo returns early if the fragment has been detached by then.
                    exitView.postDelayed(()->{
                        setUserInfo();
                    },1000);
                } else {
                    Toast.makeText(getContext(), "您还未进行登录", Toast.LENGTH_SHORT).show();
                }
            });
            cancelView.setVisibility(View.VISIBLE);
            cancelView.setOnClickListener((view1)->{
                if (UnityNative.hasRegister()) {
                    UnityNative.onUnRegisterWx();
                    showLoading("注销用户");
                    // Also posted on exitView; both buttons sit in the same view tree.
                    exitView.postDelayed(()->{
                        setUserInfo();
                    },1000);
                } else {
                    Toast.makeText(getContext(), "您还未进行登录", Toast.LENGTH_SHORT).show();
                }
            });
            // The name view is made visible only in this branch.
            tvUserName.setVisibility(View.VISIBLE);
            setUserInfo();
        } else {
            exitView.setVisibility(View.GONE);
            cancelView.setVisibility(View.GONE);
        }



    }

    /**
     * Shows the WeChat nickname and avatar when registered. Otherwise it shows a login prompt that
     * starts the binding. A delayed call that comes after the fragment has left its activity
     * does nothing.
     */
    final void setUserInfo() {
        if (!isAdded()) {
            return;
        }

        // Shared by both branches below, so the same round transform applies to the user avatar
        // and to the launcher-icon fallback.
        RequestOptions options = RequestOptions.bitmapTransform(new GlideRoundTransform(getContext(), 180, "#ffffff", 1));

        if (UnityNative.hasRegister()) {
            String nickName = UnityNative.getUserWxName();
            String nickAvatar = UnityNative.getUserWxAvatar();
            // An empty nickname leaves the text as it was, so a "点击登录" prompt from an earlier call
            // can remain after registration.
            if (!TextUtils.isEmpty(nickName)) {
                tvUserName.setText(nickName);
            }
            if (!TextUtils.isEmpty(nickAvatar)) {
                Glide.with(this).load(nickAvatar).apply(options).into(ivUserAvatar);
            } else {
                Glide.with(this).load(R.mipmap.ic_launcher).apply(options).into(ivUserAvatar);
            }
            // Clears the login action so a registered user cannot start another bind.
            loginSpan.setOnClickListener(null);
        } else {
            tvUserName.setText("点击登录");
            loginSpan.setOnClickListener((view)->{
                //绑定微信
                XSBusiSdk.wxBind(new WxHandler.WXLoginResultCallback() {
                    @Override
                    public void onWxBindSuccess() {
                        // Waits one second before reading the registration state again. Posting on
                        // the view keeps the refresh on the main thread.
                        tvUserName.postDelayed(()->{
                            setUserInfo();
                        },1000);
                    }

                    @Override
                    public void onWxBindError(String errMsg) {
                        // Posting on the view moves the toast onto the main thread, whatever
                        // thread the callback arrives on.
                        tvUserName.post(()->{
                            Toast.makeText(getContext(), "登录失败，请重试", Toast.LENGTH_SHORT).show();
                        });
                    }
                });
            });
            Glide.with(this).load(R.mipmap.ic_launcher).apply(options).into(ivUserAvatar);
        }
    }

    /**
     * No spinner is shown. A toast confirming the action appears after 1 s on the main looper,
     * also when the screen has been left by then.
     */
    private void showLoading(String str){
        // getActivity() must not be null at call time. The application context keeps the delayed
        // toast working after the activity is gone.
        Context context=getActivity().getApplicationContext();
        Handler handler=new Handler(Looper.getMainLooper());
        handler.postDelayed(()->{
            Toast.makeText(context,"已"+str,Toast.LENGTH_SHORT).show();
        },1000);
    }

}
