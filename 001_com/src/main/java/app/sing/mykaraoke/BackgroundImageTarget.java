package app.sing.mykaraoke;

import d.c.a.o.k.e.b;
import d.c.a.s.f.c;
import d.c.a.s.g.g_2;

/**
 * Recommended View의 백그라운드 이미지 설정할 Target 클래스.
 */
public class BackgroundImageTarget extends g_2<b> {
    public final MyKaraokeView owner;

    public BackgroundImageTarget(MyKaraokeView owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onResourceReady(b resource, c transition) {
        // The loaded image becomes the background of recommendedAlbumLayout, which MyKaraokeView's
        // constructor must already have found.
        this.owner.recommendedAlbumLayout.setBackground(resource);
    }
}
