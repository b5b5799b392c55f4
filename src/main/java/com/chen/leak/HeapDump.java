package com.chen.leak;

import java.io.File;

/**
 * A heap dump taken for a watched reference that was not collected, with the times spent on the
 * way.
 */
public final class HeapDump {

	public final File heapDumpFile;
	/** key of the KeyedWeakReference, found again in the dump */
	public final String referenceKey;
	public final String referenceName;
	/**
	 * Durations are in milliseconds, as toString labels them.
	 */
	public final long watchDurationMs;
	public final long gcDurationMs;
	public final long heapDumpDurationMs;
	public final int referenceHashCode;

	public HeapDump(File heapDumpFile, String referenceKey, String referenceName, long watchDurationMs,
			long gcDurationMs, long heapDumpDurationMs, int referenceHashCode) {
		this.heapDumpFile = heapDumpFile;
		this.referenceKey = referenceKey;
		this.referenceName = referenceName;
		this.watchDurationMs = watchDurationMs;
		this.gcDurationMs = gcDurationMs;
		this.heapDumpDurationMs = heapDumpDurationMs;
		this.referenceHashCode = referenceHashCode;
	}

	@Override
	public String toString() {
		// referenceHashCode is left out of the text.
		return "HeapDump{file=" + heapDumpFile + ", key=" + referenceKey + ", name=" + referenceName
				+ ", watch=" + watchDurationMs + "ms, gc=" + gcDurationMs + "ms, dump=" + heapDumpDurationMs + "ms}";
	}
}
