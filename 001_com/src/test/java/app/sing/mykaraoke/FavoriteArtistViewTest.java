// Tests a favourite-artist tile of the My karaoke tab: a missing name keeps the shown one, a missing picture shows the default thumbnail.
package app.sing.mykaraoke;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.sm1.EverySing.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FavoriteArtistViewTest {
    /**
     * setUp makes a fresh view before each test, so no bound name carries over.
     */
    private FavoriteArtistView view;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // The view is built on the Robolectric application context.
        view = new FavoriteArtistView(context);
    }

    @Test
    public void showsTheNameAndTheDefaultPictureWithoutUrl() {
        // A null picture URL makes the image the drawable created from thumb_default_album_01,
        // checked through the shadow's resource id.
        view.bind(null, "Some Artist");

        assertEquals("Some Artist", view.nameView.getText().toString());
        Drawable image = view.artistImage.getDrawable();
        assertEquals(R.drawable.thumb_default_album_01, Shadows.shadowOf(image).getCreatedFromResId());
    }

    @Test
    public void aMissingNameKeepsTheShownOne() {
        view.bind(null, "First");
        // A null name leaves "First" in place.
        view.bind(null, null);

        assertEquals("First", view.nameView.getText().toString());
    }
}
