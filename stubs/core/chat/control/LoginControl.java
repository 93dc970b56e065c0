/*
 * Stand-in for the host's sign-in service: answers the id and token of the buyer whom the host
 * signed in (nobody until signIn is called).
 */
package core.chat.control;

public class LoginControl {
    private static String userId;
    private static String token;

    public static void signIn(String buyerId, String buyerToken) {
        userId = buyerId;
        token = buyerToken;
    }

    public static String getUserId() {
        return userId;
    }

    public static String getToken() {
        return token;
    }
}
