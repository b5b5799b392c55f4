package com.px.client.db;

import com.chen.util.ObjectTool;

/**
 * Holds a fixed id and content pair. toString returns the content, and equality and hash use both
 * fields, either of which may be null.
 */
public class IDic {

	private final String id;
	
	private final String content;
	
	public IDic(String id, String content) {
		this.id = id;
		this.content = content;
	}
	
	@Override
	public String toString() {
		return content;
	}

	public String getId() {
		return id;
	}

	public String getContent() {
		return content;
	}
	
	/**
	 * Two nulls count as equal; a null and a non-null never do.
	 */
	private boolean stringEqual(String s1, String s2) {
		if (s1 == null) {
			return s2 == null;
		}
		return s1.equals(s2);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null || !(obj instanceof IDic)) {
			return false;
		}
		IDic idic = (IDic) obj;
		return stringEqual(id, idic.id) && stringEqual(content, idic.content);
	}

	@Override
	public int hashCode() {
		int hash = 7;
		// The result is 97 * (97 * 7 + hash(id)) + hash(content), so equal pairs give equal
		// hashes.
		hash = 97 * hash + ObjectTool.hashCode(id);
		hash = 97 * hash + ObjectTool.hashCode(content);
		return hash;
	}

}
