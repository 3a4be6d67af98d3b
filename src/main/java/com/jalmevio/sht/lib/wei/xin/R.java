package com.jalmevio.sht.lib.wei.xin;

public final class R {

	public final static class id {

		public static final int dataBinding = 0x7f0e0004;

		public static final int onAttachStateChangeListener = 0x7f0e0012;

		public static final int onDateChanged = 0x7f0e0013;

		public static final int textWatcher = 0x7f0e0031;
	}

}
