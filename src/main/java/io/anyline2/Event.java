/*
 * A listener slot for one kind of event; Kotlin callers build it from a lambda (Event { ... }).
 */
package io.anyline2;

public interface Event<T> {

    void eventReceived(T t);
}
