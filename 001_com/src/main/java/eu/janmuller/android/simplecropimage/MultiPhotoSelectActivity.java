/*
 * Lets the user pick several local images, first by folder and then by image, and hands the chosen
 * file paths back to the calling activity. On create, a background task reads image paths from the
 * media store newest first, then groups them into folders sorted by image count and refreshes the
 * folder grid. Tapping a folder swaps the same grid to an image adapter over that folder, and back
 * swaps it again. Both adapters read and write the shared selection list, which the confirm bar
 * returns as the "uris" extra.
 */
package eu.janmuller.android.simplecropimage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.igaworks.IgawCommon;
import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.android.robustdrawable.RobustDrawable;
import com.cyrelix.lib.android.AsyncTask_Void;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_LocalImage;
import com.cyrerio.everysing.server.structure.LSA;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;

public class MultiPhotoSelectActivity extends MLContent {
    public void log(final String pLog) {}

    /**
     * Groups image paths by parent directory name; mFolderNames holds display order and
     * mImageFolders maps each name to its paths in insertion order.
     */
    private class FolderStructure {
        private ArrayList<String> mFolderNames = new ArrayList<String>();
        private Hashtable<String, ArrayList<String>> mImageFolders = new Hashtable<String, ArrayList<String>>();

        public void addUri(String uri) {
            String[] paths = uri.split("/");
            // For /sdcard/DCIM/Camera/a.jpg this gives folder Camera and file a.jpg; grouping uses
            // that last directory name alone, so same-named directories under different parents
            // share one entry.
            String folderName = paths[paths.length - 2];
            String fileName = paths[paths.length - 1];

            // Only png, jpg and jpeg names pass, in any letter case; a folder entry is created on
            // its first matching file, so folders with no such files never appear.
            if (fileName.toLowerCase().endsWith(".png") || fileName.toLowerCase().endsWith(".jpg") || fileName.toLowerCase().endsWith(".jpeg")) {
                if (!mImageFolders.containsKey(folderName)) {
                    mImageFolders.put(folderName, new ArrayList<String>());
                    mFolderNames.add(folderName);
                }

                ArrayList<String> images = mImageFolders.get(folderName);

                images.add(uri);
            }
        }

        public ArrayList<String> getFolder(int pPosition) {
            return mImageFolders.get(mFolderNames.get(pPosition));
        }

        public String getFolderName(int pPosition) {
            return mFolderNames.get(pPosition);
        }

        /**
         * Paths are added in the query's newest-first order, so index 0 is the most recent image
         * of that folder.
         */
        public String getFolderLastestImageUri(int pPosition) {
            return getFolder(pPosition).get(0);
        }

        public int getFolderSize() {
            return mFolderNames.size();
        }

        /**
         * Reorders only the name list, so adapter positions change; the caller notifies the
         * adapter afterwards.
         */
        public void sortByImageCount() {
            Collections.sort(mFolderNames, new Comparator<String>() {
                @Override
                public int compare(String lhs, String rhs) {
                    ArrayList<String> left = mImageFolders.get(lhs);
                    ArrayList<String> right = mImageFolders.get(rhs);

                    // Descending order: comparing a 10-image folder with a 3-image one returns 3 -
                    // 10 = -7, so the larger folder comes first.
                    return right.size() - left.size();
                }
            });
        }
    }

    /**
     * Grid adapter over mCurrentFolder; each cell's checkbox mirrors whether its path is in
     * mCurrentSelected.
     */
    public class ImageAdapter extends BaseAdapter {
        Context mContext;
        LayoutInflater mInflater;

        /**
         * Shared by every cell: it finds the path from the checkbox tag, removes it and re-adds it
         * only when checked, so repeated calls never duplicate a path and the list keeps paths in
         * the order they were checked.
         */
        CompoundButton.OnCheckedChangeListener mCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                String uri = mCurrentFolder.get((Integer) buttonView.getTag());
                mCurrentSelected.remove(uri);
                if (isChecked) {
                    mCurrentSelected.add(uri);
                }

