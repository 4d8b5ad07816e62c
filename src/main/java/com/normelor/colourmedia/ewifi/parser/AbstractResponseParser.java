/*
 * Shared base for the JSON parsers that adds nothing to the ResponseParser contract but a private
 * English-locale date format.
 */
package com.normelor.colourmedia.ewifi.parser;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public abstract class AbstractResponseParser
  implements ResponseParser
{
  private static final DateFormat DATE_FORMAT = new SimpleDateFormat("EEE MMM d HH:mm:ss Z yyyy", Locale.ENGLISH);
}
