/*
 * Prints debug text to standard output.
 */
package com.normelor.colourmedia.ewifi.util;

// log for debugging
public class ConsoleLog
{
    public static void print(String text)
    {

        System.out.println(text);
    }

}
