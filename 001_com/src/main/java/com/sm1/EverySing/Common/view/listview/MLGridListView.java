/*
 * Lays out added items as a grid inside a single-column list. Each list entry is a
 * ListViewItem_Row_Data holding up to mRowsCount items, and the nested ListViewItemRow renders one
 * entry as a horizontal row of cells that all share one item class. At construction the outer
 * class picks a plain MLListView for NORMAL or an MLPullListView for every other type, and
 * forwards nearly every call to that one. addItem keeps one open row in mRowItemdata and re-adds
 * it as it fills, so callers add single items and never build rows. addCMListItem registers the
 * row view that is built from a cell class.
 */
package com.sm1.EverySing.Common.view.listview;

import android.graphics.RectF;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemSong;

import java.util.ArrayList;

public class MLGridListView implements ICMListItemContainer, IListView
{
    /**
     * Only one of these two is created and the other stays null. Most methods therefore branch on
     * mListviewType; setNoMoreData and setOnLastItemVisibleListener also check for null.
     */
    public MLPullListView mRefreshListView = null;
    public MLListView mNomalListView = null;
    public MLContent mContent = null;
    public E_ListviewRefreshStyle mRefreshType = E_ListviewRefreshStyle.DEFAULT;
    public E_ListviewType mListviewType = E_ListviewType.NORMAL;
    /**
     * Cells per row, and the size at which addItem closes the open row. With 1, every item gets
     * its own row.
     */
    public int mRowsCount = 1;
    /**
     * Gap in pixels, truncated to int when applied. It becomes the right padding of every cell
     * except the last, and the bottom padding of each row.
     */
    public float mRowsGapPadding = 0.0f;
    public RectF mPadding = new RectF();

    /**
     * The row that addItem is still filling. It is null before the first add, after a row reaches
     * mRowsCount items, after clear, and after removeItems empties it.
     */
    public ListViewItemRow.ListViewItem_Row_Data mRowItemdata = null;

    public MLGridListView(final MLContent content, final E_ListviewType listviewType, final E_ListviewRefreshStyle refreshType, final int iRowsCount, final float iRowsGap, final RectF padding)
    {
        mContent = content;
        mListviewType = listviewType;
        mRefreshType = refreshType;
        mRowsCount = iRowsCount;
        mRowsGapPadding = iRowsGap;
        mPadding = padding;

        if (mListviewType == E_ListviewType.NORMAL)
        {
            mNomalListView = new MLListView(mContent);
        } else if (mListviewType == E_ListviewType.REFRESH_BOTTOM)
        {
            // REFRESH_BOTTOM always gets the DEFAULT style; refreshType is not consulted here.
            mRefreshListView = new MLPullListView(mContent, E_ListviewType.REFRESH_BOTTOM, E_ListviewRefreshStyle.DEFAULT);
        } else if (mListviewType == E_ListviewType.REFRESH_TOP)
        {
            if (refreshType == E_ListviewRefreshStyle.DEFAULT)
            {
                mRefreshListView = new MLPullListView(mContent, E_ListviewType.REFRESH_TOP, E_ListviewRefreshStyle.DEFAULT);
            } else
            {
                mRefreshListView = new MLPullListView(mContent, E_ListviewType.REFRESH_TOP, E_ListviewRefreshStyle.ELASTIC);
            }
        } else
        {
            // Any type other than NORMAL, REFRESH_BOTTOM and REFRESH_TOP is built as REFRESH_BOTH.
            // For both refresh-top and both-ends lists, any style other than DEFAULT becomes
            // ELASTIC.
            if (refreshType == E_ListviewRefreshStyle.DEFAULT)
            {
                mRefreshListView = new MLPullListView(mContent, E_ListviewType.REFRESH_BOTH, E_ListviewRefreshStyle.DEFAULT);
            } else
            {
                mRefreshListView = new MLPullListView(mContent, E_ListviewType.REFRESH_BOTH, E_ListviewRefreshStyle.ELASTIC);
            }
        }

        // The padding goes on the wrapped list's root view, and each RectF edge is truncated to
        // int, so 12.7f becomes 12. The padding argument must not be null because its fields are
        // read here.
        View view = getView();
        view.setPadding((int) mPadding.left, (int) mPadding.top, (int) mPadding.right, (int) mPadding.bottom);
    }

