/*
 * Width factors per layout; scaledWidth multiplies width by sizeFactor, or by 9/16 when height is
 * below 2, so width 1600 gives 1800 for VIDEO_SIZE_SOLO.
 */
package app.core.duet;

public enum VideoSizeRatio
{
	AUDIO_SIZE(9 / 16.0f),
	VIDEO_SIZE_SOLO(1.125f),
	VIDEO_SIZE_DUET_HOST(1.125f),
	VIDEO_SIZE_DUET_FINISHED(9 / 16.0f);

	public float sizeFactor = 1.0f;

	VideoSizeRatio(float factor)
	{
		this.sizeFactor = factor;
	}

	public int scaledWidth(int width, int height)
	{
		return (int) (height >= 2 ? width * this.sizeFactor : width * 9.0f / 16.0f);
	}
}
