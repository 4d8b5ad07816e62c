/*
 * ApiException for a refused call; its detail is always null, since only the message is passed on.
 */
package com.normelor.colourmedia.ewifi.httpapi.exception;

/**
 * The server refused the call's credentials (status 401).
 */
public class AuthException extends ApiException {

	private static final long serialVersionUID = 1L;

	public AuthException(String message) {
		super(message);
	}

}
