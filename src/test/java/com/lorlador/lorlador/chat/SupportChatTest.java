/*
 * Sends a text and a PDF on the customer support channel, then a gallery photo from the screen,
 * and checks that each arrives. The test loads the channel's attachment types and first page
 * through SupportChatManager and records the message count. It then waits until exactly two more
 * messages exist with ids. shown picks views from the pager page currently in view, so taps and
 * reads hit the visible chat rather than a preloaded one.
 */
package com.lorlador.lorlador.chat;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.lorlador.lorlador.AppTest;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.app.info.UploadFileInfo;
import com.lorlador.lorlador.chat.manager.SupportChatManager;
import com.lorlador.lorlador.chat.model.SupportChatChannel;
import com.lorlador.lorlador.chat.model.SupportMessage;
import com.lorlador.lorlador.promo.PromoPaymentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;

// The support chat opens on its conversation, sends text and an attachment; a sent photo shows.
@RunWith(RobolectricTestRunner.class)
public class SupportChatTest {

    @Test
    public void supportChatShowsTheConversationAndSends() throws Exception {
        // A device has an ANDROID_ID; Robolectric's has none.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "device-1");
        AppTest.signUp();
        SupportChatManager chat = SupportChatManager.getSharedInstance();
        SupportChatActivity activity = Robolectric.buildActivity(SupportChatActivity.class,
                SupportChatActivity.getLaunchIntent(RuntimeEnvironment.getApplication())).setup().visible().get();
        chat.reInitializeWhenNeeded(SupportChatChannel.CUSTOMER);
        // Waits for the attachment types before loading messages, so the channel is set up when
        // the first page is requested.
        AppTest.waitFor(() -> !chat.getAttachmentMimeTypes(SupportChatChannel.CUSTOMER).isEmpty());
        chat.loadMoreMessages(SupportChatChannel.CUSTOMER, null);
        AppTest.waitFor(() -> !chat.getMessages(SupportChatChannel.CUSTOMER).isEmpty());
        // Count before sending; the two sends below must land at positions before and before + 1.
        int before = chat.getMessages(SupportChatChannel.CUSTOMER).size();

        // The visible Send sends what was typed.
        ((EditText) shown(activity, R.id.messageText)).setText("Hello there");
        AppTest.tap(shown(activity, R.id.sendButton));
        // The PDF goes straight through the manager's queue with empty text and a three-byte body.
        chat.addMessageToQueue(SupportChatChannel.CUSTOMER, "", new UploadFileInfo(
                new ByteArrayInputStream(new byte[]{1, 2, 3}), "scan.pdf", "application/pdf"), null);
        // Waits for exactly two new messages, both with positive ids; which of them holds the text
        // and which the PDF is not assumed, hence the loop below.
        AppTest.waitFor(() -> chat.getMessages(SupportChatChannel.CUSTOMER).size() == before + 2
                && chat.getMessages(SupportChatChannel.CUSTOMER).get(before + 1).getId() > 0
                && chat.getMessages(SupportChatChannel.CUSTOMER).get(before).getId() > 0);

        boolean text = false, attachment = false;
        for (SupportMessage message : chat.getMessages(SupportChatChannel.CUSTOMER).subList(before, before + 2)) {
            assertTrue(message.isMe() && message.getId() > 0);
            text |= "Hello there".equals(message.getText());
            attachment |= !message.getAttachments().isEmpty();
        }
        assertTrue(text && attachment);
        // The PDF is listed under its own name, as a file (no preview).
        AppTest.waitFor(() -> PromoPaymentTest.texts(activity.getWindow().getDecorView()).contains("scan.pdf"));

        // A gallery photo attached and sent on the screen shows in its row from the server's bytes.
        Fragment screen = activity.getSupportFragmentManager().getFragments().get(0);
        AppTest.tap(shown(activity, R.id.addAttachmentButton));
        AppTest.pickFromGallery(activity, screen, "attach from", "chat-photo.jpg");
        ImageView staged = shown(activity, R.id.attachmentSection).findViewById(R.id.attachmentPreview);
        // The staged preview's bitmap is kept to compare with the row once sent.
        Bitmap picked = ((BitmapDrawable) staged.getDrawable()).getBitmap();
        AppTest.tap(shown(activity, R.id.sendButton));
        ListView rows = (ListView) shown(activity, R.id.listView);
        // Scans every list row currently laid out for a preview matching the picked bitmap.
        AppTest.waitFor(() -> java.util.stream.IntStream.range(0, rows.getChildCount())
                .anyMatch(i -> AppTest.showsPhoto(rows.getChildAt(i).findViewById(R.id.attachmentPreview), picked)));
    }

    /** The view of the id on the chat page that the pager shows. */
    static View shown(Activity activity, int id) {
        ViewGroup pager = activity.findViewById(R.id.viewPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // A page counts as shown when its left edge equals the pager's scroll offset; with no
            // page lined up, for example mid-scroll, the method returns null.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i).findViewById(id);
            }
        }
        return null;
    }
}
