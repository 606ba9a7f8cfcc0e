/*
 * Stand-in for the root-shell library's (libsu, not served by Maven Central) exception that reports that no shell
 * could be opened. Written from its one caller, which only catches it; nothing in this build opens a root shell.
 */
package com.topjohnwu.superuser;

public class NoShellException extends RuntimeException {
}
