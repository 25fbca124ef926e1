/*
 * Mirrors a native enumeration as a fixed set of Java constants, each pairing an integer fetched
 * through anyline_coreJNI with its own name. Callers pass swigValue() to native code and turn
 * native integers back into constants with swigToEnum, which looks them up in the swigValues table
 * built from the constants.
 */
package at.bravalia.anyline.core;

public final class variable_type {
  /**
   * Each constant's integer comes from a native getter when the class is first initialized, so the
   * numbers are not fixed in Java source.
   */
  public final static variable_type ALVAR_UNDEFINED = new variable_type(anyline_coreJNI.ALVAR_UNDEFINED_get(), "ALVAR_UNDEFINED");
  public final static variable_type ALVAR_INT = new variable_type(anyline_coreJNI.ALVAR_INT_get(), "ALVAR_INT");
  public final static variable_type ALVAR_DOUBLE = new variable_type(anyline_coreJNI.ALVAR_DOUBLE_get(), "ALVAR_DOUBLE");
  public final static variable_type ALVAR_MAT = new variable_type(anyline_coreJNI.ALVAR_MAT_get(), "ALVAR_MAT");
  public final static variable_type ALVAR_SCALAR = new variable_type(anyline_coreJNI.ALVAR_SCALAR_get(), "ALVAR_SCALAR");
  public final static variable_type ALVAR_CONTOURS = new variable_type(anyline_coreJNI.ALVAR_CONTOURS_get(), "ALVAR_CONTOURS");
  public final static variable_type ALVAR_STRING = new variable_type(anyline_coreJNI.ALVAR_STRING_get(), "ALVAR_STRING");
  public final static variable_type ALVAR_RECT = new variable_type(anyline_coreJNI.ALVAR_RECT_get(), "ALVAR_RECT");
  public final static variable_type ALVAR_RESULT = new variable_type(anyline_coreJNI.ALVAR_RESULT_get(), "ALVAR_RESULT");
  public final static variable_type ALVAR_SQUARE = new variable_type(anyline_coreJNI.ALVAR_SQUARE_get(), "ALVAR_SQUARE");
  public final static variable_type ALVAR_SEVEN_SEGMENT_CONTOURS = new variable_type(anyline_coreJNI.ALVAR_SEVEN_SEGMENT_CONTOURS_get(), "ALVAR_SEVEN_SEGMENT_CONTOURS");
  public final static variable_type ALVAR_POLYGON = new variable_type(anyline_coreJNI.ALVAR_POLYGON_get(), "ALVAR_POLYGON");
  public final static variable_type ALVAR_CONTOUR = new variable_type(anyline_coreJNI.ALVAR_CONTOUR_get(), "ALVAR_CONTOUR");
  public final static variable_type ALVAR_LINE = new variable_type(anyline_coreJNI.ALVAR_LINE_get(), "ALVAR_LINE");
  public final static variable_type ALVAR_PATTERN = new variable_type(anyline_coreJNI.ALVAR_PATTERN_get(), "ALVAR_PATTERN");
  public final static variable_type ALVAR_VECTOR_DOUBLE = new variable_type(anyline_coreJNI.ALVAR_VECTOR_DOUBLE_get(), "ALVAR_VECTOR_DOUBLE");
  public final static variable_type ALVAR_VECTOR_RECT = new variable_type(anyline_coreJNI.ALVAR_VECTOR_RECT_get(), "ALVAR_VECTOR_RECT");
  public final static variable_type ALVAR_SCAN_CONFIG = new variable_type(anyline_coreJNI.ALVAR_SCAN_CONFIG_get(), "ALVAR_SCAN_CONFIG");
  public final static variable_type ALVAR_VECTOR_SQUARE = new variable_type(anyline_coreJNI.ALVAR_VECTOR_SQUARE_get(), "ALVAR_VECTOR_SQUARE");

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Gives the constant's name, such as "ALVAR_INT", not its integer.
   */
  public String toString() {
    return swigName;
  }

  /**
   * Fast path: if the native values equal their positions in swigValues, the value 3 returns
   * swigValues[3] after one check. The bounds test comes first so negative or too large values
   * never index the array.
   */
  public static variable_type swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    // Fallback linear scan for values that do not match their position, for example a value 7
    // stored at index 2.
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    // Unknown integers are rejected rather than mapped to ALVAR_UNDEFINED.
    throw new IllegalArgumentException("No enum " + variable_type.class + " with value " + swigValue);
  }

  /**
   * Private, so the constants above are the only instances and can be compared with ==.
   */
  private variable_type(int swigValue, String swigName) {
    this.swigName = swigName;
    this.swigValue = swigValue;
  }

  /**
   * Must stay below the constants: static fields initialize in textual order, and placed earlier
   * this table would hold nulls and swigToEnum would throw NullPointerException.
   */
  private static variable_type[] swigValues = { ALVAR_UNDEFINED, ALVAR_INT, ALVAR_DOUBLE, ALVAR_MAT, ALVAR_SCALAR, ALVAR_CONTOURS, ALVAR_STRING, ALVAR_RECT, ALVAR_RESULT, ALVAR_SQUARE, ALVAR_SEVEN_SEGMENT_CONTOURS, ALVAR_POLYGON, ALVAR_CONTOUR, ALVAR_LINE, ALVAR_PATTERN, ALVAR_VECTOR_DOUBLE, ALVAR_VECTOR_RECT, ALVAR_SCAN_CONFIG, ALVAR_VECTOR_SQUARE };
  private final int swigValue;
  private final String swigName;
}
