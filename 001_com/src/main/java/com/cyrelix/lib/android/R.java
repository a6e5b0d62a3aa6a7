package com.cyrelix.lib.android;

public final class R {
	public static final class attr {
	}
	public static final class id {
		
		public static int JMAbsolView480_RectF			= 0x7f030002;
		public static int JMAbsolView480_TextSize_PX	= 0x7f030001;
		public static int JMAbsolView480_TextSize_SP	= 0x7f030000;
		public static int JMCommonView_TagKey			= 0x7f030003;
	}
	
	public static final class style {
		public static int dialog_blank	= 0x7F020000;
	}
}
