/*
 * A Filter with no members of its own, usable wherever one is required.
 */
package com.gardaro.common;

public class DefaultFilter implements Filter {
}
