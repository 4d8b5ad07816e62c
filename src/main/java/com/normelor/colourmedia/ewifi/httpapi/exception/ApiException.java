/*
 * Checked exception for a failed API call, holding a message and an optional server body;
 * subclasses such as AuthException narrow the cause.
 */
package com.normelor.colourmedia.ewifi.httpapi.exception;

/**
 * A failed API call: a bad status, no connection or a response that could not be parsed. The
 * detail, when given, is the body the server sent with the status.
 */
public class ApiException extends Exception {

	private static final long serialVersionUID = 1L;

	private final String detail;

	public ApiException(String message) {
		// Calls made without a body leave detail null, so getDetail callers must allow for null.
		this(message, null);
	}

	public ApiException(String message, String detail) {
		super(message);
		this.detail = detail;
	}

	public String getDetail() {
		return detail;
	}

}
