/*
 * Converts a value of one type into another, e.g. between the public geometry and the core's.
 */
package io.anyline2;

public interface Mapper<I, O> {

    O map(I input);
}
