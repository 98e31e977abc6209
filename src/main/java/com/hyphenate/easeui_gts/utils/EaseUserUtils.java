/*
 * Fills chat avatars and nicknames from static state that callers set before use: MYID, AVATAR,
 * AVATAR_FORM and GROUP_BEAN. setUserAvatar first picks a picture for the MYID user or for any
 * other id except "admin". It reads a stored bitmap through BitmapUtil, or else downloads it with
 * Glide and stores the result. When group data is present, group rules then override that picture:
 * a viewer who is the group owner sees every member's real avatar, while other viewers see the
 * real avatar only for an OWNER member and an alternate avatar for the rest. setUserNick applies
 * the same group rules to names. Tokens in AVATAR_REQUESTS stop late downloads from drawing over a
 * view that has since been bound again.
 */
package com.hyphenate.easeui_gts.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.caltavio.library.service.ModuleService;
import com.caltavio.library.utils.ToastUtil;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui_gts.EaseUI;
import com.hyphenate.easeui_gts.model.GroupBean;

import io.github.prototypez.appjoint.AppJoint;

import java.util.Map;
import java.util.WeakHashMap;

public class EaseUserUtils {
    /**
     * Read once when the class loads, from the EaseUI singleton. If it is null, getUserInfo
     * returns null for every name.
     */
    static EaseUI.EaseUserProfileProvider userProvider;

    static{
        userProvider = EaseUI.getInstance().getUserProfileProvider();
    }
    public static GroupBean GROUP_BEAN;
    /**
     * The picture URL used for the MYID user.
     */
    public static String AVATAR = "";
    /**
     * The single URL used for every id other than MYID and "admin", before any group rule replaces
     * it.
     */
    public static String AVATAR_FORM = "";
    public static String MYID = "";
    public static String TOCHAT_USER = "";

    // Latest avatar request per view. A callback only writes the image if it still holds the latest one.
    private static final Map<ImageView, Object> AVATAR_REQUESTS = new WeakHashMap<>();

