/*
 * Stand-in for the native core's request outcome.
 */
package io.anyline2.core;

public enum NetworkStatus {
    Success,
    Failure
}
