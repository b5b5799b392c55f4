package com.chen.email;

/**
 * A mail with one attachment, as Smtp.sendEmail sends it: the login (user, password, realfrom for
 * MAIL FROM), the From and To headers, the subject, and the attachment's name and data.
 */
public class Email {

	private final String user;
	private final String password;
	private final String realfrom;
	private final String from;
	private final String to;
	private final String subject;
	private final String name;
	/**
	 * This is the only mutable field, and it is null until setData is called. The array is kept by
	 * reference, so later changes to it show through getData.
	 */
	private byte[] data;

	public Email(String user, String password, String realfrom, String from, String to, String subject,
			String name) {
		this.user = user;
		this.password = password;
		this.realfrom = realfrom;
		this.from = from;
		this.to = to;
		this.subject = subject;
		this.name = name;
	}

	public String getUser() {
		return user;
	}

	public String getPassword() {
		return password;
	}

	public String getRealfrom() {
		return realfrom;
	}

	public String getFrom() {
		return from;
	}

	public String getTo() {
		return to;
	}

	public String getSubject() {
		return subject;
	}

	public String getName() {
		return name;
	}

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}
}
