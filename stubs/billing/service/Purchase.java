// Stand-in for the Play billing library internals (renamed under billing.*), which are not served: one purchase record.
package billing.service;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public final String originalJson;
    public final String signature;
    public final JSONObject parsed;

    public Purchase(String originalJson, String signature) {
        this.originalJson = originalJson;
        this.signature = signature;
        // Malformed JSON gives an empty object here, so the getters fall back to their defaults.
        // The library's Purchase constructor throws JSONException instead.
        JSONObject o;
        try {
            o = new JSONObject(originalJson);
        } catch (JSONException e) {
            o = new JSONObject();
        }
        this.parsed = o;
    }

    // 1 purchased, 2 pending, 0 unspecified
    public int getPurchaseState() {
        return parsed.optInt("purchaseState", 1) == 4 ? 2 : 1;
    }

    public boolean isAcknowledged() {
        return parsed.optBoolean("acknowledged", true);
    }

    public String getPurchaseToken() {
        return parsed.optString("token", parsed.optString("purchaseToken"));
    }

    public String getObfuscatedAccountId() {
        return parsed.has("obfuscatedAccountId") ? parsed.optString("obfuscatedAccountId") : null;
    }

    public String toString() {
        return "Purchase. Json: " + originalJson;
    }
}
