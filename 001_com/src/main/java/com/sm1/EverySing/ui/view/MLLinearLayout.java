/*
 * Wraps a LinearLayout in the MLCommonView model, with preset styles and addView overloads that
 * build LinearLayout.LayoutParams from dp sizes or from a layout-type enum. The constructor
 * installs a CustomLinearLayout as the view before it applies the style. The inner layout routes
 * its size changes and its drawing back to overridable methods on this outer object, so subclasses
 * can change drawing without subclassing LinearLayout. Every addView overload ends in the inner
 * layout's own addView.
 */
package com.sm1.EverySing.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.cyrelix.lib.android.ml.MLCommonView;
import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.structure.Clrs;

public class MLLinearLayout extends MLCommonView<LinearLayout> {

    /**
     * Each constant changes an existing MLLinearLayout in place, and setStyle can apply another
     * one later; a style leaves untouched whatever it does not set, so Horizontal applied after
     * SubTitle keeps SubTitle's background, padding and gravity.
     */
    public static enum MLLinearLayout_Style implements IMLViewStyle<MLLinearLayout> {
        Horizontal {
            @Override public void style(MLLinearLayout pView) {
                pView.getView().setOrientation(LinearLayout.HORIZONTAL);
            }
        },
        Vertical {
            @Override public void style(MLLinearLayout pView) {
                pView.getView().setOrientation(LinearLayout.VERTICAL);
            }
        },
        SubTitle {
            @Override public void style(MLLinearLayout pView) {
                pView.getView().setOrientation(LinearLayout.HORIZONTAL);
                pView.getView().setBackgroundColor(Clrs.Background_Light.getARGB());
                pView.setPadding(5, 5, 5, 5);
                pView.getView().setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            }
        }
    }

    public MLLinearLayout(MLContent pMLContent, MLLinearLayout_Style pStyle) {
        super(pMLContent);

        // This must come before the style call, because every style calls getView().
        setView(new CustomLinearLayout(getMLActivity()));

        pStyle.style(this);
    }

    /**
     * Inner layout that hands size changes and drawing to the enclosing MLLinearLayout; superdraw
     * is the only way back to LinearLayout's own draw, because draw itself is redirected.
     */
    public class CustomLinearLayout extends LinearLayout {
        public CustomLinearLayout(Context pContext) {
            super(pContext);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // The hook runs after LinearLayout has handled the change, not in place of it.
            MLLinearLayout.this.onMLSizeChanged(w, h, oldw, oldh);
        }

        public void superdraw(Canvas pCanvas) {
            super.draw(pCanvas);
        }

        @Override
        public void draw(Canvas pCanvas) {
            // Overrides of the outer draw must call pView.superdraw, not pView.draw, or drawing
            // loops back here without end.
            MLLinearLayout.this.draw(this, pCanvas);
        }
    }

    /**
     * Empty hook for subclasses, called with the new and previous sizes in pixels each time the
     * inner layout's size changes.
     */
    protected void onMLSizeChanged(int w, int h, int oldw, int oldh) {
    }

    /**
     * Default drawing is the plain LinearLayout draw; subclasses override this to draw around that
     * call or to clip it.
     */
    protected void draw(CustomLinearLayout pView, Canvas pCanvas) {
        pView.superdraw(pCanvas);
    }

    public void setStyle(MLLinearLayout_Style pStyle) {
        pStyle.style(this);
    }

    /**
     * Fixed size with no margins; width and height pass through Tool_App.dp just like the margins
     * of the longer overload.
     */
    public void addView(View pView, float pWidth_DP, float pHeight_DP) {
        addView(pView, pWidth_DP, pHeight_DP, 0, 0, 0, 0);
    }

    public void addView(View pView, float pWidth_DP, float pHeight_DP, float pMargin_Left_DP, float pMargin_Top_DP, float pMargin_Right_DP, float pMargin_Bottom_DP) {
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(Tool_App.dp(pWidth_DP), Tool_App.dp(pHeight_DP));
        llp.setMargins(Tool_App.dp(pMargin_Left_DP), Tool_App.dp(pMargin_Top_DP), Tool_App.dp(pMargin_Right_DP), Tool_App.dp(pMargin_Bottom_DP));

        getView().addView(pView, llp);
    }

    public void addView(View pView) {
        getView().addView(pView);
    }

    /**
     * Match means MATCH_PARENT and Wrap means WRAP_CONTENT on the named axis; the Expand variants
     * add a weight of 1 so they share the leftover space.
     */
    public static enum MLLinearLayout_LayoutType {
        AllMatch,
        HorMatch,
        HorMatchExpand,
        VerMatch,
        VerMatchExpand,
        WrapContent,
        WrapContentExpand
    }

