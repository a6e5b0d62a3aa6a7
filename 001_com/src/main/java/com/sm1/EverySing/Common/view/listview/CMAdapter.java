/*
 * Abstract list adapter on top of JMAdapter that keeps the MLContent given at construction and
 * adds a clearView hook; the three-argument getView ignores isClear and passes through to the
 * two-argument getView.
 */
package com.sm1.EverySing.Common.view.listview;

import android.view.View;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.view.JMAdapter;

public  abstract   class                CMAdapter<T>            extends JMAdapter<T>
{
    public MLContent       mContent;

    public   CMAdapter(MLContent  content)
    {
        this.mContent   = content;
    }

    public  MLContent               getMLContent()
    {
        return  this.mContent;
    }



	public  abstract  void          clearView(int position, View convertView);



    public  View                    getView(int position, View convertView, boolean isClear) {
        return  this.getView(position, convertView);
    }
}
