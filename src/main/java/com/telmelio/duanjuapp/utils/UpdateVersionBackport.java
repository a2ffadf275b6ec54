/*
 * Declares an empty final class with no members or behavior.
 */
package com.telmelio.duanjuapp.utils;

public final class UpdateVersionBackport {
}