    public void addView(View pView, MLLinearLayout_LayoutType pType) {
        // A weight of -1 is not positive, so createLLP keeps the type's own weight: 1 for the
        // Expand types, 0 for the others.
        addView(pView, pType, -1);
    }

    public void addView(View pView, MLLinearLayout_LayoutType pType, float pWeight) {
        addView(pView, pType, pWeight, 0, 0, 0, 0);
    }

    public void addView(View pView, MLLinearLayout_LayoutType pType, float pMargin_Left_DP, float pMargin_Top_DP, float pMargin_Right_DP, float pMargin_Bottom_DP) {
        addView(pView, pType, -1, pMargin_Left_DP, pMargin_Top_DP, pMargin_Right_DP, pMargin_Bottom_DP);
    }

    /**
     * Builds params from the type, then sets the margins, then applies an optional weight
     * override; the -1 and -2 literals are MATCH_PARENT and WRAP_CONTENT. Example: HorMatchExpand
     * with weight 2 and margins 4,0,4,0 gives width MATCH_PARENT, height WRAP_CONTENT, weight 2,
     * and left and right margins of Tool_App.dp(4).
     */
    private LinearLayout.LayoutParams createLLP(MLLinearLayout_LayoutType pType, float pWeight, float pMargin_Left_DP, float pMargin_Top_DP, float pMargin_Right_DP, float pMargin_Bottom_DP) {
        LinearLayout.LayoutParams llp = null;
        // A null type throws NullPointerException at this switch; every enum constant has a case,
        // so llp is set after it.
        switch (pType) {
            case AllMatch: {
                llp = new LinearLayout.LayoutParams(-1, -1);
                break;
            }
            case HorMatch: {
                llp = new LinearLayout.LayoutParams(-1, -2);
                break;
            }
            case HorMatchExpand: {
                llp = new LinearLayout.LayoutParams(-1, -2, 1f);
                break;
            }
            case VerMatch: {
                llp = new LinearLayout.LayoutParams(-2, -1);
                break;
            }
            case VerMatchExpand: {
                llp = new LinearLayout.LayoutParams(-2, -1, 1f);
                break;
            }
            case WrapContent: {
                llp = new LinearLayout.LayoutParams(-2, -2);
                break;
            }
            case WrapContentExpand: {
                llp = new LinearLayout.LayoutParams(-2, -2, 1f);
                break;
            }
        }
        llp.setMargins(Tool_App.dp(pMargin_Left_DP), Tool_App.dp(pMargin_Top_DP), Tool_App.dp(pMargin_Right_DP), Tool_App.dp(pMargin_Bottom_DP));
        // A zero or negative weight leaves the constructor's weight in place, so callers cannot
        // lower an Expand type's weight of 1 through this parameter.
        if (pWeight > 0) {
            llp.weight = pWeight;
        }

        return llp;
    }

    public void addView(View pView, MLLinearLayout_LayoutType pType, float pWeight, float pMargin_Left_DP, float pMargin_Top_DP, float pMargin_Right_DP, float pMargin_Bottom_DP) {
        addView(pView, createLLP(pType, pWeight, pMargin_Left_DP, pMargin_Top_DP, pMargin_Right_DP, pMargin_Bottom_DP));
    }

    public void addView(View pView, int pIndex, MLLinearLayout_LayoutType pType) {
        addView(pView, pIndex, pType, 0, 0, 0, 0);
    }

    public void addView(View pView, int pIndex, MLLinearLayout_LayoutType pType, float pMargin_Left_DP, float pMargin_Top_DP, float pMargin_Right_DP, float pMargin_Bottom_DP) {
        // Indexed inserts pass weight 0, so Expand types keep weight 1 and the others keep 0.
        addView(pView, pIndex, createLLP(pType, 0, pMargin_Left_DP, pMargin_Top_DP, pMargin_Right_DP, pMargin_Bottom_DP));
    }

    public void addView(View pView, LinearLayout.LayoutParams pLayoutParams) {
        getView().addView(pView, pLayoutParams);
    }

    public void addView(View pView, int pIndex, LinearLayout.LayoutParams pLayoutParams) {
        getView().addView(pView, pIndex, pLayoutParams);
    }

    public void removeAllViews() {
        getView().removeAllViews();
    }

    public void setPadding(float pLeft_DP, float pTop_DP, float pRight_DP, float pBottom_DP) {
        getView().setPadding(Tool_App.dp(pLeft_DP), Tool_App.dp(pTop_DP), Tool_App.dp(pRight_DP), Tool_App.dp(pBottom_DP));
    }
}
