// Stand-in for the Play billing library internals (renamed under billing.*), which are not served: details of one store item, parsed from its JSON.
package billing.service;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    public final String json;
    public final JSONObject parsed;

    public SkuDetails(String json) throws JSONException {
        this.json = json;
        this.parsed = new JSONObject(json);
    }

    public String getType() {
        return parsed.optString("type");
    }

    public String getPackageName() {
        return parsed.optString("packageName");
    }

    public String toString() {
        return "SkuDetails: " + json;
    }
}
