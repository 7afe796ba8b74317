// Stand-in for the device-registration service: issues a new random device token.
package registration;

import android.content.Context;

import java.util.UUID;

public class TokenIssuer {
    public static String issueToken(Context context) {
        return UUID.randomUUID().toString();
    }
}
