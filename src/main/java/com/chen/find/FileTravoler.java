package com.chen.find;

import java.io.File;

/**
 * Walks a directory tree: processDir is called for each directory (its children are visited only
 * when it returns true), processFile for each file.
 */
public abstract class FileTravoler {

	/**
	 * Visits dir itself and everything under it.
	 */
	public void travel(File dir) {
		// A path that is neither a directory nor a regular file, such as one that does not exist,
		// is ignored.
		if (dir.isDirectory()) {
			if (processDir(dir)) {
				// listFiles returns null when the directory cannot be read, so that directory is
				// skipped and the walk goes on.
				File[] files = dir.listFiles();
				if (files != null) {
					for (File f : files) {
						travel(f);
					}
				}
			}
		} else if (dir.isFile()) {
			processFile(dir);
		}
	}

	protected abstract boolean processDir(File dir);

	protected abstract void processFile(File file);
}
