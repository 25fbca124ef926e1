/*
 * Wraps an ID result together with its Visualization, mapped by Moshi from the JSON keys result
 * and visualization. @NotNull marks result as required, @Valid makes a Bean Validation run descend
 * into both objects, and visualization may be absent. Equality and hashing go by value over both
 * fields, and toString prints both for logging.
 */
package io.anyline.plugin.result;

import com.squareup.moshi.Json;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

public class UniversalIdResult {
    @Json(name = "result")
    @Valid
    @NotNull
    private IdResult result;

    @Json(name = "visualization")
    @Valid
    private Visualization visualization;

    public IdResult getResult() {
        return result;
    }

    public Visualization getVisualization() {
        return visualization;
    }

    public void setResult(IdResult result) {
        this.result = result;
    }

    public void setVisualization(Visualization visualization) {
        this.visualization = visualization;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof UniversalIdResult)) {
            return false;
        }
        UniversalIdResult rhs = ((UniversalIdResult) other);
        // Both fields must match under null-safe comparison, so two wrappers with equal IdResult
        // objects but different visualizations are not equal.
        return ((this.result == rhs.result) || ((this.result != null) && this.result.equals(rhs.result)))
                && ((this.visualization == rhs.visualization) || ((this.visualization != null) && this.visualization.equals(rhs.visualization)));
    }

    @Override
    public int hashCode() {
        // This local variable shadows the field named result, which is therefore read as
        // this.result. With both fields null, the steps give 31 and then 961.
        int result = 1;
        result = ((result * 31) + ((this.result == null) ? 0 : this.result.hashCode()));
        result = ((result * 31) + ((this.visualization == null) ? 0 : this.visualization.hashCode()));
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(UniversalIdResult.class.getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append('[');
        builder.append("result");
        builder.append('=');
        // result is printed first and visualization last, and "<null>" is printed for an unset
        // field.
        builder.append(((this.result == null) ? "<null>" : this.result)).append(',').append("visualization").append('=');
        // replace the trailing separator with the closing bracket
        builder.append(((this.visualization == null) ? "<null>" : this.visualization)).append(',');
        if (builder.charAt(builder.length() - 1) == ',') {
            builder.setCharAt(builder.length() - 1, ']');
        } else {
            builder.append(']');
        }
        return builder.toString();
    }
}
