/*
 * Stand-in for RongCloud IM's conversation model: the IM service can't be had here.
 */
package io.rong.imlib.model;

public class Conversation {
    private final String targetId;
    private final String conversationTitle;

    public Conversation(String targetId, String conversationTitle) {
        this.targetId = targetId;
        this.conversationTitle = conversationTitle;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getConversationTitle() {
        return conversationTitle;
    }
}
