/*
 * Wraps a FrameLayout and forwards its size changes to an overridable hook. It offers addView
 * overloads whose sizes and margins are given in dp and converted with Tool_App.dp. The
 * layout-type overloads all lead into the longest one, filling in gravity -1 (leave the default)
 * and the current child count as the index (append at the end). A negative gravity never overrides
 * the gravity already in the params.
 */
package com.sm1.EverySing.ui.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cyrelix.lib.android.ml.MLCommonView;
import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.lib.Tool_App;

public class MLFrameLayout extends MLCommonView<FrameLayout>
{
    public MLFrameLayout(MLContent pMLContent)
    {
        this(pMLContent, MLFrameLayout_Style.Default);
    }

    public MLFrameLayout(MLContent pMLContent, MLFrameLayout_Style pStyle)
    {
        super(pMLContent);

        setView(new FrameLayout(getMLActivity())
        {
            @Override
            protected void onSizeChanged(int pW, int pH, int pOldw, int pOldh)
            {
                super.onSizeChanged(pW, pH, pOldw, pOldh);

                // Passes both the new and the old sizes, in pixels.
                MLFrameLayout.this.onMLSizeChanged(pW, pH, pOldw, pOldh);
            }
        });

        pStyle.style(this);
    }

    protected void onMLSizeChanged(int pW, int pH, int pOldw, int pOldh)
    {

    }

    /**
     * Each value selects MATCH_PARENT or WRAP_CONTENT for width and height. The Expand values pass
     * 1 as the third argument of FrameLayout.LayoutParams, which is its gravity, equal to
     * Gravity.CENTER_HORIZONTAL.
     */
    public static enum MLFrameLayout_LayoutType
    {
        AllMatch,

        HorMatch,

        HorMatchExpand,

        VerMatch,

        VerMatchExpand,

        WrapContent,

        WrapContentExpand
                ;
    }

    public void addView(View pView)
    {
        getView().addView(pView);
    }

    public void addView(View pView, float pWidth_DP, float pHeight_DP, int pGravity)
    {
        // Width and height are in dp and converted to pixels.
        FrameLayout.LayoutParams llp = new FrameLayout.LayoutParams(Tool_App.dp(pWidth_DP), Tool_App.dp(pHeight_DP));

        if (pGravity >= 0)
        {
            llp.gravity = pGravity;
        }

        // Resolves to the overload that takes FrameLayout.LayoutParams.
        addView(pView, llp);
    }

    public void addView(View pView, MLFrameLayout_LayoutType pType)
    {
        addView(pView, pType, -1);
    }

    public void addView(View pView, MLFrameLayout_LayoutType pType, int pGravity)
    {
        addView(pView, pType, pGravity, 0, 0, 0, 0);
    }

    public void addView(View pView, MLFrameLayout_LayoutType pType, float pMargin_Left_DP, float pMargin_Top_DP, float pMargin_Right_DP, float pMargin_Bottom_DP)
    {
        addView(pView, pType, -1, pMargin_Left_DP, pMargin_Top_DP, pMargin_Right_DP, pMargin_Bottom_DP);
    }

    public void addView(View pView, MLFrameLayout_LayoutType pType, int pGravity, float pMargin_Left_DP, float pMargin_Top_DP, float pMargin_Right_DP, float pMargin_Bottom_DP)
    {
        // Using the current child count as the index puts the new view on top of the existing
        // ones.
        addView(pView, pType, pGravity, getView().getChildCount(), pMargin_Left_DP, pMargin_Top_DP, pMargin_Right_DP, pMargin_Bottom_DP);
    }

    public void addView(View pView, MLFrameLayout_LayoutType pType, int pGravity, int pIndex, float pMargin_Left_DP, float pMargin_Top_DP, float pMargin_Right_DP, float pMargin_Bottom_DP)
    {
        FrameLayout.LayoutParams llp = null;

        // Every enum value assigns llp, so it is non-null below. A null pType throws before any
        // case runs.
        switch (pType)
        {
            case AllMatch:
                llp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                break;

            case HorMatch:
                llp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                break;

            case HorMatchExpand:
                // The gravity of 1 set here stays unless pGravity is zero or more, which replaces
                // it below.
                llp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                break;

            case VerMatch:
                llp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                break;

            case VerMatchExpand:
                llp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                break;

            case WrapContent:
                llp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                break;

            case WrapContentExpand:
                llp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                break;
        }

        llp.setMargins(Tool_App.dp(pMargin_Left_DP), Tool_App.dp(pMargin_Top_DP), Tool_App.dp(pMargin_Right_DP), Tool_App.dp(pMargin_Bottom_DP));

        if (pGravity >= 0)
        {
            llp.gravity = pGravity;
        }

        // A lower index places the view beneath the later children in drawing order.
        getView().addView(pView, pIndex, llp);
    }

    public void addView(View pView, FrameLayout.LayoutParams pLayoutParams)
    {
        getView().addView(pView, pLayoutParams);
    }

    public void removeAllViews()
    {
        getView().removeAllViews();
    }

    public void setPadding(float pLeft_DP, float pTop_DP, float pRight_DP, float pBottom_DP)
    {
        // Padding values are in dp and converted to pixels.
        getView().setPadding(Tool_App.dp(pLeft_DP), Tool_App.dp(pTop_DP), Tool_App.dp(pRight_DP), Tool_App.dp(pBottom_DP));
    }

    public static enum MLFrameLayout_Style implements IMLViewStyle<MLFrameLayout>
    {
        Default
                {
                    @Override
                    public void style(MLFrameLayout pView)
                    {
                    }
                };
    }
}