                // The label counts images the caller already holds plus the ones picked here.
                mTV_MultiSelect.setText(LSA.Posting.NumberOfImage.get(mCurrentSelected.size() + aCurrentCount));
            }
        };

        public ImageAdapter(Context context) {
            mContext = context;
            mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return mCurrentFolder.size();
        }

        @Override
        public String getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final View lConvertView;

            if (convertView == null) {
                lConvertView = mInflater.inflate(R.layout.row_multiphoto_item, null);
            } else {
                lConvertView = convertView;
            }

            final CheckBox lCheckBox = (CheckBox) lConvertView.findViewById(R.id.imageSelected); // 이미지 선택 여부
            lCheckBox.setClickable(false); // false 여야 List Click 작동함.
            lCheckBox.setOnCheckedChangeListener(mCheckedChangeListener);
            // Tag and listener are set before setChecked because setChecked on a recycled view
            // fires the listener; with the new tag it re-applies this position's own state, which
            // the remove-then-add logic leaves unchanged.
            lCheckBox.setTag(position);
            lCheckBox.setChecked(isChecked(position));

            final TextView lTV_FolderName = (TextView) lConvertView.findViewById(R.id.textFolderName);
            lTV_FolderName.setVisibility(View.GONE);
            final TextView lTV_SelectedCount = (TextView) lConvertView.findViewById(R.id.textSelectCount); // 이미지 선택했다고 보여지는 Badge
            lTV_SelectedCount.setVisibility(View.GONE);

            final ImageView imageView = (ImageView) lConvertView.findViewById(R.id.imageView1); // We use ImageView, not CheckBox
            imageView.setImageDrawable(new RD_LocalImage(mCurrentFolder.get(position)).setDefaultBitmapResource(R.drawable.aa_gray));
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The toggle runs first so the listener updates the selection, then the limit
                    // is checked against the new count and a failing pick is toggled back, which
                    // removes it again. With aCurrentCount 7 and two picks, a third gives 3 + 7 =
                    // 10 > 9 and is undone.
                    lCheckBox.toggle();
                    // Duet mode allows a single image in total; the static limit is reset on every
                    // tap.
                    if (aIsDuet) {
                        MaxCount = 1;
                    } else {
                        MaxCount = 9;
                    }

                    if (mCurrentSelected.size() + aCurrentCount > MaxCount) {
                        Tool_App.toastL(LSA.Posting.UpToImagesCanBeSelected.get(MaxCount));
                        lCheckBox.toggle();
                    } else if (!checkImageBiggerThan300px(mCurrentFolder.get(position))) {
                        Tool_App.toastL(LSA.My.SelectedImageIsTooSmallToGenerateSlideshow.get());
                        lCheckBox.toggle();
                    }
                }
            });

            final ImageView lIV_Mask = (ImageView) lConvertView.findViewById(R.id.imageView2);
            lIV_Mask.setImageDrawable(new RD_Resource(R.drawable.cmbox_multiselect_mask));

            return lConvertView;
        }

        private boolean isChecked(int buttonTag) {
            return mCurrentSelected.contains(mCurrentFolder.get(buttonTag));
        }
    }

    /**
     * Grid adapter over the folders in mFolder's sorted order, showing each folder's newest image,
     * its name and its image count.
     */
    public class FolderAdapter extends BaseAdapter {
        Context mContext;
        LayoutInflater mInflater;

        public FolderAdapter(Context context) {
            mContext = context;
            mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return mFolder.getFolderSize();
        }

        @Override
        public String getItem(int position) {
            return mFolder.getFolderLastestImageUri(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final View lConvertView;

            if (convertView == null) {
                lConvertView = mInflater.inflate(R.layout.row_multiphoto_item, null);
            } else {
                lConvertView = convertView;
            }

            final CheckBox lCheckBox = (CheckBox) lConvertView.findViewById(R.id.imageSelected); // 이미지 선택 여부
            lCheckBox.setClickable(false); // false 여야 List Click 작동함.
            // A folder shows as checked when any of its images is selected.
            lCheckBox.setChecked(isChecked(position));

            final TextView lTV_FolderName = (TextView) lConvertView.findViewById(R.id.textFolderName);
            lTV_FolderName.setVisibility(View.VISIBLE);
            lTV_FolderName.setText(mFolder.getFolderName(position));

            final ArrayList<String> thisFolder = mFolder.getFolder(position);
            final TextView lTV_ImageCount = (TextView) lConvertView.findViewById(R.id.textSelectCount); // 이미지 갯수
            lTV_ImageCount.setText(String.valueOf(thisFolder.size()));
            lTV_ImageCount.setVisibility(View.VISIBLE);

            final ImageView imageView = (ImageView) lConvertView.findViewById(R.id.imageView1); // We use ImageView, not CheckBox
            imageView.setImageDrawable(new RD_LocalImage(getItem(position)).setDefaultBitmapResource(R.drawable.aa_gray));
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 이미지를 선택가능하도록 리스트 리로딩
                    mCurrentFolder = mFolder.getFolder(position);
                    // A fresh image adapter is built for the chosen folder while the selection
                    // list is kept, so picks from other folders stay selected.
                    mImageAdapter = new ImageAdapter(getMLActivity());
                    mGridView.setAdapter(mImageAdapter);
                }
            });

            ImageView lIV_Mask = (ImageView) lConvertView.findViewById(R.id.imageView2);
            lIV_Mask.setImageResource(R.drawable.cmbox_multiselect_mask2);

            return lConvertView;
        }

        private boolean isChecked(int pPosition) {
            ArrayList<String> thisFolder = mFolder.getFolder(pPosition);
            for (String image : thisFolder) {
                if (mCurrentSelected.contains(image)) {
                    return true;
                }
            }

            return false;
        }
    }

    private FolderStructure mFolder;
    /**
     * Null while the folder grid is shown and set to a folder's paths while its images are shown;
     * onPressed_Back uses this to tell the two modes apart.
     */
    private ArrayList<String> mCurrentFolder;
    private FolderAdapter mFolderAdapter;
    private ImageAdapter mImageAdapter;
    private GridView mGridView;

    /**
     * Selected file paths across all folders, returned as the result; the image adapter keeps it
     * free of duplicates.
     */
    public ArrayList<String> mCurrentSelected;


    /**
     * Images the caller already holds; added to the selection size both for the label and for the
     * limit check.
     */
    public int aCurrentCount = -1;
    /**
     * Static, so shared by all instances; each image tap sets it to 1 in duet mode or 9 otherwise.
     */
    public static int MaxCount = 9;
    public boolean aIsDuet = false;


    private LinearLayout mLL_MultiSelect;
    private TextView mTV_MultiSelect;

    public MultiPhotoSelectActivity() {
        this(0);
    }

    public MultiPhotoSelectActivity(final int pCurrentCount) { this(pCurrentCount, false); }

    /**
     * pCurrentCount feeds aCurrentCount and pIsDuest selects the one-image limit; the no-argument
     * form means none held and no duet.
     */
    public MultiPhotoSelectActivity(final int pCurrentCount, final boolean pIsDuest) {
        super();

        mCurrentSelected = new ArrayList<String>();
        aCurrentCount = pCurrentCount;
        aIsDuet = pIsDuest;
    }

    @Override
    public void on0Create() {
        super.on0Create();

        setContentView(R.layout.ac_image_grid);

        mTV_MultiSelect = (TextView) getRoot().findViewById(R.id.multiSelectText);
        mTV_MultiSelect.setText(LSA.Posting.NumberOfImage.get(mCurrentSelected.size() + aCurrentCount));

        mLL_MultiSelect = (LinearLayout) getRoot().findViewById(R.id.multiSelectLinear);
        mLL_MultiSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                btnChoosePhotosClick(v);
            }
        });

        mFolder = new FolderStructure();
        mFolderAdapter = new FolderAdapter(getMLActivity());

        mGridView = (GridView) getRoot().findViewById(R.id.gridViewMultiSelect);

        mGridView.setAdapter(mFolderAdapter);

        new AsyncTask_Void() {
            private JMVector<String> mUris = new JMVector<String>();

            @Override
            public void task2_InBackground() throws Throwable {
                // Only the file path column is read, ordered newest first by date taken; the loop
                // only collects paths into mUris, and grouping waits until the background step is
                // done.
                final String[] columns = { MediaStore.Images.Media.DATA };
                final String orderBy = MediaStore.Images.Media.DATE_TAKEN + " DESC";
                // managedQuery ties the cursor's lifetime to the activity.
                final Cursor imageCursor = getMLActivity().managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, orderBy);

                for (int i = 0; i < imageCursor.getCount(); i++) {
                    imageCursor.moveToPosition(i);
                    final int columnIndex = imageCursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    final String uri = imageCursor.getString(columnIndex);

                    mUris.add(uri);
                }
            }

            @Override
            public void task9_InPostExecute(Throwable pThrowable, boolean pIsCancelled) {
                for (int i = 0; i < mUris.size(); i++) {
                    mFolder.addUri(mUris.get(i));
                }

                // Sorting must follow all additions, and the folder adapter is notified so its
                // positions match the new order.
                mFolder.sortByImageCount();
                if (mFolderAdapter != null) {
                    mFolderAdapter.notifyDataSetChanged();
                }
            }
        }.executeAsyncTask();
    }


    @Override
    public void on8Stop() {
        super.on8Stop();
    }

    @Override
    public void on9Destroy() {
        RobustDrawable.recycleAll(true, false);

        super.on9Destroy();
    }

    private void btnChoosePhotosClick(View v) {
        Intent returnIntent = new Intent();
        // Paths come back under the "uris" key in selection order; finishing the host activity
        // ends the picker.
        returnIntent.putStringArrayListExtra("uris", mCurrentSelected);
        getMLActivity().setResult(Activity.RESULT_OK, returnIntent);
        getMLActivity().finish();

    }

    /**
     * inJustDecodeBounds reads only the header, so no pixels are loaded. Both sides must be at
     * least 300, so 300x299 fails, and a file that cannot be decoded reports -1 and fails too.
     */
    private boolean checkImageBiggerThan300px(String imagePath){
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        if(options.outWidth < 300 || options.outHeight < 300){
            return false;
        }

        return true;
    }

    @Override
    public void on3Resume() {
        super.on3Resume();

        // The analytics session opens on resume and closes on pause, each only when the preference
        // enables it.
        if (Manager_Pref.CZZ_IGAWork_Enable.get()) {
            IgawCommon.startSession(Tool_App.getContext());
        }
    }

    @Override
    public void on7Pause() {
        super.on7Pause();

        if (Manager_Pref.CZZ_IGAWork_Enable.get()) {
            IgawCommon.endSession();
        }
    }

    @Override
    public boolean onPressed_Back() {
        // Back from an image grid returns to the folder grid and consumes the event; from the
        // folder grid it falls through to the default handling.
        if (mCurrentFolder != null) {
            mCurrentFolder = null;
            mGridView.setAdapter(mFolderAdapter);
            return true;
        }

        return super.onPressed_Back();
    }

}
