/*
 * Renders a text message, or a file message as a label with its file name, in a received or sent
 * layout chosen by the message direction. The hooks depend on each other in order. The layout must
 * be inflated before onFindViewById can find tv_chatcontent, and contentView stays null until
 * then, so onSetUpView must come after both. onViewUpdate then toggles the progress and failure
 * indicators from the message status.
 */
package com.hyphenate.easeui_gts.widget.chatrow;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMNormalFileMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui_gts.R;
import com.hyphenate.easeui_gts.utils.EaseSmileUtils;

/**
 * 文字消息(文件消息显示文件名)
 */
public class EaseChatRowText extends EaseChatRow {

    /**
     * Protected so that subclasses can reach it; the image row hides it.
     */
    protected TextView contentView;

    public EaseChatRowText(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // Both layouts must contain a view with id tv_chatcontent, because onFindViewById looks it
        // up whatever the direction.
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE
                ? R.layout.ease_row_received_message : R.layout.ease_row_sent_message, this);
    }

    @Override
    protected void onFindViewById() {
        contentView = findViewById(R.id.tv_chatcontent);
    }

    @Override
    protected void onSetUpView() {
        // Any body that is not text is cast to EMNormalFileMessageBody, so only text and
        // normal-file bodies are expected here.
        if (message.getBody() instanceof EMTextMessageBody) {
            contentView.setText(EaseSmileUtils.getSmiledText(context, ((EMTextMessageBody) message.getBody()).getMessage()));
        } else {
            // For example, a file named report.pdf shows as "[文件] report.pdf".
            contentView.setText("[文件] " + ((EMNormalFileMessageBody) message.getBody()).getFileName());
        }
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {
        // With status INPROGRESS only the progress bar shows, and with FAIL only the status view
        // shows. SUCCESS, or any other status, hides both.
        progressBar.setVisibility(msg.status() == EMMessage.Status.INPROGRESS ? View.VISIBLE : View.GONE);
        statusView.setVisibility(msg.status() == EMMessage.Status.FAIL ? View.VISIBLE : View.GONE);
    }
}
