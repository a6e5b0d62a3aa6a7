// Stand-in for the Play Store's purchase screen that the store's BUY_INTENT opens: the user does not pay, so it closes at once with the store's user-cancelled answer.
package billing.service;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class StorePurchaseActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED, new Intent().putExtra("RESPONSE_CODE", 1));
        finish();
    }
}