    /**
     * Each call stores a fresh identity token for the view, replacing the previous one. A pending
     * callback still holding an older token then fails the == check and does not draw. Weak keys
     * let views that are no longer used be collected.
     */
    private static Object bindAvatarRequest(ImageView imageView) {
        Object token = new Object();
        AVATAR_REQUESTS.put(imageView, token);
        return token;
    }
    /**
     * get EaseUser according username
     * @param username
     * @return
     */
    public static EaseUser getUserInfo(String username){
        if(userProvider != null)
            return userProvider.getUser(username);

        return null;
    }
    /**
     * set user avatar
     * @param username
     */
    public static void setUserAvatar(Context context, String username, ImageView imageView){
        // Binding on entry invalidates earlier downloads for this view even on paths that set no
        // image, such as "admin".
        bindAvatarRequest(imageView);
        getUserInfo(username);
        // username must not be null, since equals is called on it.
        if(username.equals(MYID)){
            // This branch is reached only when MYID is also empty. For example, with MYID "" and
            // username "", a toast shows and the method returns before the group rules run.
            if (username.length() < 1) {
                ToastUtil.showToast(context, "登录状态有误，请重新登陆");
                return;
            }
            // Integer.valueOf requires a decimal integer string; a value like "abc" throws
            // NumberFormatException.
            Bitmap iconBitmap = BitmapUtil.getIconBitmap(AVATAR, Integer.valueOf(username));
            if (iconBitmap != null) {
                imageView.setImageBitmap(iconBitmap);
            } else {
                final Object token = bindAvatarRequest(imageView);
                // Glide's memory cache is skipped. The bitmap is stored through saveIconBitmap
                // instead, so the next call takes the getIconBitmap path and does not download.
                Glide.with(context).asBitmap().load(AVATAR).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        BitmapUtil.saveIconBitmap(bitmap, AVATAR, Integer.valueOf(username));
                        if (AVATAR_REQUESTS.get(imageView) == token) imageView.setImageDrawable(new BitmapDrawable(bitmap));
                    }
                });
            }

        }else if(!username.equals("admin")){
            if (username.length() < 1) {
                ToastUtil.showToast(context, "登录状态有误，请重新登陆");
                return;
            }
            Bitmap iconBitmap = BitmapUtil.getIconBitmap(AVATAR_FORM, Integer.valueOf(username));
            if (iconBitmap != null) {
                imageView.setImageBitmap(iconBitmap);
            } else {
                final Object token = bindAvatarRequest(imageView);
                Glide.with(context).asBitmap().load(AVATAR_FORM).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        BitmapUtil.saveIconBitmap(bitmap, AVATAR_FORM, Integer.valueOf(username));
                        if (AVATAR_REQUESTS.get(imageView) == token) imageView.setImageDrawable(new BitmapDrawable(bitmap));
                    }
                });
            }
        }
        // The group rules run after the picture above and can replace it.
        if (GROUP_BEAN == null) return;
        // Members are matched by turning userId into a string. If two members share an id, the
        // later match runs last and binds the newest token, so its picture wins.
        for (int i = 0; i < GROUP_BEAN.getData().getMemberList().size(); i++) {
            // Checked on every iteration. It decides whether the viewer, MYID, is the group owner.
            if (MYID.equals(GROUP_BEAN.getData().getGroupInfo().getOwner())){
                //自己是群主，可以查看所有头像
                if (username.equals("" + GROUP_BEAN.getData().getMemberList().get(i).getUserId())) {
                    Bitmap iconBitmap = BitmapUtil.getIconBitmap(GROUP_BEAN.getData().getMemberList().get(i).getRealUrl(), Integer.valueOf(username));
                    if (iconBitmap != null) {
                        // Binding on a cache hit also cancels the drawing of any download started
                        // earlier in this call.
                        bindAvatarRequest(imageView);
                        imageView.setImageBitmap(iconBitmap);
                    } else {
                        // The callback looks up GROUP_BEAN again when the download finishes, so it
                        // reads the member at this index from whatever group data is current then.
                        final int finalI = i;
                        final Object token = bindAvatarRequest(imageView);
                        Glide.with(context).asBitmap().load(GROUP_BEAN.getData().getMemberList().get(i).getRealUrl()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                BitmapUtil.saveIconBitmap(bitmap, GROUP_BEAN.getData().getMemberList().get(finalI).getRealUrl(), Integer.valueOf(username));
                                if (AVATAR_REQUESTS.get(imageView) == token) imageView.setImageDrawable(new BitmapDrawable(bitmap));
                            }
                        });
                    }
                }
                // Set on every iteration for an owner viewer, whether or not the member matches,
                // which leaves a no-op listener on the view.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

            } else {
                if (username.equals("" + GROUP_BEAN.getData().getMemberList().get(i).getUserId())) {
                    //对方是群主，显示真实头像
                    if (GROUP_BEAN.getData().getMemberList().get(i).getUserRole().equals("OWNER")) {
                        //点击后可以查看用户信息
                        final int finalI = i;
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The id, real nickname and real URL are read when the tap happens
                                // and passed to ModuleService through AppJoint.
                                AppJoint.service(ModuleService.class)
                                        .openPageWithParams(context,
                                                GROUP_BEAN.getData().getMemberList().get(finalI).getUserId(),
                                                GROUP_BEAN.getData().getMemberList().get(finalI).getRealNickname(),
                                                GROUP_BEAN.getData().getMemberList().get(finalI).getRealUrl());
                            }
                        });

                        Bitmap iconBitmap = BitmapUtil.getIconBitmap(GROUP_BEAN.getData().getMemberList().get(i).getRealUrl(), Integer.valueOf(username));
                        if (iconBitmap != null) {
                            bindAvatarRequest(imageView);
                            imageView.setImageBitmap(iconBitmap);
                        } else {
                            final Object token = bindAvatarRequest(imageView);
                            Glide.with(context).asBitmap().load(GROUP_BEAN.getData().getMemberList().get(i).getRealUrl()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                    BitmapUtil.saveIconBitmap(bitmap, GROUP_BEAN.getData().getMemberList().get(finalI).getRealUrl(), Integer.valueOf(username));
                                    if (AVATAR_REQUESTS.get(imageView) == token) imageView.setImageDrawable(new BitmapDrawable(bitmap));
                                }
                            });
                        }
                    } else {
                        //点击后不可以查看用户信息
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });

                        // The alternate picture is keyed by URL, group id and user id, so the same
                        // member can have a different stored picture in each group.
                        Bitmap fakeIconBitmap = BitmapUtil.getFakeIconBitmap(GROUP_BEAN.getData().getMemberList().get(i).getUnrealUrl(), GROUP_BEAN.getData().getGroupInfo().getGroupId(), Integer.valueOf(username));
                        if (fakeIconBitmap != null) {
                            bindAvatarRequest(imageView);
                            imageView.setImageBitmap(fakeIconBitmap);
                        } else {
                            final int finalI = i;
                            final Object token = bindAvatarRequest(imageView);
                            Glide.with(context).asBitmap().load(GROUP_BEAN.getData().getMemberList().get(i).getUnrealUrl()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                    BitmapUtil.saveFakeIconBitmap(bitmap, GROUP_BEAN.getData().getMemberList().get(finalI).getUnrealUrl(), GROUP_BEAN.getData().getGroupInfo().getGroupId(), Integer.valueOf(username));
                                    if (AVATAR_REQUESTS.get(imageView) == token) imageView.setImageDrawable(new BitmapDrawable(bitmap));
                                }
                            });
                        }
                    }
                }
            }
        }
    }

    /**
     * set user's nickname
     */
    public static void setUserNick(String username,TextView textView){
        if(textView != null){
            // The provider's nickname is used first; the group rules below may overwrite it.
            EaseUser user = getUserInfo(username);
            if(user != null && user.getNickname() != null){
                textView.setText(user.getNickname());
            }else{
                if (username.equals("admin")) {
                    textView.setText(username);
                } else {
                    // A placeholder is shown while the provider has no nickname for this user.
                    textView.setText("（正在加载中···）");
                }
            }
        }
        // The group rules below need a view, so a null view stops here.
        if (GROUP_BEAN == null || textView == null) return;
        for (int i = 0; i < GROUP_BEAN.getData().getMemberList().size(); i++) {
            if (MYID.equals(GROUP_BEAN.getData().getGroupInfo().getOwner())){
                //自己是群主，可以查看所有昵称
                if (username.equals("" + GROUP_BEAN.getData().getMemberList().get(i).getUserId())) {
                    // A null real nickname falls back to "UUID" followed by the id. For example,
                    // id 42 shows "UUID42".
                    textView.setText(GROUP_BEAN.getData().getMemberList().get(i).getRealNickname() == null ? "UUID" + GROUP_BEAN.getData().getMemberList().get(i).getUserId() : GROUP_BEAN.getData().getMemberList().get(i).getRealNickname());
                }
            } else {
                if (username.equals("" + GROUP_BEAN.getData().getMemberList().get(i).getUserId())) {
                    //对方是群主，显示真实昵称
                    if (GROUP_BEAN.getData().getMemberList().get(i).getUserRole().equals("OWNER")) {
                        textView.setText(GROUP_BEAN.getData().getMemberList().get(i).getRealNickname() == null ? "UUID" + GROUP_BEAN.getData().getMemberList().get(i).getUserId() : GROUP_BEAN.getData().getMemberList().get(i).getRealNickname());
                    } else {
                        // The alternate name is used as returned, with no fallback when it is
                        // null.
                        textView.setText(GROUP_BEAN.getData().getMemberList().get(i).getUnrealname());
                    }
                }
            }
        }

    }

}
