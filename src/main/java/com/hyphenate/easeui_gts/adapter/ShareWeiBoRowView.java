/*
 * Renders a chat message whose "content" attribute holds a JSON post as a card with the author's
 * name, badges, avatar, tags, relative time, text and pictures. onSetUpView decodes the JSON with
 * Gson into a flat map of strings, using "0" to mark absent values. initUserInfo and initImage
 * then fill the views from that map. Taps on the card, text or pictures open the post through the
 * ModuleService obtained from AppJoint, passing the "wid" id. onViewUpdate sets the progress and
 * status views from the send status, and a successful send registers a listener that shows the
 * acknowledgement count.
 */
package com.hyphenate.easeui_gts.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.caltavio.library.service.ModuleService;
import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui_gts.R;
import com.hyphenate.easeui_gts.bean.WeiboData;
import com.hyphenate.easeui_gts.model.EaseDingMessageHelper;
import com.hyphenate.easeui_gts.utils.BitmapUtil;
import com.hyphenate.easeui_gts.utils.EaseSmileUtils;
import com.hyphenate.easeui_gts.widget.chatrow.EaseChatRow;

import io.github.prototypez.appjoint.AppJoint;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ShareWeiBoRowView extends EaseChatRow {

    private TextView contentView;
    private ImageView iv_main_user_icon, iv_single_pic, iv_main_medal1, iv_main_medal2, iv_main_verifyed;
    private LinearLayout ll_content;
    private TextView tv_main_user_name, tv_main_msg_time, tv_main_tag1, tv_main_tag2, tv_main_msg_text;
    private RecyclerView rv_main_msg_pic;

    public ShareWeiBoRowView(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // Received messages use the received layout and every other direction uses the sent one,
        // so both layouts must contain every id looked up in onFindViewById.
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                        R.layout.row_weibo_received : R.layout.row_weibo_sent,
                this);
    }

    @Override
    protected void onFindViewById() {
        contentView = ((TextView) findViewById(R.id.tv_chatcontent));
        iv_main_user_icon = findViewById(R.id.iv_main_user_icon);
        tv_main_user_name = findViewById(R.id.tv_main_user_name);
        iv_main_medal1 = findViewById(R.id.iv_main_medal1);
        iv_main_medal2 = findViewById(R.id.iv_main_medal2);
        tv_main_msg_time = findViewById(R.id.tv_main_msg_time);
        tv_main_tag1 = findViewById(R.id.tv_main_tag1);
        tv_main_tag2 = findViewById(R.id.tv_main_tag2);
        tv_main_msg_text = findViewById(R.id.tv_main_msg_text);
        rv_main_msg_pic = findViewById(R.id.rv_main_msg_pic);
        iv_single_pic = findViewById(R.id.iv_single_pic);
        iv_main_verifyed = findViewById(R.id.iv_main_verifyed);
        ll_content = findViewById(R.id.ll_content);

    }

    @Override
    public void onSetUpView() {
        EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
        EaseSmileUtils.getSmiledText(context, txtBody.getMessage());
        // Holds every decoded field as a string; initUserInfo, initImage and the click listeners
        // all read from this one map.
        Map<String, String> map = new HashMap<>();
        // "0" is returned when the attribute is missing, and the same "0" also marks absent medals
        // and pictures inside the map.
        String content = message.getStringAttribute("content", "0");
        if (!content.equals("0") && content != null) {
            WeiboData weiboData = new Gson().fromJson(content, WeiboData.class);
            map.put("wid", String.valueOf(weiboData.getId()));
            map.put("userId",String.valueOf(weiboData.getUserId()));
            map.put("contentWeibo", weiboData.getContent());
            map.put("readCount", String.valueOf(weiboData.getReadCount()));
            map.put("commentCount", String.valueOf(weiboData.getCommentCount()));
            map.put("likeCount", String.valueOf(weiboData.getLikeCount()));
            map.put("addrName", weiboData.getAddrName());
            map.put("hasLike", String.valueOf(weiboData.getHasLike()));
            map.put("createTime", String.valueOf(weiboData.getCreatedTime()));
            map.put("username", weiboData.getUser().getUsername());
            map.put("avatar", weiboData.getUser().getAvatar());
            // A null profile nickname falls back to "UUID" plus the user id, e.g. userId 42 gives
            // "UUID42".
            map.put("nickname", weiboData.getUser().getUserProfile().getNickname() == null ? "UUID" + weiboData.getUserId() : weiboData.getUser().getUserProfile().getNickname());
            map.put("influenceNum", String.valueOf(weiboData.getUser().getUserProfile().getInfluenceNum()));
            map.put("authStatus", String.valueOf(weiboData.getUser().getUserProfile().getAuthStatus()));
            // When there is no influence medal, both its name and url are stored as "0";
            // initUserInfo hides the second tag when the name is "0".
            map.put("influence_name", weiboData.getUser().getNickMedalInfluence() == null ? "0" : weiboData.getUser().getNickMedalInfluence().getName());
            map.put("influence_url", weiboData.getUser().getNickMedalInfluence() == null ? "0" : weiboData.getUser().getNickMedalInfluence().getUrl());
            map.put("special_url", weiboData.getUser().getNickMedalSpecial() == null ? "0" : weiboData.getUser().getNickMedalSpecial().getUrl());
            // Picture URLs are joined with "、", which initImage later splits on, e.g. resources a
            // and b build "a、b、".
            StringBuffer weiBoURL = new StringBuffer();
            String weiBo;
            if (weiboData.getWeiboResources() != null) {
                for (int i = 0; i < weiboData.getWeiboResources().size(); i++) {
                    weiBoURL.append(weiboData.getWeiboResources().get(i).getUrl() + "、");
                }
                // Drops the trailing separator, so "a、b、" becomes "a、b"; an empty resource list
                // yields null, which is stored as "0".
                weiBo = weiBoURL.length()==0?null:weiBoURL.substring(0, weiBoURL.length()-1);
                map.put("weiBoURL", weiBo == null ? "0" : weiBo);
            } else {
                map.put("weiBoURL", "0");
            }
            map.put("isFollow", String.valueOf(weiboData.getUser().getSubscribe()));
        }

        // Both steps read the same map; initUserInfo fills the header and text, and initImage
        // picks the picture layout.
        initUserInfo(map);
        initImage(map);

        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is parsed on each click; a wid outside int range would throw
                // NumberFormatException here.
                AppJoint.service(ModuleService.class).openPage(context, Integer.parseInt(map.get("wid")));
            }
        });
    }

    /**
     * Called only for text longer than 45 characters. It shows the first 45 characters and a space
     * as one dark clickable span, then a blue four-character detail label, and both spans open the
     * post.
     */
    private void initContent(Map<String, String> map) {

        SpannableStringBuilder styledText = new SpannableStringBuilder();


        styledText.append(map.get("contentWeibo").substring(0, 45));
        styledText.append(" ");

        // The range 0..length is set before the label is appended, so it covers only the 45
        // characters and the space.
        styledText.setSpan(new ClickableSpan() { //被点击该如何响应

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Overriding the draw state keeps the text dark and without underline instead of
                // the default link style.
                ds.setColor(Color.parseColor("#333333"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                AppJoint.service(ModuleService.class).openPage(context, Integer.parseInt(map.get("wid")));
            }
        }, 0, styledText.length(), 0);

        // The label has four characters, so the range length-4..length in the next span covers
        // exactly the label.
        styledText.append("查看详情");

        styledText.setSpan(new ClickableSpan() {//被点击后要实现的事件

            @Override
            public void onClick(View widget) {
                AppJoint.service(ModuleService.class).openPage(context, Integer.parseInt(map.get("wid")));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#2B8AFF"));
                ds.setUnderlineText(false);
            }
        }, styledText.length() - 4, styledText.length(), 0);


        tv_main_msg_text.setMovementMethod(LinkMovementMethod.getInstance());//很关键，不写无法响应点击事件

        tv_main_msg_text.setText(styledText);//TextView应用该SpannableString
    }

    private void initImage(final Map<String, String> map) {

        // "0" means the post has no pictures, so both picture views are hidden.
        if (!map.get("weiBoURL").equals("0")) {
            // split drops trailing empty strings, so the last branch below runs only when every
            // piece is empty.
            String[] pic = map.get("weiBoURL").split("、");
            if (pic.length > 1) {
                rv_main_msg_pic.setVisibility(View.VISIBLE);
                iv_single_pic.setVisibility(View.GONE);
                // Rows come from getPicUrl, e.g. five URLs give rows of three and two.
                ShareWeiBoAdapter adapter = new ShareWeiBoAdapter(context, map);
                adapter.setImageData(getPicUrl(pic));
                LinearLayoutManager mLayoutManager =
                        new LinearLayoutManager(activity);
                mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL); //设置为垂直布局，这也是默认的
                rv_main_msg_pic.setLayoutManager(mLayoutManager);
                rv_main_msg_pic.setAdapter(adapter);
            } else if (pic.length == 1) {
                rv_main_msg_pic.setVisibility(View.GONE);
                iv_single_pic.setScaleType(ImageView.ScaleType.CENTER_CROP);

                iv_single_pic.setVisibility(View.VISIBLE);
                String s = pic[0];
                String url;
                if (s.contains("www.res") || s.isEmpty()) {
                    url = "https://weiliicimg6.pstatp.com/weili/l/260832058292830416.webp";
                } else {
                    url = s;
                }
                Glide.with(activity).load(url).into(iv_single_pic);
                List<String> list = new ArrayList<>();
                list.add(url);
            } else {
                rv_main_msg_pic.setVisibility(View.GONE);
                iv_single_pic.setVisibility(View.GONE);
            }

        } else {
            rv_main_msg_pic.setVisibility(View.GONE);
            iv_single_pic.setVisibility(View.GONE);
        }
        // Both picture views open the post when tapped, whichever of them is visible.
        rv_main_msg_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppJoint.service(ModuleService.class).openPage(context, Integer.parseInt(map.get("wid")));
            }
        });
        iv_single_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppJoint.service(ModuleService.class).openPage(context, Integer.parseInt(map.get("wid")));

            }
        });

    }

    /**
     * The name is first set to "UUID" plus the user id and is then replaced by the nickname unless
     * the nickname is "0".
     */
    private void initUserInfo(final Map<String, String> map) {
        tv_main_user_name.setText("UUID" + map.get("userId"));
        // Only authStatus "2" shows the verified icon.
        if (map.get("authStatus").equals("2")) {
            iv_main_verifyed.setVisibility(View.VISIBLE);
        } else {
            iv_main_verifyed.setVisibility(View.GONE);
        }

        if (!map.get("nickname").equals("0")) {
            tv_main_user_name.setText(map.get("nickname"));
        }

        if (!map.get("influenceNum").equals("0")) {
            tv_main_tag1.setText(map.get("influenceNum"));
        } else {
            tv_main_tag1.setText("0");
        }
        // Text over 45 characters is truncated with a detail link, e.g. 50 characters show 45 plus
        // the label; 45 or fewer are shown whole.
        if (map.get("contentWeibo").length() > 45) {
            initContent(map);
        } else {
            tv_main_msg_text.setText(map.get("contentWeibo"));
        }

        // The first medal is always made visible and loads whatever influence_url holds.
        iv_main_medal1.setVisibility(View.VISIBLE);
        Glide.with(context).load(map.get("influence_url")).into(iv_main_medal1);
        // A special_url that is null or "0" hides the second medal.
        if (map.get("special_url") == null || map.get("special_url").equals("0")) {
            iv_main_medal2.setVisibility(View.GONE);
        } else {
            iv_main_medal2.setVisibility(View.VISIBLE);
            Glide.with(context).load(map.get("special_url")).into(iv_main_medal2);
        }
        // Looks for a stored avatar keyed by avatar URL and user id; Integer.valueOf throws if
        // userId is not numeric.
        final Bitmap b = BitmapUtil.getIconBitmap(map.get("avatar"), Integer.valueOf(map.get("userId")));
        if (b != null) {
            iv_main_user_icon.setImageBitmap(b);
        } else {
            // Load the avatar as a bitmap and cache it locally once ready
            Glide.with(context)
                    .asBitmap()
                    .load(map.get("avatar"))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                            // Saved under the same avatar URL and user id used for the lookup
                            // above, so the next bind finds it without loading again.
                            BitmapUtil.saveIconBitmap(resource, map.get("avatar"), Integer.valueOf(map.get("userId")));
                            Drawable drawable = new BitmapDrawable(resource);
                            iv_main_user_icon.setImageDrawable(drawable);
                        }
                    });
        }

        if (!map.get("influence_name").equals("0")) {
            tv_main_tag2.setVisibility(View.VISIBLE);
            tv_main_tag2.setText(map.get("influence_name"));
        } else {
            tv_main_tag2.setVisibility(View.GONE);
        }
        // createTime is read as a millisecond timestamp and compared with the current time in the
        // same unit.
        tv_main_msg_time.setText(timeDifference(new Date().getTime(), Long.parseLong(map.get("createTime"))));
    }

    /**
     * Groups picture URLs into rows for the adapter: exactly four give two rows of two, and any
     * other count gives rows of three, e.g. seven give 3, 3, 1.
     */
    public static List<List<String>> getPicUrl(String[] pic) {
        List<List<String>> data = new ArrayList<>();
        // In the four-picture case, the second column of each row uses a different fallback image
        // from the first column.
        if (pic.length == 4) {
            List<String> pic1 = new ArrayList<>();
            String s1 = pic[0];
            String url1 = s1.contains("www.res") || s1.isEmpty()
                    ? "https://weiliicimg6.pstatp.com/weili/l/260832058292830416.webp" : s1;
            pic1.add(url1);
            String s2 = pic[1];
            String url2 = s2.contains("www.res") || s2.isEmpty()
                    ? "https://avatar.example/default.png" : s2;
            pic1.add(url2);
            data.add(pic1);
            List<String> pic2 = new ArrayList<>();
            String s3 = pic[2];
            String url3 = s3.contains("www.res") || s3.isEmpty()
                    ? "https://weiliicimg6.pstatp.com/weili/l/260832058292830416.webp" : s3;
            pic2.add(url3);
            String s4 = pic[3];
            String url4 = s4.contains("www.res") || s4.isEmpty()
                    ? "https://avatar.example/default.png" : s4;
            pic2.add(url4);
            data.add(pic2);
        } else {
            // Group the pictures into rows of three
            List<String> list = new ArrayList<>();
            for (int i = 0; i < pic.length; i++) {
                // When i is 3, 6 and so on, the filled row is closed and a new one started before
                // the URL is added.
                int i1 = i % 3;
                if (i != 0) {
                    if (i1 == 0) {
                        data.add(list);
                        list = new ArrayList<>();
                    }
                }
                String s = pic[i];
                String url = s.contains("www.res") || s.isEmpty()
                        ? "https://weiliicimg6.pstatp.com/weili/l/260832058292830416.webp" : s;

                list.add(url);
            }
            // The last row is added after the loop, so one URL gives one row of one, and an empty
            // array gives one empty row.
            data.add(list);
        }

        return data;
    }

    /**
     * 24L makes the product long; 365 days is 31,536,000,000 ms, which would overflow int.
     */
    public final long YEAR = 24L * 3600 * 1000 * 365;//年
    public final long DAY = 24 * 3600 * 1000;// 天
    public final long HOUR = 3600 * 1000;// 小时
    public final long MIN = 60 * 1000;// 分钟
    public final long SECOND = 1000;// 秒

    /**
     * Formats the gap now - time: under 30 s gives "刚刚", e.g. 45,000 ms gives "45秒前", 90,000 ms
     * gives "1分钟前", then hours and days, and over 30 days gives the yyyy-MM-dd date. A negative
     * gap returns an empty string.
     */
    public String timeDifference(long now, long time) {
        String returnS = "";
        long diff = now - time;
        long r = 0;
        if (diff >= DAY) {
            r = diff / DAY;
            // Only 31 days and more switch to a date; exactly 30 days still shows "30天前".
            if (r > 30) {//30天以外
                return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
            }
            returnS = r + "天前";
        } else if (diff >= HOUR) {
            r = diff / HOUR;
            returnS = r + "小时前";
        } else if (diff >= MIN) {
            r = diff / (MIN);
            returnS = r + "分钟前";
        } else if (diff >= 0) {
            r = diff / SECOND;
            if (r < 30) {
                return "刚刚";
            }
            returnS = r + "秒前";
        }
        return returnS;
    }

    /**
     * Each send status maps to one handler; any other status leaves the progress and status views
     * unchanged.
     */
    @Override
    protected void onViewUpdate(EMMessage msg) {


        switch (msg.status()) {
            case CREATE:
                onMessageCreate();
                break;
            case SUCCESS:
                onMessageSuccess();
                break;
            case FAIL:
                onMessageError();
                break;
            case INPROGRESS:
                onMessageInProgress();
                break;
            default:
                break;
        }
    }

    /**
     * Passes only the number of acknowledging users on to onAckUserUpdate.
     */
    private EaseDingMessageHelper.IAckUserUpdateListener userUpdateListener = new EaseDingMessageHelper.IAckUserUpdateListener() {
        @Override
        public void onUpdate(List<String> userList) {
            onAckUserUpdate(userList.size());
        }
    };

    public void onAckUserUpdate(final int count) {
        if (ackedView != null) {
            // post queues the change on the view's message queue, so the text is set on the UI
            // thread.
            ackedView.post(new Runnable() {
                @Override
                public void run() {
                    ackedView.setVisibility(View.VISIBLE);
                    ackedView.setText(String.format(ShareWeiBoRowView.this.getContext().getString(R.string.group_ack_read_count), count));
                }
            });
        }
    }

    private void onMessageCreate() {
        progressBar.setVisibility(View.VISIBLE);
        statusView.setVisibility(View.GONE);
    }

    private void onMessageSuccess() {
        progressBar.setVisibility(View.GONE);
        statusView.setVisibility(View.GONE);

        // Only ding messages show the count; a null list of acknowledging users counts as zero.
        if (EaseDingMessageHelper.get().isDingMessage(message)) {
            if (ackedView != null) {
                ackedView.setVisibility(View.VISIBLE);
                List<String> ackedUsers = EaseDingMessageHelper.get().getAckUsers(message);
                int ackedCount = ackedUsers == null ? 0 : ackedUsers.size();
                ackedView.setText(String.format(getContext().getString(R.string.group_ack_read_count), ackedCount));
            }
        }
        // The listener is registered on each successful send, whether or not the message is a ding
        // message.
        EaseDingMessageHelper.get().setUserUpdateListener(message, userUpdateListener);
    }

    private void onMessageError() {
        progressBar.setVisibility(View.GONE);
        statusView.setVisibility(View.VISIBLE);
    }

    private void onMessageInProgress() {
        progressBar.setVisibility(View.VISIBLE);
        statusView.setVisibility(View.GONE);

    }


}
