/*
 * Stand-in for the host's chat settings: chat ids are this app name followed by a user id.
 */
package core.chat.api;

public class SixinChatConfig {
    public static String appName = "shop";
}
