/*
 * Stand-in for the native core's unordered string map (request headers): a HashMap.
 */
package io.anyline2.core;

import java.util.HashMap;

public class UnorderedMapStringString extends HashMap<String, String> {
}
