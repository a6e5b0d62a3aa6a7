// Stand-in for the Cauly ad SDK, which is not served: no ad is ever received or shown.
package com.fsn.cauly;

public class CaulyAdInfo {
	public enum Direction { LEFT, RIGHT, TOP, BOTTOM, CENTER }
}
