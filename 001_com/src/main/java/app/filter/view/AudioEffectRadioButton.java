/*
 * Builds a round, colour-coded radio item for choosing an audio effect. createView lays out a
 * square frame with a centered inner swatch and a centered label. setRadioButtonData then paints
 * the coloured oval background, the white inner swatch, and the label text and colour, and
 * attaches a click handler. setRadioButtonState switches between a filled look (swatch hidden,
 * white text) and a ring look. createView must run before the other two, because they use the
 * frame, swatch, label and sizes it sets up.
 */
package app.filter.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm1.EverySing.Common.view.CommonRadioGroupItemParent;
import com.sm1.EverySing.GNB00_Singing.view.SingingMixstudioAudioEffectLayout;
import com.sm1.EverySing.R;
import com.cyrerio.everysing.server.structure.E_FXType;

public class AudioEffectRadioButton extends CommonRadioGroupItemParent {
    /**
     * Kept so setRadioButtonState can restore the label colour when the item is unchecked; null
     * until setRadioButtonData runs.
     */
    public AudioEffectItemData item = null; //현재 아이템 데이터

    public ImageView swatchImageView = null;
    public TextView labelText = null; //버튼 제목 이펙트 종류 표시

    /**
     * createView sets both sides from one dimension resource, so the item is square; strokeWidth
     * is the total amount taken off each side for the inner swatch.
     */
    public int itemWidth = 0;
    public int itemHeight = 0;
    public int strokeWidth = 0;

    /**
     * Per-button values: fill colour, the effect sent on click, a VIP flag, and the listener that
     * receives the effect. The no-argument constructor leaves black, E_FXType.None, false and a
     * null listener.
     */
    public static class AudioEffectItemData {
        public int aColor = Color.BLACK;
        public E_FXType aFXType = E_FXType.None;
        public boolean aIsVip = false;
        public SingingMixstudioAudioEffectLayout.AudioEffectChangedListener aAudioEffectChangedLister = null;

        public AudioEffectItemData(){

        }

        public AudioEffectItemData(int aColor, E_FXType aFxType, boolean aIsVip, SingingMixstudioAudioEffectLayout.AudioEffectChangedListener aListenr){
            this.aColor = aColor;
            this.aFXType = aFxType;
            this.aIsVip = aIsVip;
            this.aAudioEffectChangedLister = aListenr;
        }
    }

    public AudioEffectRadioButton(Context context) {
        super(context);
    }

    /**
     * Builds a solid-filled oval whose intrinsic size is the given width and height. It is used
     * both for the coloured background and for the white inner swatch.
     */
    public final Drawable createOvalDrawable(int aColor, int aWidth, int aHeight){
        ShapeDrawable aDrawable = new ShapeDrawable(new OvalShape());
        aDrawable.getPaint().setColor(aColor);
        aDrawable.getPaint().setStyle(Paint.Style.FILL);
        aDrawable.setIntrinsicHeight(aHeight);
        aDrawable.setIntrinsicWidth(aWidth);

        return aDrawable;
    }

    @Override
    public void createView() {
        this.setView(new FrameLayout(this.getContext()));
        // getDimension returns pixels as a float; the cast truncates any fraction.
        itemHeight = itemWidth = (int)this.getContext().getResources().getDimension(R.dimen.singing_mixing_audio_effect_button_width_height);
        strokeWidth = (int)this.getContext().getResources().getDimension(R.dimen.singing_mixing_audio_effect_button_stroke_width);
        ((FrameLayout)this.getView()).setLayoutParams(new FrameLayout.LayoutParams(itemWidth, itemHeight));

        this.swatchImageView = new ImageView(this.getContext());
        this.swatchImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The swatch is smaller by strokeWidth and centered, which leaves a coloured ring of
        // strokeWidth / 2 on each side; for example, a 60 px item with a 6 px stroke gives a 54 px
        // swatch and a 3 px ring.
        int aBallWidth = itemWidth - strokeWidth;
        int aBallHeight = itemHeight - strokeWidth;
        FrameLayout.LayoutParams aLp = new FrameLayout.LayoutParams(aBallWidth, aBallHeight);
        aLp.gravity = Gravity.CENTER;
        ((FrameLayout)this.getView()).addView(this.swatchImageView, aLp);

        // The label is added after the swatch, so FrameLayout draws it on top.
        this.labelText = new TextView(this.getContext());
        FrameLayout.LayoutParams aTextLP = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        aTextLP.gravity = Gravity.CENTER;
        this.labelText.setBackgroundColor(Color.TRANSPARENT);
        ((FrameLayout)this.getView()).addView(this.labelText, aTextLP);
    }

    @Override
    public void setRadioButtonData(Object data) {
        // Any other data type makes this cast throw ClassCastException. The item is stored before
        // any checks run.
        AudioEffectItemData aDataItem = (AudioEffectItemData)data;
        item = aDataItem;

        // A transparent colour skips all colouring, so the background, swatch and label colour
        // keep whatever they had before.
        if(aDataItem.aColor != Color.TRANSPARENT){
            //버튼 영역 색 지정(본 안에 들어있는 색 공)
            ((FrameLayout)this.getView()).setBackground(createOvalDrawable(aDataItem.aColor, itemWidth, itemHeight));


            int aBallWidth = itemWidth - strokeWidth;
            int aBallHeight = itemHeight - strokeWidth;
            //버튼 구슬색 지정
            this.swatchImageView.setImageDrawable(createOvalDrawable(Color.WHITE, aBallWidth, aBallHeight));
            labelText.setTextColor(aDataItem.aColor);
        }
        // The label is chosen by the enum's ordinal position, not by its name: 1 DANCE, 2 POP, 3
        // CONCERT, 4 MY ECHO, and any other ordinal shows OFF. Reordering the E_FXType constants
        // would change the labels.
        if(aDataItem.aFXType != null){
            //버튼제목 지정
            switch (aDataItem.aFXType.ordinal()){
                case 1:
                    this.labelText.setText("DANCE");
                    break;
                case 2:
                    this.labelText.setText("POP");
                    break;
                case 3:
                    this.labelText.setText("CONCERT");
                    break;
                case 4:
                    this.labelText.setText("MY ECHO");
                    break;
                default:
                    this.labelText.setText("OFF");
                    break;
            }
        }

        // Without a listener no click handler is attached here, so clicks do not report an effect
        // change.
        if(aDataItem.aAudioEffectChangedLister != null){
            ((FrameLayout)this.getView()).setOnClickListener(new AudioEffectClickListener(this, aDataItem));
        }
    }

    @Override
    public boolean setRadioButtonState(boolean isChecked) {
        ((FrameLayout)this.getView()).setSelected(isChecked);
        // Checked hides the white swatch so the whole coloured oval shows, with white text on it.
        // Unchecked shows the swatch again and restores the item colour on the label; if no data
        // has been set yet, the label colour is left as it is.
        if(isChecked){
            this.swatchImageView.setVisibility(View.GONE);
            labelText.setTextColor(Color.WHITE);
        }else{
            this.swatchImageView.setVisibility(View.VISIBLE);
            if(item != null){
                labelText.setTextColor(item.aColor);
            }
        }

        // Returns the frame's selected state, which matches isChecked after the call.
        return ((FrameLayout)this.getView()).isSelected();
    }

    @Override
    public boolean getRadioButtonState() {
        return ((FrameLayout)this.getView()).isSelected();
    }
}
