/*
 * Subclass of SaveException, so a SaveException handler also catches LoadException.
 */
package com.gardaro.exceptions;

public final class LoadException extends SaveException {

}