    /**
     * Only the class of cm is used. A new ListViewItemRow is registered that will create
     * mRowsCount instances of that class per row, so cm itself is never displayed.
     */
    public <T, Y extends CMListItemViewParent<T, ?>> CMListItemViewWrapper<T, Y> addCMListItem(Y cm)
    {
        if (mListviewType == E_ListviewType.NORMAL)
        {
            return (CMListItemViewWrapper) mNomalListView.addCMListItem(new ListViewItemRow(cm.getClass(), mRowsCount, mRowsGapPadding));
        } else
        {
            return (CMListItemViewWrapper) mRefreshListView.addCMListItem(new ListViewItemRow(cm.getClass(), mRowsCount, mRowsGapPadding));
        }
    }

    @Override
    public void addItem(final int index, final Object item)
    {
        // The open row is taken out and added back below so the list holds it only once, with the
        // new item included. The count check skips the removal while the list is empty.
        if (getItemCount() != 0 && mRowItemdata != null)
        {
            removeItem(mRowItemdata);
        }

        if (mRowItemdata == null)
        {
            mRowItemdata = new ListViewItemRow.ListViewItem_Row_Data();
        }

        mRowItemdata.addData(item);

        if (mListviewType == E_ListviewType.NORMAL)
        {
            mNomalListView.addItem(mRowItemdata);
        } else
        {
            mRefreshListView.addItem(mRowItemdata);
        }

        // A full row is closed so the next addItem starts a new one. The test is for equality, so
        // an mRowsCount of 0 or less never closes a row.
        if (mRowItemdata != null && mRowItemdata.mDataList.size() == mRowsCount)
        {
            mRowItemdata = null;
        }
    }

    @Override
    public void addItem(Object obj)
    {
        // getItemCount counts rows, not items, and addItem ignores the index anyway.
        addItem(getItemCount(), obj);
    }

    @Override
    public void clear()
    {
        if (mListviewType == E_ListviewType.NORMAL)
        {
            mNomalListView.clear();
        } else
        {
            mRefreshListView.clear();
        }
        // Also forgets the open row, so the next item starts a fresh row instead of joining a row
        // that is no longer listed.
        mRowItemdata = null;
    }

    @Override
    public void destroyListView()
    {
        if (mListviewType == E_ListviewType.NORMAL)
        {
            mNomalListView.destroyListView();
        } else
        {
            mRefreshListView.destroyListView();
        }
    }

    @Override
    public int getDropDownedPosition()
    {
        if (mListviewType == E_ListviewType.NORMAL)
        {
            return mNomalListView.getDropDownedPosition();
        }
        return mRefreshListView.getDropDownedPosition();
    }

    @Override
    public Object getItem(final int itemPosition)
    {
        if (mListviewType == E_ListviewType.NORMAL)
        {
            return mNomalListView.getItem(itemPosition);
        }
        return mRefreshListView.getItem(itemPosition);
    }

    @Override
    public int getItemCount()
    {
        if (mListviewType == E_ListviewType.NORMAL)
        {
            return mNomalListView.getItemCount();
        }
        return mRefreshListView.getItemCount();
    }

    @Override
    public MLContent getMLContent()
    {
        if (mListviewType == E_ListviewType.NORMAL)
        {
            return mNomalListView.getMLContent();
        }
        return mRefreshListView.getMLContent();
    }

    public void setNoMoreData()
    {
        // Has an effect only for refresh types. In NORMAL mode mRefreshListView is null and
        // nothing happens.
        if (mRefreshListView != null)
        {
            mRefreshListView.setNoMoreData();
        }

    }

    public void setOnRefreshListener(PullToRefreshBase.OnRefreshListener2<ListView> listener)
    {
        // Ignored in NORMAL mode, which has no pull-to-refresh list.
        if (mListviewType != E_ListviewType.NORMAL)
        {
            mRefreshListView.setOnRefreshListener(listener);
        }
    }

    public View getView()
    {
        if (mListviewType == E_ListviewType.NORMAL)
        {
            return mNomalListView.getView();
        }
        return mRefreshListView.getView();
    }

    @Override
    public void gettingEnd()
    {
        if (mListviewType == E_ListviewType.NORMAL)
        {
            mNomalListView.gettingEnd();
        } else
        {
            mRefreshListView.gettingEnd();
        }

    }

    @Override
    public void gettingStart()
    {
        if (mListviewType == E_ListviewType.NORMAL)
        {
            mNomalListView.gettingStart();
        } else
        {
            mRefreshListView.gettingStart();
        }
    }

    @Override
    public boolean isGetting()
    {
        if (mListviewType == E_ListviewType.NORMAL)
        {
            return mNomalListView.isGetting();
        }
        return mRefreshListView.isGetting();
    }

