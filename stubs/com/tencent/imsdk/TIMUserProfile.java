/* Stand-in for the Tencent IM SDK v4 (com.tencent.imsdk): a user profile. The IM service holds the nicknames
 * that the app's server imports for its accounts; the in-process IM asks the server for them (DOUNIU_SERVER's
 * im/profile). Without a server, for an identifier it doesn't know, and for the face URL, they are empty, as for
 * a user who never set them. */
package com.tencent.imsdk;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class TIMUserProfile {
    private final String identifier;
    private String nickName;

    TIMUserProfile(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    /**
     * The nickname the app's server imported for the account, asked of it once per profile: a profile is what one
     * query found, and its callers read the name two or three times in a row.
     */
    public String getNickName() {
        if (nickName == null) {
            nickName = askNickName();
        }
        return nickName;
    }

    private String askNickName() {
        String server = System.getenv("DOUNIU_SERVER");
        if (server == null) {
            return "";
        }
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server + "im/profile?Identifier="
                    + URLEncoder.encode(identifier, "UTF-8")).openConnection();
            c.setConnectTimeout(2000);
            c.setReadTimeout(2000);
            try (InputStream in = c.getInputStream()) {
                return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).optString("Nick");
            } finally {
                c.disconnect();
            }
        } catch (IOException | JSONException e) {
            return "";   // the server is away or knows no such account
        }
    }

    public String getFaceUrl() {
        return "";
    }
}
