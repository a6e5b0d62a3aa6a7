/*
 * Exercises ContestDailyRankingListAdapter and ContestNewPostingListAdapter without a
 * RecyclerView. The paging tests start each adapter with two default items, register an observer
 * and add three more. They expect five rows and a single insert notice at position 2 for 3 rows.
 * The image tests bind one holder to a user with a photo file, rebind it to a default-image user,
 * and let the main looper run for about two seconds. They then expect the image view to hold the
 * same drawable as right after the second bind. Those two tests run with AndroidApp as the
 * application.
 */
package com.sm1.EverySing.GNB06_Contest.view;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNContestUserPostingRank;
import com.cyrerio.everysing.server.structure.SNUserPosting;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.AndroidApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

// A contest's lists: a further page is added below the rows shown, and a reused row shows its own user.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContestListAdaptersTest {
    /**
     * Fills a JMVector with count instances made by each type's no-argument constructor;
     * newInstance can throw, hence throws Exception.
     */
    private static <T> JMVector<T> items(int count, Class<T> type) throws Exception {
        JMVector<T> v = new JMVector<>();
        for (int i = 0; i < count; i++) v.add(type.newInstance());
        return v;
    }

    // What the adapter tells its list about changed and inserted rows.
    private static List<String> notices(RecyclerView.Adapter<?> adapter) {
        // Only range changes and inserts are recorded; the observer's other callbacks keep the
        // base class's empty bodies, so a whole-set change would leave no entry.
        final List<String> events = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeChanged(int start, int count) { events.add("changed " + start + "+" + count); }
            @Override public void onItemRangeInserted(int start, int count) { events.add("inserted " + start + "+" + count); }
        });
        return events;
    }

    @Test
    public void aFurtherPageOfRankedPostingsIsInsertedBelowTheShownRows() throws Exception {
        ContestDailyRankingListAdapter adapter = new ContestDailyRankingListAdapter(RuntimeEnvironment.getApplication(), items(2, SNContestUserPostingRank.class), 1);
        List<String> events = notices(adapter);

        // From two rows, adding three must yield exactly "inserted 2+3": start 2 is the first new
        // position, 3 is the count, and no changed range is reported for the rows already shown.
        adapter.addItems(items(3, SNContestUserPostingRank.class));

        assertEquals(5, adapter.getItemCount());
        assertEquals("[inserted 2+3]", events.toString());
    }

    @Test
    public void aFurtherPageOfNewPostingsIsInsertedBelowTheShownRows() throws Exception {
        ContestNewPostingListAdapter adapter = new ContestNewPostingListAdapter(RuntimeEnvironment.getApplication(), items(2, SNUserPosting.class), 1);
        List<String> events = notices(adapter);

        adapter.addItems(items(3, SNUserPosting.class));

        assertEquals(5, adapter.getItemCount());
        assertEquals("[inserted 2+3]", events.toString());
    }

    /** A small photo file that a user's image URL can name. */
    private static String photo() throws Exception {
        // A real 8x8 PNG on disk, deleted when the JVM exits; its path is used as the user's image
        // URL, so there is a file to load.
        File photo = File.createTempFile("face", ".png");
        photo.deleteOnExit();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", photo);
        return photo.getPath();
    }

    /** Binds one row to the first user (with a photo), then reuses it for the second (the default image) while the photo still loads; asserts the image shown then stays. */
    private static void assertTheDefaultImageStays(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) throws Exception {
        // The holder is created against a bare FrameLayout parent with view type 0.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        ImageView face = (ImageView) row.itemView.findViewById(R.id.listview_item_posting_profile_duet_layout_guest_profile_imageview);
        // Binding position 0 and then position 1 to the same holder puts the second user on the
        // row before the first user's photo can have arrived.
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        // The drawable right after the rebind is the reference; any later replacement must not
        // happen.
        Drawable shown = face.getDrawable();
        // Forty rounds of a 50 ms sleep followed by draining the main looper give about 2 s of
        // real time for work on other threads to post its result.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // assertSame checks identity, so any drawable set afterwards fails, even one with the same
        // content.
        assertSame(shown, face.getDrawable());
    }

    @Test
    @Config(application = AndroidApp.class)
    public void aRowTakenOverByAUserWithTheDefaultImageKeepsItWhenTheEarlierPhotoArrives() throws Exception {
        JMVector<SNUserPosting> postings = items(2, SNUserPosting.class);
        // The default constructor already provides mUser and its mS3Key_Image, since they are
        // dereferenced here without setup.
        postings.get(0).mUser.mS3Key_Image.mCloudFrontUrl = photo();
        // Only the second user is marked as having the default image.
        postings.get(1).mUser.mIsDefaultProfileImg = true;
        assertTheDefaultImageStays(new ContestNewPostingListAdapter(RuntimeEnvironment.getApplication(), postings, 1));
    }

    @Test
    @Config(application = AndroidApp.class)
    public void aRankedRowTakenOverByAUserWithTheDefaultImageKeepsItWhenTheEarlierPhotoArrives() throws Exception {
        JMVector<SNContestUserPostingRank> ranks = items(2, SNContestUserPostingRank.class);
        ranks.get(0).mUserPosting.mUser.mS3Key_Image.mCloudFrontUrl = photo();
        ranks.get(1).mUserPosting.mUser.mIsDefaultProfileImg = true;
        assertTheDefaultImageStays(new ContestDailyRankingListAdapter(RuntimeEnvironment.getApplication(), ranks, 1));
    }
}
