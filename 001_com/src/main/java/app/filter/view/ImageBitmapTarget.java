package app.filter.view;

import android.graphics.Bitmap;

public class ImageBitmapTarget extends d.c.a.s.g.g_2<d.c.a.o.k.e.b>
{
    private final BackgroundImageItem owner;

    public ImageBitmapTarget(BackgroundImageItem owner)
    {
        this.owner = owner;
    }

    /**
     * Takes either a j_2 resource or a d.c.a.o.k.g.b one, passing its bitmap to owner.setBitmap.
     * Null resources, null bitmaps and other types change nothing.
     */
    @Override
    public void onResourceReady(d.c.a.o.k.e.b resource, d.c.a.s.f.c transition)
    {
        if (resource == null)
        {
            //do nothing
            return;
        }
        if (resource instanceof d.c.a.o.k.d.j_2)
        {
            d.c.a.o.k.d.j_2 imageResourceDrawable = (d.c.a.o.k.d.j_2) resource;
            final Bitmap bitmap = imageResourceDrawable.f.a;
            if (bitmap != null)
            {
                owner.setBitmap(bitmap);
            }
        }
        else if (resource instanceof d.c.a.o.k.g.b)
        {
            d.c.a.o.k.g.b gifResourceDrawable = (d.c.a.o.k.g.b) resource;

            Bitmap bitmap = gifResourceDrawable.c.i;
            if (bitmap != null)
            {
                owner.setBitmap(bitmap);
            }
        }
    }
}