    @Override
    public void notifyDataSetChanged()
    {
        if (mListviewType == E_ListviewType.NORMAL)
        {
            mNomalListView.notifyDataSetChanged();
        } else
        {
            mRefreshListView.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick_Item(int position)
    {
        if (mListviewType == E_ListviewType.NORMAL)
        {
            mNomalListView.onClick_Item(position);
        } else
        {
            mRefreshListView.onClick_Item(position);
        }
    }

    @Override
    public void onRefreshComplete()
    {
        if (mListviewType == E_ListviewType.NORMAL)
        {
            mNomalListView.onRefreshComplete();
        } else
        {
            mRefreshListView.onRefreshComplete();
        }

    }

    @Override
    public void removeItem(Object item)
    {
        if (mListviewType == E_ListviewType.NORMAL)
        {
            mNomalListView.removeItem(item);
        } else
        {
            mRefreshListView.removeItem(item);
        }
    }

    /**
     * Removes every item that is an instance of cls from all rows, and removes rows that are left
     * empty. Rows are walked from last to first, and the items in each row likewise, so a removal
     * never shifts an index still to be visited. Rows that lose only some items are not refilled:
     * rows [A,B,C],[D] with B removed become [A,C],[D].
     */
    public void removeItems(Class cls)
    {
        for (int i = getItemCount() - 1; i >= 0; i--)
        {
            Object row = getItem(i);
            if (row instanceof ListViewItemRow.ListViewItem_Row_Data)
            {
                ArrayList<Object> dataList = ((ListViewItemRow.ListViewItem_Row_Data) row).mDataList;
                for (int j = dataList.size() - 1; j >= 0; j--)
                {
                    if (cls.isInstance(dataList.get(j)))
                    {
                        dataList.remove(j);
                    }
                }
                if (dataList.isEmpty())
                {
                    removeItem(row);
                    // If the emptied row was the open one, it is dropped here so addItem does not
                    // put later items into a row that is no longer listed.
                    if (row == mRowItemdata)
                    {
                        mRowItemdata = null;
                    }
                }
            }
        }
        // The list is refreshed once after all removals, not once per row.
        notifyDataSetChanged();
    }

    @Override
    public void requestFocus(final CMListItemViewParent<?, ? extends View> header)
    {
        if (mListviewType == E_ListviewType.NORMAL)
        {
            mNomalListView.requestFocus(header);
        } else
        {
            mRefreshListView.requestFocus(header);
        }
    }

    @Override
    public void scrollToBottom()
    {
        if (mListviewType == E_ListviewType.NORMAL)
        {
            mNomalListView.scrollToBottom();
        } else
        {
            mRefreshListView.scrollToBottom();
        }
    }

    @Override
    public void scrollToTop()
    {
        if (mListviewType == E_ListviewType.NORMAL)
        {
            mNomalListView.scrollToTop();
        } else
        {
            mRefreshListView.scrollToTop();
        }
    }

    @Override
    public void setDropDownedPosition(int position)
    {
        if (mListviewType == E_ListviewType.NORMAL)
        {
            mNomalListView.setDropDownedPosition(position);
        } else
        {
            mRefreshListView.setDropDownedPosition(position);
        }
    }

    @Override
    public void setOnScrollListener(final AbsListView.OnScrollListener listener)
    {

        if (mListviewType == E_ListviewType.NORMAL)
        {
            mNomalListView.setOnScrollListener(listener);
        } else
        {
            mRefreshListView.setOnScrollListener(listener);
        }
    }

    public void setListViewHeightBasedOnItems()
    {
        if (mListviewType == E_ListviewType.NORMAL)
        {
            mNomalListView.setListViewHeightBasedOnItems();
        } else
        {
            mRefreshListView.setListViewHeightBasedOnItems();
        }
    }

    public void setOnLastItemVisibleListener(PullToRefreshBase.OnLastItemVisibleListener listener)
    {
        if (mListviewType != E_ListviewType.NORMAL && mRefreshListView != null)
        {
            mRefreshListView.setOnLastItemVisibleListener(listener);
        }
    }

    public void setScrollBarVisibility(boolean b)
    {
        if (mListviewType == E_ListviewType.NORMAL)
        {
            mNomalListView.getListView().setVerticalScrollBarEnabled(b);
        } else
        {
            mRefreshListView.getListView().setVerticalScrollBarEnabled(b);
        }

    }

    /**
     * Row view for one ListViewItem_Row_Data: a horizontal LinearLayout of aRowCount cells, each
     * an instance of aClass. It also acts as the container of its own cells. Its container methods
     * do nothing, isGetting reports false and the drop-down position is 0.
     */
    public static class ListViewItemRow extends CMListItemViewParent<ListViewItemRow.ListViewItem_Row_Data, LinearLayout> implements ICMListItemContainer
    {
        /**
         * One slot per column, filled by createView. A slot stays null if creating its cell
         * failed.
         */
        public CMListItemViewParent[] aItemList = null;
        public static class ListViewItem_Row_Data extends JMStructure
        {
            /**
             * The row's items in column order. When filled by the outer addItem, it holds at most
             * mRowsCount items.
             */
            public ArrayList<Object> mDataList = new ArrayList<Object>();

            public void addData(Object cm)
            {
                mDataList.add(cm);
            }
        }

        public Class<? extends CMListItemViewParent> aClass = null;
        public float aRowsGapPadding = 0.0f;
        public int aRowCount = 0;

        /**
         * Leaves aClass null and aRowCount 0, so createView builds a row with no cells.
         */
        public ListViewItemRow()
        {

        }

        public ListViewItemRow(Class<? extends CMListItemViewParent> cls, final int rowcount, final float gapPadding)
        {
            aClass = cls;
            aRowsGapPadding = gapPadding;
            aRowCount = rowcount;
        }

        @Override
        public Class<ListViewItem_Row_Data> getDataClass()
        {
            return ListViewItem_Row_Data.class;
        }

        @Override
        public void createView()
        {
            LinearLayout row = new LinearLayout(getMLActivity());
            setView(row);
            getView().setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
            getView().setOrientation(LinearLayout.HORIZONTAL);
            getView().setDuplicateParentStateEnabled(false);

            aItemList = new CMListItemViewParent[aRowCount];
            for (int i = 0; i < aRowCount; i++)
            {
                try
                {
                    // aClass needs an accessible no-argument constructor. On failure the error is
                    // printed and the loop ends, leaving this slot and all later ones null, and
                    // setData skips null slots.
                    aItemList[i] = aClass.newInstance();
                } catch (InstantiationException e1)
                {
                    e1.printStackTrace();
                    return;
                } catch (IllegalAccessException e1)
                {
                    e1.printStackTrace();
                    return;
                }
                // Cells report to this row rather than to the outer list.
                aItemList[i].setListItemContainer(this);
                aItemList[i].createView();

                // every cell except the last gets the gap as right padding
                if (i < aRowCount - 1)
                {
                    aItemList[i].getView().setPadding(aItemList[i].getView().getPaddingLeft(), aItemList[i].getView().getPaddingTop(), (int) (aItemList[i].getView().getPaddingRight() + aRowsGapPadding), aItemList[i].getView().getPaddingBottom());
                }

                // Keeps each cell from taking on the row's pressed or selected state, just as the
                // row itself does.
                aItemList[i].getView().setDuplicateParentStateEnabled(false);
                getView().addView(aItemList[i].getView());
            }
        }

        @Override
        public void setData(ListViewItem_Row_Data data)
        {
            // Item i goes to column i, and columns beyond the data are hidden with GONE. With 3
            // columns and 2 items, the third cell is hidden and takes no space.
            for (int i = 0; i < aItemList.length; i++)
            {
                if (aItemList[i] != null)
                {
                    CMListItemViewParent child = aItemList[i];
                    if (i < data.mDataList.size())
                    {
                        child.setData(data.mDataList.get(i));
                        child.getView().setVisibility(View.VISIBLE);
                    } else
                    {
                        child.getView().setVisibility(View.GONE);
                    }

                }
            }

            // A bottom padding of one gap separates this row from the next, matching the gap
            // between cells. It replaces any other padding on the row.
            getView().setPadding(0, 0, 0, (int) aRowsGapPadding);
        }

        @Override
        public void scrollToTop()
        {
        }

        @Override
        public void scrollToBottom()
        {
        }

        @Override
        public boolean isGetting()
        {
            return false;
        }

        @Override
        public void notifyDataSetChanged()
        {
        }

        @Override
        public int getDropDownedPosition()
        {
            return 0;
        }

        @Override
        public void setDropDownedPosition(int position)
        {
        }


        @Override
        public void requestFocus(CMListItemViewParent<?, ? extends View> parent)
        {

        }

        @Override
        public void setOnScrollListener(AbsListView.OnScrollListener listener)
        {
        }

        @Override
        public void removeItem(Object item)
        {

        }

        @Override
        public void onClick_Item(int position)
        {
        }

        @Override
        public int getItemCount()
        {
            // Returns the number of cell slots, including hidden ones, not the number of items
            // bound.
            return aItemList.length;
        }

        @Override
        public void destroyListView()
        {

        }
    }
}
