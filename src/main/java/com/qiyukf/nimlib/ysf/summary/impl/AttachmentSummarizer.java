/*
 * Builds the short preview text for a message from its attachment type. Audio, image, file and
 * location attachments get fixed bracketed labels. A YsfAttachment uses its own content, and
 * anything else gets an empty string. getStrings creates its string table lazily.
 */
package com.qiyukf.nimlib.ysf.summary.impl;

import android.text.TextUtils;

import com.qiyukf.nimlib.sdk.NimStrings;
import com.qiyukf.nimlib.sdk.msg.attachment.AudioAttachment;
import com.qiyukf.nimlib.sdk.msg.attachment.FileAttachment;
import com.qiyukf.nimlib.sdk.msg.attachment.ImageAttachment;
import com.qiyukf.nimlib.sdk.msg.attachment.LocationAttachment;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.nimlib.ysf.attach.attachment.YsfAttachment;
import com.qiyukf.nimlib.ysf.summary.MessageSummarizer;
import com.qiyukf.nimlib.ysf.summary.strings.NimStringsImpl;

/**
 * Attachment消息摘要生成
 */
public final class AttachmentSummarizer implements MessageSummarizer {
    public NimStringsImpl nimStrings;

    @Override
    public final String getSummary(IMMessage message) {
        // A null message gets the generic custom-message label, not the empty string used for
        // unknown attachments.
        if (message == null) {
            return "自定義消息";
        }
        // Checks run in order and the first matching instanceof wins.
        if (message.getAttachment() instanceof AudioAttachment) {
            return "[語音]";
        }
        if (message.getAttachment() instanceof ImageAttachment) {
            return "[圖片]";
        }
        if (message.getAttachment() instanceof FileAttachment) {
            return "[文件]";
        }
        if (message.getAttachment() instanceof LocationAttachment) {
            return "[位置]";
        }
        if (message.getAttachment() instanceof YsfAttachment) {
            // Null or empty content falls back to the generic custom-message label.
            return !TextUtils.isEmpty(((YsfAttachment) message.getAttachment()).getContent()) ? ((YsfAttachment) message.getAttachment()).getContent() : "自定義消息";
        }
        // Reached for a null attachment or any type not listed above.
        return "";
    }

    @Override
    public final NimStrings getStrings() {
        // Created on the first call and reused afterwards; because the field is public, a value
        // set beforehand is returned as is.
        if (this.nimStrings == null) {
            this.nimStrings = new NimStringsImpl();
        }
        return this.nimStrings;
    }

}
