/*
 * Stand-in for the host's chat service: keeps each conversation's messages and marks the ones
 * sent; no chat server is reached.
 */
package core.chat.api;

import core.chat.api.message.SixinMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SixinChatAPI {
    private static final SixinChatAPI instance = new SixinChatAPI();
    private final Map<String, List<SixinMessage>> conversations = new HashMap<>();

    public static SixinChatAPI getInstance() {
        return instance;
    }

    public synchronized void addMessage2(String chatId, SixinMessage message) {
        getConversation(chatId).add(message);
    }

    public synchronized void sendMessage(SixinMessage message) {
        message.sent = true;
    }

    public synchronized List<SixinMessage> getConversation(String chatId) {
        if (!conversations.containsKey(chatId)) {
            conversations.put(chatId, new ArrayList<SixinMessage>());
        }
        return conversations.get(chatId);
    }
}
