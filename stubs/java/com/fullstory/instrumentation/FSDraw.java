/*
 * Stand-in for FullStory's FSDraw marker (not served): views that draw themselves implement it.
 */
package com.fullstory.instrumentation;

public interface FSDraw {
}
