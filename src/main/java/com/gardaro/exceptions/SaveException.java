/*
 * Checked exception with no fields or messages of its own.
 */
package com.gardaro.exceptions;

public class SaveException extends Exception {

}
