package com.chen.hat.model;

/**
 * The frames of a thread's stack, innermost first.
 */
public class StackTrace {

	private final String[] frames;

	public StackTrace(String[] frames) {
		this.frames = frames;
	}

	/**
	 * One frame a line.
	 */
	public String getTraceString() {
		StringBuilder sb = new StringBuilder();
		for (String f : frames) {
			// Each frame is written as a tab, "at" and the frame text, with one line per frame. A
			// frame id that was never read prints "null".
			sb.append("\tat ").append(f).append('\n');
		}
		return sb.toString();
	}
}
