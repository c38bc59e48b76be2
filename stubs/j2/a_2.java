// Stands in for Facebook's AccessToken (obfuscated j2.a_2): a token for a user, valid until it expires.
package j2;

public class a_2 {
    private static a_2 current;

    private final String token;
    private final String userId;
    private final long expiresAt;

    public a_2(String token, String userId, long expiresAt) {
        this.token = token;
        this.userId = userId;
        this.expiresAt = expiresAt;
    }

    public static a_2 d() {
        return current;
    }

    public static void setCurrentAccessToken(a_2 accessToken) {
        current = accessToken;
    }

    public boolean p() {
        return System.currentTimeMillis() >= expiresAt;
    }

    public String n() {
        return token;
    }

    public String o() {
        return userId;
    }
}
