/*
 * Stand-in for the host's chat message.
 */
package core.chat.api.message;

public class SixinMessage {
    public enum Type {TXT}

    public final Type type;
    public final String to;
    public String messagebody;
    public boolean sent;

    private SixinMessage(Type type, String to) {
        this.type = type;
        this.to = to;
    }

    public static SixinMessage createSendMessage(Type type, String to) {
        return new SixinMessage(type, to);
    }

    public void setMessagebody(String messagebody) {
        this.messagebody = messagebody;
    }

    @Override
    public String toString() {
        return "SixinMessage{type=" + type + ", to='" + to + "', messagebody='" + messagebody + "', sent=" + sent + '}';
    }
}
