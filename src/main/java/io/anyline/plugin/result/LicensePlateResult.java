/*
 * Carries a license plate reading: the plate text, a country string and an optional Area constant,
 * each filled by Moshi from the JSON key in its @Json annotation. equals, hashCode and toString
 * all cover the same three fields. Area maps a fixed set of region labels to constants in both
 * directions. Moshi uses the @Json names on the constants, while fromValue goes through a lookup
 * table built once when the enum loads. value and toString return the label.
 */
package io.anyline.plugin.result;

import com.squareup.moshi.Json;

import java.util.HashMap;

import javax.validation.constraints.NotNull;

public class LicensePlateResult {

    @Json(name = "area")
    private Area area;

    @Json(name = "country")
    @NotNull
    private String country = "";

    /**
     * Uses the same empty-string default as country, for the same reason.
     */
    @Json(name = "plateText")
    @NotNull
    private String plateText = "";

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof LicensePlateResult) == false) {
            return false;
        }
        LicensePlateResult rhs = ((LicensePlateResult) other);
        // Area constants are singletons, so for them the reference check already decides equality;
        // the strings need the equals call.
        return ((this.area == rhs.area) || (this.area != null && this.area.equals(rhs.area))) && ((this.country == rhs.country) || (this.country != null && this.country.equals(rhs.country))) && ((this.plateText == rhs.plateText) || (this.plateText != null && this.plateText.equals(rhs.plateText)));
    }

    public Area getArea() {
        return this.area;
    }

    public String getCountry() {
        return this.country;
    }

    public String getPlateText() {
        return this.plateText;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // An enum's hashCode is identity-based, so this sum is stable within one run but can
        // differ between runs.
        result = ((result * 31) + ((this.area == null) ? 0 : this.area.hashCode()));
        result = ((result * 31) + ((this.country == null) ? 0 : this.country.hashCode()));
        result = ((result * 31) + ((this.plateText == null) ? 0 : this.plateText.hashCode()));
        return result;
    }

    public void setArea(Area area) {
        this.area = area;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setPlateText(String plateText) {
        this.plateText = plateText;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Fields print in the order country, area, plateText, which is not the declaration order.
        sb.append(LicensePlateResult.class.getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append('[');
        sb.append("country");
        sb.append('=');
        sb.append(((this.country == null) ? "<null>" : this.country)).append(',').append("area").append('=');
        sb.append(((this.area == null) ? "<null>" : this.area)).append(',').append("plateText").append('=');
        // a trailing separator is turned into the closing bracket
        sb.append(((this.plateText == null) ? "<null>" : this.plateText)).append(',');
        if (sb.charAt(sb.length() - 1) == ',') {
            sb.setCharAt(sb.length() - 1, ']');
        } else {
            sb.append(']');
        }
        return sb.toString();
    }

    public enum Area {
        @Json(name = "Alabama")
        ALABAMA("Alabama"),
        @Json(name = "Alaska")
        ALASKA("Alaska"),
        @Json(name = "American Samoa")
        AMERICAN_SAMOA("American Samoa"),
        @Json(name = "Arizona")
        ARIZONA("Arizona"),
        @Json(name = "Arkansas")
        ARKANSAS("Arkansas"),
        @Json(name = "California")
        CALIFORNIA("California"),
        @Json(name = "Colorado")
        COLORADO("Colorado"),
        @Json(name = "Connecticut")
        CONNECTICUT("Connecticut"),
        @Json(name = "Delaware")
        DELAWARE("Delaware"),
        @Json(name = "District of Columbia")
        DISTRICT_OF_COLUMBIA("District of Columbia"),
        @Json(name = "Florida")
        FLORIDA("Florida"),
        @Json(name = "Georgia")
        GEORGIA("Georgia"),
        @Json(name = "Guam")
        GUAM("Guam"),
        @Json(name = "Hawaii")
        HAWAII("Hawaii"),
        @Json(name = "Idaho")
        IDAHO("Idaho"),
        @Json(name = "Illinois")
        ILLINOIS("Illinois"),
        @Json(name = "Indiana")
        INDIANA("Indiana"),
        @Json(name = "Iowa")
        IOWA("Iowa"),
        @Json(name = "Kansas")
        KANSAS("Kansas"),
        @Json(name = "Kentucky")
        KENTUCKY("Kentucky"),
        @Json(name = "Louisiana")
        LOUISIANA("Louisiana"),
        @Json(name = "Maine")
        MAINE("Maine"),
        @Json(name = "Maryland")
        MARYLAND("Maryland"),
        @Json(name = "Massachusetts")
        MASSACHUSETTS("Massachusetts"),
        @Json(name = "Michigan")
        MICHIGAN("Michigan"),
        @Json(name = "Minnesota")
        MINNESOTA("Minnesota"),
        @Json(name = "Mississippi")
        MISSISSIPPI("Mississippi"),
        @Json(name = "Missouri")
        MISSOURI("Missouri"),
        @Json(name = "Montana")
        MONTANA("Montana"),
        @Json(name = "Nebraska")
        NEBRASKA("Nebraska"),
        @Json(name = "Nevada")
        NEVADA("Nevada"),
        @Json(name = "New Hampshire")
        NEW_HAMPSHIRE("New Hampshire"),
        @Json(name = "New Jersey")
        NEW_JERSEY("New Jersey"),
        @Json(name = "New Mexico")
        NEW_MEXICO("New Mexico"),
        @Json(name = "New York")
        NEW_YORK("New York"),
        @Json(name = "North Carolina")
        NORTH_CAROLINA("North Carolina"),
        @Json(name = "North Dakota")
        NORTH_DAKOTA("North Dakota"),
        @Json(name = "Ohio")
        OHIO("Ohio"),
        @Json(name = "Oklahoma")
        OKLAHOMA("Oklahoma"),
        @Json(name = "Oregon")
        OREGON("Oregon"),
        @Json(name = "Pennsylvania")
        PENNSYLVANIA("Pennsylvania"),
        @Json(name = "Puerto Rico")
        PUERTO_RICO("Puerto Rico"),
        @Json(name = "Rhode Island")
        RHODE_ISLAND("Rhode Island"),
        @Json(name = "South Carolina")
        SOUTH_CAROLINA("South Carolina"),
        @Json(name = "South Dakota")
        SOUTH_DAKOTA("South Dakota"),
        @Json(name = "Tennessee")
        TENNESSEE("Tennessee"),
        @Json(name = "Texas")
        TEXAS("Texas"),
        @Json(name = "Utah")
        UTAH("Utah"),
        @Json(name = "Vermont")
        VERMONT("Vermont"),
        @Json(name = "Virginia")
        VIRGINIA("Virginia"),
        @Json(name = "Washington")
        WASHINGTON("Washington"),
        @Json(name = "West Virginia")
        WEST_VIRGINIA("West Virginia"),
        @Json(name = "Wisconsin")
        WISCONSIN("Wisconsin"),
        @Json(name = "Wyoming")
        WYOMING("Wyoming");
        /**
         * Keyed by each constant's label, not its name, so lookups must use the exact display text
         * such as "New York". The labels are all distinct, so no entry overwrites another.
         */
        private final static HashMap<String, Area> valueMap = new HashMap<String, Area>();

        static {
            // Runs after all constants are built, which is why the table can be filled here; an
            // enum constructor cannot reach this static field.
            for (Area value : Area.values()) {
                valueMap.put(value.value(), value);
            }
        }

        private final String label;

        private Area(String label) {
            this.label = label;
        }

        /**
         * Example: fromValue("New York") returns NEW_YORK, while "NEW_YORK" or "new york" miss the
         * case-sensitive table and throw IllegalArgumentException carrying the rejected text. A
         * null argument also misses and throws.
         */
        public static Area fromValue(String value) {
            Area constant = valueMap.get(value);
            if (constant == null) {
                throw new IllegalArgumentException(value);
            } else {
                return constant;
            }
        }

        /**
         * Returns the label rather than the constant name, matching value(), so printing NEW_YORK
         * gives "New York".
         */
        @Override
        public String toString() {
            return this.label;
        }

        public String value() {
            return this.label;
        }

    }

}
