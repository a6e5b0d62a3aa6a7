/*
 * Holds a Uri together with an item id string in two public fields.
 */
package app.filter.data;

import android.net.Uri;

public class ItemUri {

    public Uri mOriginalUri = null;
    public String mItemId = null;

    public ItemUri(Uri originalUri, String itemId) {
        mOriginalUri = originalUri;
        mItemId = itemId;
    }
}
