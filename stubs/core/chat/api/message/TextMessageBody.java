/*
 * Stand-in for the host's text message body: its text.
 */
package core.chat.api.message;

public class TextMessageBody {
    private final String message;

    public TextMessageBody(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
