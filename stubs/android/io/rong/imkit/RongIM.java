/*
 * Stand-in for RongCloud IMKit: the IM service can't be had here. startPrivateChat opens the app's own
 * conversation screen through Rong's data URI (rong://<package>/conversation/private?targetId=&title=)
 * and keeps the chat in this process's conversation list, newest first.
 */
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RongIM {

    private static final RongIM INSTANCE = new RongIM();
    private final List<Conversation> conversations = new ArrayList<>();

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public void startPrivateChat(Context context, String targetUserId, String title) {
        for (Iterator<Conversation> it = conversations.iterator(); it.hasNext(); ) {
            if (it.next().getTargetId().equals(targetUserId)) {
                it.remove();
            }
        }
        conversations.add(0, new Conversation(targetUserId, title));
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath("private")
                .appendQueryParameter("targetId", targetUserId)
                .appendQueryParameter("title", title).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(context.getPackageName());
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public List<Conversation> getConversationList() {
        return new ArrayList<>(conversations);
    }
}
